/*
 * Gathers device, SIM, screen, app and SDK configuration values once, in the constructor, and
 * exposes them through getters, with setters for some of them. getData reads telephony
 * identifiers, the Android ID, a persisted or derived UUID, the screen size, a timestamp in
 * seconds, the app version code and the values in the calrarex.properties asset. The UUID is kept
 * in private preferences, so later instances reuse it instead of deriving it again. Construction
 * needs a Context that can reach the telephony service, and the properties asset must supply
 * s_app_id and dd.
 */
package com.calrarex.juhe.bean;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;
import java.util.UUID;

public class DeviceInfo
{

	/**
	 * Preference file name and key under which the derived device UUID is kept between runs.
	 */
	protected static final String PREFS_FILE = "device_id.xml";
	protected static final String PREFS_DEVICE_ID = "device_id";

	private String nativePhoneNumber = null; // 手机号
	private String imei = "";
	private String imsi = "";
	private String serialId = "";
	private String systemId = "";
	private String systemVer;
	private String systemInfo = "";
	private String model;
	private String deviceScreen;
	private String timestamp;
	private String position;
	private int appVersion;
	private String channel;
	private String channel_tag;
	private String sdkVersion;
	private String appKey = "";
	private int appId;
	private String quickProductKey = "";
	private String quickCallBackKey = "";
	private int platformChannel;
	/**
	 * Set from the dd property in getData.
	 */
	private boolean debug = false;

	private String uuidString = null;

	public DeviceInfo(Context context)
	{
		// Every field is filled here, once. The setters later overwrite single values without
		// reading the device again.
		getData(context);
	}

