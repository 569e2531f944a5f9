/*
 * Stand-in for QuickSDK's channel adapter interface for the extend functions.
 */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface IExtendAdapter {
    String callFunction(Activity activity, int functionCode);

    boolean isFunctionSupported(int functionCode);
}
