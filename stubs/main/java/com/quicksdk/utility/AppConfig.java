/*
 * Stand-in for QuickSDK's configuration: the app's manifest meta-data, the orientation the game set
 * and the product code given to Sdk.init.
 */
package com.quicksdk.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.quicksdk.base.SdkConstants;

public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    private Context context;
    private boolean landScape = false;
    private String productCode;

    public static AppConfig getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The meta-data value under the key, as text; null when the manifest has none.
     */
    public String getConfigValue(String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public int getChannelType() {
        return Integer.parseInt(getConfigValue("quicksdk_channel_type"));
    }

    public boolean isLandScape() {
        return landScape;
    }

    public void setLandScape(boolean landScape) {
        this.landScape = landScape;
    }

    public boolean getDebugMode() {
        return SdkConstants.DEBUG_MODE;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
