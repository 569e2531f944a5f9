/*
 * Wraps QuickSDK setup and role reporting. init registers one notifier for each QuickSDK event
 * (init, login, logout, pay and exit), each holding this helper, and only then starts QuickSDK
 * with the product and callback keys from ResourceUtil's DeviceInfo, so the init result already
 * has a receiver. Shared state for the package also lives here: the static logged-in UserInfo, set
 * by QuickLoginNotifier, and the exit listener that QuickExitNotifier reads.
 */
package com.calrarex.juhe.sdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.calrarex.juhe.common.ResourceUtil;
import com.calrarex.juhe.listener.ExitListener;
import com.calrarex.juhe.listener.InitListener;

public final class QuickSdkHelper {
    private static QuickSdkHelper instance;

    /**
     * Package-private so QuickExitNotifier can read it; each exit call replaces it.
     */
    ExitListener exitListener;

    /**
     * Saved by init and used by submitUserInfo; it stays null until init runs.
     */
    private Activity activity;
  
    /**
     * Null until the first QuickSDK login succeeds; CalrarexSdk.pay stops with a message while it
     * is null.
     */
    static UserInfo userInfo;

    public static UserInfo getUserInfo() {
		return userInfo;
	}

	public static void setUserInfo(UserInfo userInfo) {
		QuickSdkHelper.userInfo = userInfo;
	}

	private QuickSdkHelper() {
    }

    public static QuickSdkHelper getInstance() {
        if (instance == null) {
            instance = new QuickSdkHelper();
        }

        return instance;
    }

    public final void exit(Activity activity, ExitListener listener) {
        exitListener = listener;
        Sdk.getInstance().exit(activity);
    }

    public final void init(Activity activity, boolean landscape, InitListener listener) {
    	Log.i("Calrarex", "quick init start");
        this.activity = activity;
        // Orientation is set on QuickSDK before its init is started.
        QuickSDK.getInstance().setIsLandScape(landscape);
  
        QuickSDK.getInstance().setInitNotifier(new QuickInitNotifier(this, listener));
        QuickSDK.getInstance().setLoginNotifier(new QuickLoginNotifier(this));
        QuickSDK.getInstance().setLogoutNotifier(new QuickLogoutNotifier(this));
        QuickSDK.getInstance().setPayNotifier(new QuickPayNotifier(this));
        QuickSDK.getInstance().setExitNotifier(new QuickExitNotifier(this));
        
        // Both keys come from the cached DeviceInfo, so ResourceUtil must have been initialized
        // first, as CalrarexSdk.init does.
        String callbackKey =ResourceUtil.getInstance().getDeviceInfo().getQuickCallBackKey();
        String productKey =ResourceUtil.getInstance().getDeviceInfo().getQuickProductKey();
        
        Sdk.getInstance().init(activity, productKey, callbackKey);
    }
    
    /**
     * Uses the activity saved by init, so this needs init to have run first.
     */
    public final void submitUserInfo(String serverId, String serverName, String roleId, String roleName, String userLevel, String vipLevel, String balance, String partyName) {
        GameRoleInfo gameRoleInfo =new GameRoleInfo();
        gameRoleInfo.setServerID(serverId);
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameRoleID(roleId);
        gameRoleInfo.setGameUserLevel(userLevel);
        gameRoleInfo.setVipLevel(vipLevel);
        gameRoleInfo.setGameBalance(balance);
        gameRoleInfo.setPartyName(partyName);
        User.getInstance().setGameRoleInfo(activity, gameRoleInfo, true);
    }
}
