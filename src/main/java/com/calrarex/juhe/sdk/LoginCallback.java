/*
 * Reports the server login result to the LoginListener that CalrarexSdk.login stored. On success
 * it hands over the QuickSDK user saved by QuickLoginNotifier, not the server reply.
 */
package com.calrarex.juhe.sdk;

import com.calrarex.juhe.common.ResourceUtil;
import com.calrarex.juhe.net.Callback;
import com.calrarex.juhe.listener.LoginListener;

final class LoginCallback implements Callback{
	LoginCallback(QuickSdkHelper sdkHelper) {
		
	}

	@Override
	public final void onFailure(int code, String message) {
		LoginListener listener =ResourceUtil.getInstance().getLoginListener();
        if(listener!=null){
        	listener.onFail(code, message);
        }
	}

	@Override
	public final void onSuccess(Object result) {
		// The listener is fetched at reply time, so one set by a later login call receives this
		// result.
		LoginListener listener =ResourceUtil.getInstance().getLoginListener();
        if(listener!=null){
        	listener.onSuccess(QuickSdkHelper.getUserInfo());
        }
	}

}
