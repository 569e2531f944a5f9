/*
 * Initializes the Matrix SDK and runs its quit screen, relaying results to QuickSDK's init and
 * exit notifiers. init sets the initialized flag only after Matrix.init returns, and
 * isShowExitDialog reports that flag. exit launches the quit screen with the shared QuitCallback,
 * which reports success only for which values 1 and 2. Failures in either step go to ExCollector
 * and then the matching notifier. printThrowableInfo is the shared stack-trace logger used by
 * these reporters and by PayAdapter.
 */
package com.quicksdk.apiadapter.qh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

/**
 * 360 SDK适配器
 */
public class SdkAdapter implements ISdkAdapter {

    /**
     * Copied from ActivityAdapter.logTag when this class loads; static so that printThrowableInfo
     * and QuitCallback can use it.
     */
    static String logTag = ActivityAdapter.logTag;
    /**
     * Stays false if Matrix.init throws, so isShowExitDialog then returns false.
     */
    private boolean initialized = false;

    public static SdkAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    /**
     * Holds the single SdkAdapter.
     */
    private static class AdapterHolder {
        static final SdkAdapter INSTANCE = new SdkAdapter();
    }

    public static void printThrowableInfo(Throwable t) {
        Log.e(logTag, "====printThrowableInfo begin====");
        // Renders the whole stack trace into a string so it is written as one error entry between
        // the begin and end markers.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        Log.e(logTag, sw.toString());
        Log.e(logTag, "====printThrowableInfo end====");
    }

    @Override
    public void checkUpdate(Activity activity) {
    }

    /**
     * 显示退出界面
     */
    protected void doSdkQuit(boolean landScape, Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", landScape);
        // Function code for the quit screen; the result arrives in QuitCallback.
        int func_code = 2050;
        bundle.putInt("function_code", func_code);
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtras(bundle);
        // Every quit result goes to the single QuitCallback held in callback.
        Matrix.invokeActivity(activity, intent, callback);
    }

    /**
     * CP退出
     */
    @Override
    public void exit(Activity activity) {
        Log.d(logTag, "exit");
        try {
            doSdkQuit(AppConfig.getInstance().isLandScape(), activity);
        } catch (Exception e) {
            ExCollector.reportError(e,
                    ExNode.EXIT);
            exitFailed(e);
        }

    }

    public void exitFailed(String msg) {
        Log.e(logTag, "exit failed :" + msg);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            // A null message is sent as an empty string; the second argument is always empty.
            QuickSDK.getInstance().getExitNotifier()
                    .onFailed(msg == null ? "" : msg, "");
        }
    }

    /**
     * Sends t.getMessage() as the failure text after logging the full trace.
     */
    public void exitFailed(Throwable t) {
        Log.e(logTag, "exit failed");
        printThrowableInfo(t);

        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier()
                    .onFailed(t.getMessage(), "");
        }
    }

    public void exitSuccessed() {
        Log.d(logTag, "exit successed");

        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    @Override
    public String getChannelSdkVersion() {
        return "1.3.2";
    }

    /**
     * 获取sdk子版本
     *
     * @return 版本
     */
    @Override
    public String getSdkSubVersion() {
        return "25";
    }

    /**
     * 初始化
     */
    @Override
    public void init(Activity activity) {
        Log.d(logTag, "init");
        try {
            // 初始化360SDK
            Matrix.init(activity);
            // Set before the success notifier runs, so a listener that asks isShowExitDialog
            // already sees true.
            initialized = true;

            // 执行CP初始化成功回调
            initSuccessed();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.INIT);
            initFailed(e);
        }

    }

    public void initFailed(String msg) {
        Log.e(logTag, "init failed:" + msg);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier()
                    .onFailed(msg == null ? "" : msg, "");

        }
    }

    public void initFailed(Throwable t) {
        Log.e(logTag, "init failed");
        printThrowableInfo(t);

        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier()
                    .onFailed(t.getMessage(), "");
        }
    }

    public void initSuccessed() {
        Log.d(logTag, "init successed");

        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    @Override
    public boolean isShowExitDialog() {
        return initialized;
    }

    /**
     * Created with the instance, so the singleton holds exactly one quit callback.
     */
    private IDispatcherCallback callback = new QuitCallback(this);

    static class QuitCallback
        implements IDispatcherCallback
    {

        final SdkAdapter adapter;

        QuitCallback(SdkAdapter adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public void onFinished(String data)
        {

            try
            {
                JSONObject json = new JSONObject(data);

                // A missing which gives -1; only 1 or 2 report success, e.g. {"which":2} calls
                // exitSuccessed, while any other value reports nothing and bad JSON is only
                // printed.
                int which = json.optInt("which", -1);
                Log.d(SdkAdapter.logTag, String.valueOf(which));
                switch (which)
                {
                case 1:
                case 2:
                    adapter.exitSuccessed();
                    break;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
