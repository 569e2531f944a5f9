/*
 * Handles the two extension codes this channel supports: 107 opens the Matrix account-switch
 * screen and 102 hands off to UserAdapter's anti-addiction query. The switch screen's result text
 * reaches SwitchAccountCallback, which uses the static JSON helpers to sort it into cancel,
 * failure or success. On success the callback fills the adapter's shared userInfo with the parsed
 * access token. It then passes userInfo to Connect for the login round trip, along with QuickSDK's
 * login notifier.
 */
package com.quicksdk.apiadapter.qh;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;
import com.quicksdk.utility.AppConfig;

import org.json.JSONObject;

/**
 * 360 扩展接口适配器
 */
public class ExtendAdapter implements IExtendAdapter {

    /**
     * 360 log日志Tag
     */
    String logTag = ActivityAdapter.logTag;
    /**
     * Written by SwitchAccountCallback on each successful switch: it holds what
     * UserAdapter.getUserInfo returned, or a new UserInfo when that was null.
     */
    UserInfo userInfo = null;

    public static ExtendAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    /**
     * Holds the single ExtendAdapter.
     */
    private static class AdapterHolder {
        static final ExtendAdapter INSTANCE = new ExtendAdapter();
    }

    /**
     * 切换帐号
     */
    private static Intent buildSwitchAccountIntent(boolean landScape, Activity activity) {
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtra("screen_orientation", landScape);
        intent.putExtra("function_code", 258);
        intent.putExtra("login_show_close_icon", true);
        intent.putExtra("support_offline", false);
        intent.putExtra("hide_wellcom", false);
        return intent;
    }

    /**
     * Reads data.access_token from the callback JSON, e.g. {"data":{"access_token":"abc"}} gives
     * "abc"; any parse error or missing key is printed and yields null, which the callback treats
     * as a failed login.
     */
    static String parseAccessToken(String data) {
        String accessToken = null;
        try {
            JSONObject json = new JSONObject(data);
            JSONObject dataObj = json.getJSONObject("data");
            accessToken = dataObj.getString("access_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accessToken;
    }

    // a missing errno or errno -1 counts as a cancelled login
    static boolean isLoginCancelled(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // optInt also gives -1 when errno is not a number; text that is not JSON falls through
            // the catch to false, so it counts as not cancelled, e.g. {"errno":0} returns false.
            int errno = json.optInt("errno", -1);
            if (-1 == errno) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public String callFunction(Activity activity, int code) {
        // Unknown codes do nothing, and the return value is an empty string in every case.
        switch (code) {
            case 107:
                Log.d(logTag, "callFunction:切换账号");
                doSdkSwitchAccount(AppConfig.getInstance().isLandScape(), activity);
                break;
            case 102:
                UserAdapter.getInstance().doSdkAntiAddictionQuery();
                break;
            default:
                break;
        }

        return "";
    }

    /**
     * 切换登陆
     */
    protected void doSdkSwitchAccount(boolean landScape, Activity activity) {
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtra("screen_orientation", landScape);
        intent.putExtra("function_code", 258);
        intent.putExtra("login_show_close_icon", true);
        intent.putExtra("support_offline", false);
        intent.putExtra("hide_wellcom", false);
        // Matrix starts ContainerActivity with these extras and delivers its result text to a new
        // SwitchAccountCallback bound to this adapter and activity.
        Matrix.invokeActivity(activity, intent, new SwitchAccountCallback(this, activity));
    }

    @Override
    public boolean isFunctionSupported(int functionCode) {
        switch (functionCode) {
            case 107:
                return true;
            case 102:
                return true;
            default:
                return false;
        }
    }

    /**
     * 登录回调
     */
    static class SwitchAccountCallback implements IDispatcherCallback
    {

        /**
         * 登录回调
         */
        @Override
        public void onFinished(String data)
        {

            // 登陆错误回调：如果是锁屏状态或者点击取消按钮
            if (ExtendAdapter.isLoginCancelled(data))
            {
                Log.d(adapter.logTag, "login cancel");
                // A cancel reaches the game only when a login notifier is registered; otherwise it
                // is just logged.
                if (QuickSDK.getInstance().getLoginNotifier() != null)
                {
                    QuickSDK.getInstance().getLoginNotifier().onCancel();
                }

            } else if (ExtendAdapter.parseAccessToken(data) == null)
            {
                // A result without an access token, such as an error, is a failed login.
                UserAdapter.getInstance().loginFailed(data);
            } else
            {
                // 登陆成功
                adapter.userInfo = UserAdapter.getInstance().getUserInfo(activity);
                // 判断空
                if (adapter.userInfo == null)
                {
                    adapter.userInfo = new UserInfo();
                }

                // Parses the data a second time; the null case was handled by the branch above, so
                // a token is set here.
                adapter.userInfo.setToken(ExtendAdapter.parseAccessToken(data));
                // Fixed placeholder name and uid of "0" are sent, while the token comes from the
                // callback text.
                adapter.userInfo.setUserName("userName");
                adapter.userInfo.setUID("0");
                Connect.getInstance().login(activity, adapter.userInfo,
                        QuickSDK.getInstance().getLoginNotifier());
            }
        }

        /**
         * Activity that started the switch, used both to fetch user info and for the Connect login
         * call.
         */
        private final Activity activity;

        final ExtendAdapter adapter;

        SwitchAccountCallback(ExtendAdapter adapter, Activity activity)
        {
            this.adapter = adapter;
            this.activity = activity;
        }
    }
}
