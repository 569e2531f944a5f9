/*
 * Stand-in for QuickSDK's Sdk entry (lifecycle, init, exit). It routes each call to the 360
 * channel adapters; the first onCreate initialises the channel for the application.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.apiadapter.qh.ActivityAdapter;
import com.quicksdk.apiadapter.qh.SdkAdapter;
import com.quicksdk.utility.AppConfig;

public class Sdk {
    private static final Sdk instance = new Sdk();

    private boolean applicationInitialized = false;

    public static Sdk getInstance() {
        return instance;
    }

    public void onCreate(Activity activity) {
        if (!applicationInitialized) {
            applicationInitialized = true;
            AppConfig.getInstance().setContext(activity.getApplicationContext());
            ActivityAdapter.getInstance().onApplicationInit(activity.getApplicationContext());
        }
        ActivityAdapter.getInstance().onCreate(activity);
    }

    public void onStart(Activity activity) {
        ActivityAdapter.getInstance().onStart(activity);
    }

    public void onRestart(Activity activity) {
        ActivityAdapter.getInstance().onRestart(activity);
    }

    public void onResume(Activity activity) {
        ActivityAdapter.getInstance().onResume(activity);
    }

    public void onPause(Activity activity) {
        ActivityAdapter.getInstance().onPause(activity);
    }

    public void onStop(Activity activity) {
        ActivityAdapter.getInstance().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        ActivityAdapter.getInstance().onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        ActivityAdapter.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ActivityAdapter.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Keeps the product code for AppConfig, then initialises the channel SDK.
     */
    public void init(Activity activity, String productCode, String productKey) {
        AppConfig.getInstance().setProductCode(productCode);
        SdkAdapter.getInstance().init(activity);
    }

    public void exit(Activity activity) {
        SdkAdapter.getInstance().exit(activity);
    }
}
