package com.calrarex.juhe.sdk;

import com.quicksdk.notifier.ExitNotifier;

/**
 * Reports the QuickSDK exit result to the listener that exit2 saved.
 */
final class QuickExitNotifier implements ExitNotifier{
	private QuickSdkHelper sdkHelper;

	QuickExitNotifier(QuickSdkHelper sdkHelper) {
		this.sdkHelper=sdkHelper;
	}

	public final void onFailed(String arg0, String arg1) {
		if(sdkHelper.exitListener!=null) {
			sdkHelper.exitListener.onFail(arg0, arg1);
		}
	}

	public final void onSuccess() {
		if(sdkHelper.exitListener!=null) {
			sdkHelper.exitListener.onSuccess();
		}
	}
}
