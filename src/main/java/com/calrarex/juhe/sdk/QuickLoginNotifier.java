/*
 * Bridges QuickSDK login to the server. A QuickSDK success stores the user in QuickSdkHelper and
 * sends the UID, token, configured device id and product key to the login endpoint; LoginCallback
 * reports that reply. Cancel and failure go straight to the stored LoginListener with code -1.
 */
package com.calrarex.juhe.sdk;

import android.util.Log;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.calrarex.juhe.common.ResourceUtil;
import com.calrarex.juhe.bean.UserLoginEntity;

final class QuickLoginNotifier implements LoginNotifier {
	private QuickSdkHelper sdkHelper;

	QuickLoginNotifier(QuickSdkHelper sdkHelper) {
		this.sdkHelper=sdkHelper;
	}

	public final void onCancel() {
		Log.i("Calrarex", "quick取消登录");
		if(ResourceUtil.getInstance().getLoginListener()!=null){
			ResourceUtil.getInstance().getLoginListener().onFail(-1, "cancel login");
		}
	}

	public final void onFailed(String message, String trace) {
		Log.i("Calrarex", "quick登录失败");
		if(ResourceUtil.getInstance().getLoginListener()!=null){
			ResourceUtil.getInstance().getLoginListener().onFail(-1, message);
		}
	}
	
	public final void onSuccess(UserInfo userInfo) {
		// A null userInfo is ignored, and no listener is called in that case.
		if(userInfo!=null){
			Log.i("Calrarex", "quick登录成功");
			// Stored first because LoginCallback and CalrarexSdk.pay read it back through
			// getUserInfo.
			QuickSdkHelper.setUserInfo(userInfo);
			// Comes from the server init config, so this needs init to have completed.
			int deviceId = ResourceUtil.getInstance().getSdkConfig().getDeviceId();
			String jsonString = UserLoginEntity.requestToJson(QuickSdkHelper.getUserInfo().getUID(), deviceId, QuickSdkHelper.getUserInfo().getToken(), ResourceUtil.getInstance().getDeviceInfo().getQuickProductKey());
			ApiClient.getInstance().requestLogin(jsonString, new LoginCallback(this.sdkHelper));
		}
	}
}
