package com.calrarex.juhe.common;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.calrarex.juhe.bean.DeviceInfo;
import com.calrarex.juhe.bean.InitDataEntity;
import com.calrarex.juhe.listener.LoginListener;
import com.calrarex.juhe.listener.LogoutListener;
import com.calrarex.juhe.listener.PayListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Holds the SDK's state: the device info and settings, the config of the server's init reply, the
 * game's listeners and whether an exit is pending.
 */
public class ResourceUtil {
	/**
	 * Created on the first getInstance; every part of the SDK shares this one object.
	 */
	private static ResourceUtil instance;

	private Activity activity;
	private DeviceInfo deviceInfo;
	private String serverHost;
	private boolean initialized = false;
	private boolean exitPending = false;
	private InitDataEntity.InitResponData sdkConfig;
	private LoginListener loginListener;
	private LogoutListener logoutListener;
	private PayListener payListener;

	public static ResourceUtil getInstance() {
		if (instance == null) {
			instance = new ResourceUtil();
		}
		return instance;
	}

	private ResourceUtil() {
	}

	/**
	 * Reads the device and the settings of calrarex.properties, and marks the SDK initialised.
	 */
	public void init(Activity activity, int platformCode) {
		this.activity = activity;
		deviceInfo = new DeviceInfo(activity);
		deviceInfo.setPlatformChannel(platformCode);
		Properties settings = new Properties();
		// try-with-resources closes the asset stream even when load throws.
		try (InputStream in = activity.getAssets().open("calrarex.properties")) {
			settings.load(in);
		} catch (IOException e) {
			// A missing or unreadable file is only printed. serverHost then stays null and init
			// still completes, so every later request ends in onFailure(-1).
			e.printStackTrace();
		}
		serverHost = settings.getProperty("host");
		// Set even when the settings could not be read.
		initialized = true;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public int getAppId() {
		return deviceInfo.getAppId();
	}

	/**
	 * The channel setting as a number.
	 */
	public static int getChannelId() {
		return Integer.parseInt(getInstance().deviceInfo.getChannel());
	}

	public String getServerHost() {
		return serverHost;
	}

	public InitDataEntity.InitResponData getSdkConfig() {
		return sdkConfig;
	}

	public void setSdkConfig(InitDataEntity.InitResponData sdkConfig) {
		this.sdkConfig = sdkConfig;
	}

	public LoginListener getLoginListener() {
		return loginListener;
	}

	public void setLoginListener(LoginListener loginListener) {
		this.loginListener = loginListener;
	}

	public LogoutListener getLogoutListener() {
		return logoutListener;
	}

	public void setLogoutListener(LogoutListener logoutListener) {
		this.logoutListener = logoutListener;
	}

	public PayListener getPayListener() {
		return payListener;
	}

	public void setPayListener(PayListener payListener) {
		this.payListener = payListener;
	}

	/**
	 * Tells the player; before init there is no activity to show it on, so it is only logged.
	 */
	public void showMessage(String message) {
		Log.i("Calrarex", message);
		if (activity != null) {
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}
	}

	/** An exit was asked for; new intents are held back until the activity next stops. */
	public void onExit() {
		exitPending = true;
	}

	public void onStop() {
		// Any stop ends the hold, whether or not an exit was asked for.
		exitPending = false;
	}

	public boolean isNewIntentBlocked() {
		return exitPending;
	}
}
