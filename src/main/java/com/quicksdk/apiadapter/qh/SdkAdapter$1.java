package com.quicksdk.apiadapter.qh;

import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONObject;

class SdkAdapter$1
    implements IDispatcherCallback
{

    final SdkAdapter adapter;

    SdkAdapter$1(SdkAdapter sdkadapter)
    {
        adapter = sdkadapter;
    }

    @Override
    public void onFinished(String s)
    {
        
        try
        {
            JSONObject jSONObject = new JSONObject(s);
            
            // A missing key gives -1, which leads to no callback.
            int which = jSONObject.optInt("which", -1);
            Log.d(SdkAdapter.logTag, (new StringBuilder(String.valueOf(which))).toString());
            switch (which)
            {
            // Only choices 1 and 2 report a successful exit; any other value, such as a dismissed
            // dialog, calls back nothing.
            case 1:
            case 2:
                adapter.exitSuccessed();
                break;
            }
        }
        catch (Exception exception)
        {
            // Text that is not JSON is only printed; neither the success nor the failure notifier
            // is called.
            exception.printStackTrace();
        }
    }
}
