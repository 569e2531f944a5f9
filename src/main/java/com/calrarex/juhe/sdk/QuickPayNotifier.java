/*
 * Receives QuickSDK's payment outcomes for orders started by PayCallback. Success and failure look
 * up the stored PayListener each time and call it only if one is set. Cancellation is only logged,
 * so the listener gets no call for it.
 */
package com.calrarex.juhe.sdk;

import com.quicksdk.notifier.PayNotifier;
import com.calrarex.juhe.common.ResourceUtil;
import com.calrarex.juhe.common.SdkLog;
import com.calrarex.juhe.listener.PayListener;

/**
 * Forwards QuickSDK payment results to the PayListener set in CalrarexSdk.pay.
 */
final class QuickPayNotifier implements PayNotifier {

	QuickPayNotifier(QuickSdkHelper sdkHelper) {
	}

	 public final void onCancel(String cpOrderID) {
		 SdkLog.log("q_支付取消，cpOrderID:" + cpOrderID);
	 }

	 public final void onFailed(String cpOrderID, String message, String trace) {
		 PayListener listener =ResourceUtil.getInstance().getPayListener();
		 if(listener!=null){
			 listener.onFail();
		 }
		 SdkLog.log("q_支付失败:" + "pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
	 }

	 /**
	  * The listener gets no order ids: sdkOrderID and cpOrderID, the hyphen-free server id, only
	  * reach the log.
	  */
	 public final void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
		 PayListener listener =ResourceUtil.getInstance().getPayListener();
		 if(listener!=null){
			 listener.onSuccess();
		 }
		 SdkLog.log("q_支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
	 }
}
