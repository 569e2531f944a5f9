/*
 * Receives Activity and application lifecycle events, and most handlers only log them.
 * onApplicationInit stores the context and builds logTag from the configured channel name;
 * onDestroy clears that context and tears down Matrix. getResId depends on the stored context, so
 * it works only between those two calls. Other adapters copy logTag into their own fields when
 * they load or are built, so they see the channel tag only if that happens after
 * onApplicationInit.
 */
package com.quicksdk.apiadapter.qh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

/**
 * 360 Activity生命周期适配器
 */
public class ActivityAdapter implements IActivityAdapter {

    /**
     * getResId dereferences this, so getResId must run after onApplicationInit and before
     * onDestroy.
     */
    private static Context appContext;
    public static String logTag = "";

    public static ActivityAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    /**
     * Holds the single ActivityAdapter.
     */
    private static class AdapterHolder {
        static final ActivityAdapter INSTANCE = new ActivityAdapter();
    }

    /**
     * 获取运行时R资源id
     * <p/>
     * 例如：getResId("ic_launcher", "drawable");
     */
    public static int getResId(String name, String defType) {
        // getIdentifier returns 0 when the app's own package has no resource of that name and
        // type.
        return appContext.getResources().getIdentifier(name, defType,
                appContext.getPackageName());
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode,
                                 Intent data) {
        Log.d(logTag, "onActivityResult");
    }

    @Override
    public void onApplicationInit(Context context) {
        Log.d(logTag, "onApplicationInit");
        appContext = context;
        // Until this runs logTag is empty, so earlier log lines carry an empty tag.
        logTag = "channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
    }

    @Override
    public void onCreate(Activity activity) {
        Log.d(logTag, "onCreate");
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.d(logTag, "onDestroy");
        appContext = null;
        Matrix.destroy(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.d(logTag, "onNewIntent");
    }

    @Override
    public void onPause(Activity activity) {
        Log.d(logTag, "onPause");
    }

    @Override
    public void onRestart(Activity activity) {
        Log.d(logTag, "onRestart");
    }

    @Override
    public void onResume(Activity activity) {
        Log.d(logTag, "onResume");
    }

    @Override
    public void onStart(Activity activity) {
        Log.d(logTag, "onStart");
    }

    @Override
    public void onStop(Activity activity) {
        Log.d(logTag, "onStop");
    }
}