	// 信息收集
	private void getData(Context context)
	{

		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		this.nativePhoneNumber = telephonyManager.getLine1Number();
		// A null or empty line number is replaced by "+0000", and there is no setter for it, so
		// getNativePhoneNumber never returns null or empty.
		if (TextUtils.isEmpty(nativePhoneNumber))
		{
			this.nativePhoneNumber = "+0000";
		}
		this.imei = telephonyManager.getDeviceId();
		this.serialId = telephonyManager.getSimSerialNumber();
		this.imsi = telephonyManager.getSubscriberId();
		this.systemVer = Build.VERSION.RELEASE;
		model = "";
		try
		{
			// URL-encoding makes spaces and symbols in the model safe for a query string; for
			// example, "Model X" becomes "Model+X". If encoding fails, model stays "".
			model = URLEncoder.encode(Build.MODEL, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		// Example: release "13" with model "Model X" gives "13@Model+X".
		this.systemInfo = systemVer + "@" + model;
		this.systemId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// 获取uuid
		if (uuidString == null)
		{
			SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
			// A UUID saved by an earlier run is reused as is; a new one is derived below only when
			// none is stored.
			uuidString = prefs.getString(PREFS_DEVICE_ID, null);
			if (uuidString == null)
			{
				try
				{
					// 该ANDROID_ID值不可用时改用IMEI或随机UUID
					if (!"9774d56d682e549c".equals(systemId))
						uuidString = UUID.nameUUIDFromBytes(systemId.getBytes("utf8")).toString();
					else
					{
						// Reached only when systemId equals the constant above. A name-based UUID
						// from the same IMEI is the same on every run, while the random fallback
						// differs each time and persists only through the preference write below.
						uuidString = imei != null ? UUID.nameUUIDFromBytes(imei.getBytes("utf8")).toString() : UUID.randomUUID().toString();
					}
				}
				catch (UnsupportedEncodingException e)
				{
					throw new RuntimeException(e);
				}
			}
			// Written back on every construction, even when the value was just read. commit()
			// writes synchronously and returns whether it succeeded, and that result is not used
			// here.
			prefs.edit().putString(PREFS_DEVICE_ID, uuidString).commit();
		}

		// 获取屏幕分辨率
		final DisplayMetrics metrics = new DisplayMetrics();
		// Only an Activity gives access to a window display. For any other Context the metrics
		// keep their zero defaults, and the screen string becomes "0*0".
		if (context instanceof Activity)
		{
			Activity activity = (Activity) context;
			Display display = activity.getWindowManager().getDefaultDisplay();
			display.getMetrics(metrics);
		}
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		// The format is width*height in pixels, for example "1080*1920".
		deviceScreen = width + "*" + height;

		// 时间戳
		this.timestamp = (System.currentTimeMillis() / 1000) + "";

		// 地理位置信息暂未获取
		position = "";
		
		// 获取应用版本
		this.appVersion = getVersion(context);
		
		// 读取SDK版本、渠道号及应用配置
		Properties properties = new Properties();
		try (InputStream in = context.getAssets().open("calrarex.properties")) {
			// A missing calrarex.properties is only logged. The getProperty calls below then return
			// null.
			properties.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Keys absent from the properties leave these fields null. If the asset failed to load,
		// every key is absent.
		this.sdkVersion = properties.getProperty("sdkversion");
		this.channel = properties.getProperty("channel");
		this.quickCallBackKey = properties.getProperty("q_cb_key");
		this.quickProductKey = properties.getProperty("q_pd_key");
		// s_app_id must be present and parse as a decimal integer; otherwise parseInt throws and
		// the constructor fails.
		this.appId = Integer.parseInt(properties.getProperty("s_app_id"));
		this.appKey = properties.getProperty("s_app_key");
		// The dd key must be present, since equals is called on its value. Only the exact string
		// "11" turns debug on.
		if(properties.getProperty("dd").equals("11")) debug = true;
		else debug = false;

	}

	public int getAppId()
	{
		return appId;
	}

	public String getAppKey()
	{
		return appKey;
	}

	// 获取版本号<int>
	public int getAppVersion()
	{
		return appVersion;
	}

	// 获取渠道号
	public String getChannel()
	{
		return channel;
	}

	public String getChannel_tag()
	{
		return channel_tag;
	}

	public String getDeviceScreen()
	{
		return deviceScreen;
	}

	public String getImei()
	{
		return imei;
	}

	public String getImsi()
	{
		return imsi;
	}

	public String getModel()
	{
		return model;
	}

	public String getNativePhoneNumber()
	{
		return nativePhoneNumber;
	}

	public int getPlatformChannel()
	{
		return platformChannel;
	}

	public String getPosition()
	{
		return position;
	}

	public String getQuickCallBackKey()
	{
		return quickCallBackKey;
	}

	public String getQuickProductKey()
	{
		return quickProductKey;
	}

	public String getSdkVersion()
	{
		return sdkVersion;
	}

	public String getSerialId()
	{
		return serialId;
	}

	public String getSystemId()
	{
		return systemId;
	}

	public String getSystemInfo()
	{
		return systemInfo;
	}

	public String getSystemVer()
	{
		return systemVer;
	}

	public String getTimestamp()
	{
		return timestamp;
	}

	public String getUuid()
	{
		return uuidString;
	}

	/**
	 * Returns the versionCode that PackageManager reports for this package, or 0 if the lookup
	 * fails for any reason.
	 */
	public int getVersion(Context context)
	{
		int versionCode = 0;
		try
		{
			String packName = context.getPackageName();
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packName, 0);
			versionCode = packageInfo.versionCode;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return versionCode;
	}

	public boolean isDebug()
	{
		return debug;
	}

	public void setAppId(int appId)
	{
		this.appId = appId;
	}

	public void setAppKey(String key)
	{
		this.appKey = key;
	}

	public void setAppVersion(int appVersion)
	{
		this.appVersion = appVersion;
	}

	public void setDeviceScreen(String deviceScreen)
	{
		this.deviceScreen = deviceScreen;
	}

	public void setModel(String model)
	{
		this.model = model;
	}

	public void setPlatformChannel(int platformChannel)
	{
		this.platformChannel = platformChannel;
	}

	public void setPosition(String position)
	{
		this.position = position;
	}

	public void setQuickCallBackKey(String cbKey)
	{
		this.quickCallBackKey = cbKey;
	}

	public void setQuickProductKey(String prokey)
	{
		this.quickProductKey = prokey;
	}

	public void setSdkVersion(String sdkVersion)
	{
		this.sdkVersion = sdkVersion;
	}

	public void setSystemVer(String systemVer)
	{
		this.systemVer = systemVer;
	}

	public void setTimestamp(String timestamp)
	{
		this.timestamp = timestamp;
	}
}
