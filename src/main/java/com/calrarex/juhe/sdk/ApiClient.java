/*
 * Sends the SDK's server requests. Each public method starts from the shared fields that
 * buildParams builds, adds a request-specific "data" value, and hands the map to
 * HttpClient.request with an endpoint path and the caller's Callback. The reply reaches the caller
 * only through that callback; nothing here reads or stores it.
 */
package com.calrarex.juhe.sdk;

import com.calrarex.juhe.net.Callback;
import com.calrarex.juhe.net.HttpClient;
import com.calrarex.juhe.bean.DeviceInfo;
import com.calrarex.juhe.bean.InitDataEntity;
import com.calrarex.juhe.common.ResourceUtil;
import com.calrarex.juhe.common.SdkLog;

import java.util.HashMap;

public final class ApiClient
{
    private static ApiClient instance;

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private static HashMap buildParams()
    {
        // Unix time in whole seconds: the integer division drops the milliseconds, so 1234567 ms
        // becomes "1234".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);

        SdkLog.log(timestamp);

        HashMap params = new HashMap();

        params.put("timestamp", timestamp);
        // Every value is turned into a String. The platform is fixed at "1", and the app and
        // channel ids come from ResourceUtil.
        params.put("app_id", String.valueOf(ResourceUtil.getInstance().getAppId()));
        params.put("platform", "1");
        params.put("channel_id", String.valueOf(ResourceUtil.getChannelId()));

        return params;
    }

    public final void requestInit(Callback callback)
    {
        DeviceInfo info = ResourceUtil.getInstance().getDeviceInfo();
        HashMap params = buildParams();

        // The init data carries the IMEI and phone number from the cached DeviceInfo, serialised
        // by InitDataEntity.
        params.put("data", InitDataEntity.requestToJson(info.getImei(),info.getNativePhoneNumber()));
        
        HttpClient.request("/union/basic/init", callback, params);
    }

    public final void requestLogin(String jsonString, Callback callback) {
        HashMap params = buildParams();
        
        // The JSON is passed through as given; QuickLoginNotifier builds it with UserLoginEntity.
        params.put("data",jsonString);
        HttpClient.request("/union/users/login", callback, params);

    }   
    
    public final void requestOrder(String jsonString, Callback callback) {
        HashMap params = buildParams();
        
        params.put("data",jsonString);
        HttpClient.request("/pay/unity/orders", callback, params);

    }  
    
    /**
     * Used by CalrarexSdk.pay for the "Default" payment type; its reply goes to PayCallback.
     */
    public final void requestOtherOrder(String jsonString, Callback callback) {
    	
        HashMap params = buildParams();
        
        params.put("data",jsonString);
        HttpClient.request("/pay/unity/otherorders", callback, params);

    }

}
