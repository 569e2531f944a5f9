/*
 * Declares a device-id source and supplies two built-in ones. Each resolve either returns a
 * non-empty id or throws ResolveException, so a caller can move on to the next loader on that
 * exception.
 */
package com.pribetra.plugin.identity;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pribetra.plugin.exception.ResolveException;

import java.util.Arrays;
import java.util.List;

/**
 * One source of a device id; DeviceIdResolver tries the loaders in the order getLoaders gives.
 */
public abstract class PluginLoader {

    public abstract String resolve(Context context) throws ResolveException;

    /**
     * The telephony device id first, then ANDROID_ID.
     */
    public static List<PluginLoader> getLoaders() {
        // A fixed-size list from Arrays.asList; telephony comes before ANDROID_ID, and this order
        // is the order of trying.
        return Arrays.asList(new PluginLoader() {
            @Override
            public String resolve(Context context) throws ResolveException {
                try {
                    DeviceIdResolver.enforcePermission(context, Manifest.permission.READ_PHONE_STATE);
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    return found(telephonyManager.getDeviceId());
                } catch (SecurityException e) {
                    throw new ResolveException();
                }
            }
        }, new PluginLoader() {
            @Override
            public String resolve(Context context) throws ResolveException {
                return found(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            }
        });
    }

    static String found(String id) throws ResolveException {
        // TextUtils.isEmpty is true for both null and "", so a device that reports no id fails the
        // loader instead of yielding an empty id.
        if (TextUtils.isEmpty(id)) {
            throw new ResolveException();
        }
        return id;
    }
}
