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

	 /**
	  * A cancel is only logged; the PayListener is not called.
	  */
	 public final void onCancel(String arg0) {
		 SdkLog.log("q_支付取消，cpOrderID:" + arg0);
	 }

	 public final void onFailed(String arg0, String arg1, String arg2) {
		 PayListener listener =ResourceUtil.getInstance().getPayListener();
		 if(listener!=null){
			 listener.onFail();
		 }
		 SdkLog.log("q_支付失败:" + "pay failed,cpOrderID:" + arg0 + ",message:" + arg1);
	 }

	 public final void onSuccess(String arg0, String arg1, String arg2) {
		 PayListener listener =ResourceUtil.getInstance().getPayListener();
		 if(listener!=null){
			 listener.onSuccess();
		 }
		 SdkLog.log("q_支付成功，sdkOrderID:" + arg0 + ",cpOrderID:" + arg1);
	 }
}
