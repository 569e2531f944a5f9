package com.quicksdk.apiadapter.qh;

import android.app.Activity;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;

/**
 * 登录回调
 */
class ExtendAdapter$1 implements IDispatcherCallback
{

    /**
     * 登录回调
     */
    @Override
    public void onFinished(String s)
    {

        // 登陆错误回调：如果是锁屏状态或者点击取消按钮
        if (ExtendAdapter.isLoginCancelled(s))
        {
            // Reached for errno -1 or a missing errno; no login request is sent.
            Log.d(adapter.logTag, "login cancel");
            if (QuickSDK.getInstance().getLoginNotifier() != null)
            {
                QuickSDK.getInstance().getLoginNotifier().onCancel();
            }

        } else if (ExtendAdapter.parseAccessToken(s) == null)
        {
            // A result without an access token, such as an error, is a failed login.
            UserAdapter.getInstance().loginFailed(s);
        } else
        {
            // 登陆成功
            adapter.userInfo = UserAdapter.getInstance().getUserInfo(activity);
            // 判断空
            if (adapter.userInfo == null)
            {
                // A fresh UserInfo is used when the adapter has none, so the setters below never
                // hit null.
                adapter.userInfo = new UserInfo();
            }

            adapter.userInfo.setToken(ExtendAdapter.parseAccessToken(s));
            // Fixed placeholder name and uid of "0" are sent, while the token comes from the
            // callback text.
            adapter.userInfo.setUserName("userName");
            adapter.userInfo.setUID("0");
            Connect.getInstance().login(activity, adapter.userInfo,
                    QuickSDK.getInstance().getLoginNotifier());
        }
    }

    private final Activity activity;

    final ExtendAdapter adapter;

    ExtendAdapter$1(ExtendAdapter extendadapter, Activity activity)
    {
        adapter = extendadapter;
        this.activity = activity;
    }
}
