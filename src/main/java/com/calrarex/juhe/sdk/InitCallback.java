/*
 * Handles the server init reply. On success it stores the decoded config in ResourceUtil, then
 * tells the InitListener; on failure it passes the code and message straight through.
 */
package com.calrarex.juhe.sdk;

import android.util.Log;

import com.calrarex.juhe.bean.InitDataEntity;
import com.calrarex.juhe.common.ResourceUtil;
import com.calrarex.juhe.net.Callback;
import com.calrarex.juhe.listener.InitListener;

final class InitCallback implements Callback {

	private final InitListener listener;
	InitCallback(QuickSdkHelper sdkHelper, InitListener listener) {
		this.listener=listener;
	}

	@Override
	public final void onFailure(int code, String msg) {
		Log.i("Calrarex", "wm init fail code = "+code);
		this.listener.onFail(code, msg);
	}

	@Override
	public final void onSuccess(Object result) {
		Log.i("Calrarex", "wm init success");
		// The config is stored before onSuccess is called, since later login and pay calls read it
		// through getSdkConfig.
		ResourceUtil.getInstance().setSdkConfig((InitDataEntity.InitResponData) result);
		this.listener.onSuccess();
	}

}
