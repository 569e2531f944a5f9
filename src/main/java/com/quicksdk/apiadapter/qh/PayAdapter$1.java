package com.quicksdk.apiadapter.qh;

import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONObject;

class PayAdapter$1 implements IDispatcherCallback
{

    final PayAdapter adapter;

    PayAdapter$1(PayAdapter payadapter)
    {
        adapter = payadapter;
    }

    @Override
    public void onFinished(String s)
    {
        Log.d(adapter.logTag, (new StringBuilder("mPayCallback, data is ")).append(s).toString());

        try
        {
            JSONObject jsonobject = new JSONObject(s);
            // getInt throws when error_code is absent, which sends the result to
            // payFailed(Throwable).
            int i = jsonobject.getInt("error_code");
            switch (i)
            {
            case 0:
                adapter.paySuccessed();
                return;

            case -1:
                adapter.payFailed("支付失败");
                return;
                
            // Cancel sends onCancel and then onFailed, so listeners get two callbacks for one
            // payment.
            case 1:
                // a cancel is reported as a failure as well
                adapter.payCanceled();
                adapter.payFailed("支付失败");
                return;
                
            default:
                // Any other code gives no callback at all.
                return;
            }
        }

        catch (Exception exception)
        {

            adapter.payFailed(exception);
        }
    }
}
