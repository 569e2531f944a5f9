package com.calrarex.juhe.common;

import android.util.Log;

/**
 * The SDK's debug log; it writes only when the dd setting turns debug on.
 */
public final class SdkLog {
	private static final String TAG = "CalrarexSdk";

	public static void log(String message) {
		// Needs ResourceUtil.init first; until then getDeviceInfo returns null.
		if (ResourceUtil.getInstance().getDeviceInfo().isDebug()) {
			Log.d(TAG, message);
		}
	}
}
