/*
 * Second stage of init. Once QuickSDK has initialised, it asks the server to init through
 * InitCallback, so the InitListener hears of success only after both stages. A QuickSDK failure
 * reports -1 and the message without contacting the server.
 */
package com.calrarex.juhe.sdk;

import android.util.Log;

import com.quicksdk.notifier.InitNotifier;
import com.calrarex.juhe.common.SdkLog;
import com.calrarex.juhe.listener.InitListener;

final class QuickInitNotifier implements InitNotifier {
	
	/**
	 * Kept only so it can be handed on to InitCallback.
	 */
	private QuickSdkHelper sdkHelper;
    private final InitListener listener;

    QuickInitNotifier(QuickSdkHelper sdkHelper, InitListener listener) {
        this.sdkHelper=sdkHelper;
        this.listener=listener;
    }

    public final void onFailed(String message, String trace) {
    	Log.i("Calrarex", "q init fail");
    	SdkLog.log(message);
    	listener.onFail(-1, message);
    }

    public final void onSuccess() {
    	Log.i("Calrarex", "q init success");
    	 SdkLog.log("wm_startInit");
        ApiClient.getInstance().requestInit(new InitCallback(this.sdkHelper,this.listener));
    }
}
