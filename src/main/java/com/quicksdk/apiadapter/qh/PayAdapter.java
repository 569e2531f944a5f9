/*
 * Drives a channel payment. pay stores the activity, order and channel order id on the singleton.
 * It then builds a Matrix pay intent from them, the logged-in user from UserAdapter and the role
 * from CheckGameRoleInfo, and launches it. PayCallback maps the result's error_code to the
 * success, failure or cancel reporters, each forwarding to QuickSDK's pay notifier when one is
 * set. Order state lives in fields, so the reporters and getters rely on pay having set it, and a
 * second pay replaces the first order's state.
 */
package com.quicksdk.apiadapter.qh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import org.json.JSONObject;

/**
 * 360支付适配器
 */
public class PayAdapter implements IPayAdapter {
    /**
     * Base of the notify address; getPayIntent appends the product code to it.
     */
    public static final String CALLBACK_URL = "http://callback.payments.example/callback/12/";
    private Activity payActivity;
    private OrderInfo orderInfo;
    /**
     * Order id given to pay: when non-empty it goes into app_order_id in place of the game's order
     * id, and paySuccessed reports it as the channel id.
     */
    private String orderIdOverride;
    String logTag = ActivityAdapter.logTag;

    public static PayAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    /**
     * Holds the single PayAdapter.
     */
    private static class AdapterHolder {
        static final PayAdapter INSTANCE = new PayAdapter();
    }

    @Override
    public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {

    }

    /**
     * 支付
     */
    protected void doSdkPay(boolean landScape, boolean payChannelOverride, boolean useDefaultChannel) {
        // Adds the function code on top of the extras copied from the bundle, then hands the
        // intent and the shared payCallback to Matrix.
        Intent intent = getPayIntent(landScape, payChannelOverride);
        intent.putExtra("function_code", 1025);
        Matrix.invokeActivity(payActivity, intent, payCallback);
    }

    protected IDispatcherCallback payCallback = new PayCallback(this);

    /**
     * Joins the base, channel type, a slash and product code, e.g. channel type 5 and product code
     * "abc" end the address in "/callback/5/abc".
     */
    public String getCallbackURL() {
        StringBuilder sb = new StringBuilder();
        sb.append("http://callback.payments.example/callback/");
        sb.append(AppConfig.getInstance().getChannelType());
        sb.append("/");
        sb.append(AppConfig.getInstance().getProductCode());
        return sb.toString();
    }

    public String getGoodsDes() {
        // Prefixes the count only when it is not 1: count 3 and goods "Gem" give "3Gem", while
        // count 1 gives "Gem".
        return ((orderInfo.getCount() == 1) ? "" : orderInfo.getCount())
                + orderInfo.getGoodsName();
    }

    public String getOrderId() {
        String oid = orderIdOverride;
        // Falls back to the game's own order id when pay was given a null or empty order id.
        if (TextUtils.isEmpty(orderIdOverride)) {
            oid = orderInfo.getCpOrderID();
        }
        return oid;
    }

    /**
     * 获取360支付参数
     */
    protected Intent getPayIntent(boolean landScape, boolean payChannelOverride) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", landScape);

        // 用于识别用户身份的access token
        bundle.putString("access_token", UserAdapter.getInstance().getUserInfo(payActivity).getChannelToken());
        Log.d(logTag,
                "uid:" + UserAdapter.getInstance().getUserInfo(payActivity).getUID());
        bundle.putString("qihoo_user_id", UserAdapter.getInstance().getUserInfo(payActivity).getUID());
        // Yuan to fen, rounded to the nearest fen: 6.0 gives "600"; 0.29 gives "29".
        bundle.putString("amount", Math.round(orderInfo.getAmount() * 100.0) + "");
        bundle.putString("rate", "10");
        bundle.putString("product_name", ((orderInfo.getCount() == 1) ? "" : orderInfo.getCount())
                + orderInfo.getGoodsName());
        bundle.putString("product_id", orderInfo.getGoodsID());
        // E.g. product code "abc" gives a notify address ending in "/callback/12/abc".
        bundle.putString("notify_uri", CALLBACK_URL + AppConfig.getInstance().getProductCode());
        bundle.putString("app_name", "");
        // Role name and id come from CheckGameRoleInfo, which supplies defaults when no role info
        // was set.
        bundle.putString("app_user_name",
                CheckGameRoleInfo.getGameRoleName());
        bundle.putString("app_user_id",
                CheckGameRoleInfo.getGameRoleID());
        bundle.putString("app_ext_1", "");
        bundle.putString("app_ext_2", "");
        bundle.putString("app_order_id", getOrderId());

        Intent intent = new Intent(payActivity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public String getPayParams() {
        return null;
    }

    /**
     * 支付入口
     *
     * @param activity     当前Activity
     * @param orderId      渠道订单号
     * @param extra        不支持
     */
    @Override
    public void pay(Activity activity, String orderId, String extra, OrderInfo info,
                    GameRoleInfo gameRoleInfo) {
        Log.d(logTag, "pay");

        // Returns before storing anything, so payFailed sees the previous order, or none on the
        // first call, and reports its id or an empty one.
        if (info == null) {
            Log.e(logTag, "pay orderInfo is null error, return");
            payFailed("没有订单信息");
            return;
        }

        payActivity = activity;
        orderIdOverride = orderId;
        orderInfo = info;
        try {
            doSdkPay(AppConfig.getInstance().isLandScape(), true, true);
        } catch (Exception e) {
            ExCollector.reportError(e,
                    ExNode.PAY);
            payFailed(e);
        }
    }

    public void payCanceled() {
        Log.d(logTag, "pay canceled");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // Reads orderInfo directly, so it relies on an earlier pay call having stored an
            // order.
            QuickSDK.getInstance().getPayNotifier()
                    .onCancel(orderInfo.getCpOrderID());
        }
    }

    public void payFailed(String msg) {
        Log.e(logTag, "pay failed: " + msg);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier()
                    .onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(), msg == null ? "" : msg, "");
        }
    }

    public void payFailed(Throwable t) {
        Log.e(logTag, "pay failed");
        SdkAdapter.printThrowableInfo(t);

        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK
                    .getInstance()
                    .getPayNotifier()
                    .onFailed(orderInfo.getCpOrderID(), t.getMessage(), "");
        }
    }

    public void paySuccessed() {
        Log.d(logTag, "pay success");

        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // Success reports both the order id passed to pay and the game's own order id, plus
            // the order's extras.
            QuickSDK
                    .getInstance()
                    .getPayNotifier()
                    .onSuccess(orderIdOverride, orderInfo.getCpOrderID(),
                            orderInfo.getExtrasParams());
        }

    }

    static class PayCallback implements IDispatcherCallback
    {

        final PayAdapter adapter;

        PayCallback(PayAdapter adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public void onFinished(String data)
        {
            Log.d(adapter.logTag, "mPayCallback, data is " + data);

            try
            {
                // A parse error or missing error_code is caught below and goes to
                // payFailed(Throwable).
                JSONObject json = new JSONObject(data);
                int errorCode = json.getInt("error_code");
                switch (errorCode)
                {
                case 0:
                    adapter.paySuccessed();
                    return;

                case -1:
                    adapter.payFailed("支付失败");
                    return;

                case 1:
                    // a cancel is reported as a failure as well
                    adapter.payCanceled();
                    adapter.payFailed("支付失败");
                    return;

                // Other codes return without calling any reporter, so the game hears nothing for
                // them.
                default:
                    return;
                }
            }

            catch (Exception e)
            {

                adapter.payFailed(e);
            }
        }
    }
}
