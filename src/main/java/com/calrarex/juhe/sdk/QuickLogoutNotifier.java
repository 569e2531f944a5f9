/*
 * Passes QuickSDK logout outcomes to the LogoutListener registered through
 * CalrarexSdk.setLogoutListener. The listener is looked up when each event arrives; with no
 * listener set, the event is only logged.
 */
package com.calrarex.juhe.sdk;

import android.util.Log;

import com.quicksdk.notifier.LogoutNotifier;
import com.calrarex.juhe.common.ResourceUtil;
import com.calrarex.juhe.listener.LogoutListener;

final class QuickLogoutNotifier implements LogoutNotifier {

	/**
	 * sdkHelper is accepted but not stored.
	 */
	QuickLogoutNotifier(QuickSdkHelper sdkHelper) {
		
	}

	 public final void onFailed(String message, String trace) {
		 Log.i("Calrarex", "q_退出登录失败:"+message);
		 LogoutListener listener =ResourceUtil.getInstance().getLogoutListener();
		 if(listener!=null){
			 listener.onSuccess();
		 }
	 }

	 public final void onSuccess() {
		 LogoutListener listener =ResourceUtil.getInstance().getLogoutListener();
		 if(listener!=null){
			 listener.onSuccess();
		 }
		 Log.i("Calrarex", "q_退出登录成功");
	 }
}
