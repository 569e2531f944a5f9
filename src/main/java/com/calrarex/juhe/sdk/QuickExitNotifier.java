package com.calrarex.juhe.sdk;

import com.quicksdk.notifier.ExitNotifier;

/**
 * Reports the QuickSDK exit result to the listener that QuickSdkHelper.exit saved.
 */
final class QuickExitNotifier implements ExitNotifier{
	private QuickSdkHelper sdkHelper;

	QuickExitNotifier(QuickSdkHelper sdkHelper) {
		this.sdkHelper=sdkHelper;
	}

	public final void onFailed(String message, String trace) {
		if(sdkHelper.exitListener!=null) {
			sdkHelper.exitListener.onFail(message, trace);
		}
	}

	public final void onSuccess() {
		if(sdkHelper.exitListener!=null) {
			sdkHelper.exitListener.onSuccess();
		}
	}
}
