/*
 * Resolves a device identifier once per process and caches it in a volatile static field. Each
 * plugin loader is asked in turn, and the first non-null answer is cached. Double-checked locking
 * lets later callers skip the lock. A package-private helper throws SecurityException when the app
 * lacks a given permission.
 */
package com.pribetra.plugin.identity;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pribetra.plugin.exception.ResolveException;

public class DeviceIdResolver {
    private static volatile String cachedDeviceId = null;

    public static String getDeviceId(Context context, boolean ignore) throws ResolveException {
        String deviceId = cachedDeviceId;

        if (null == deviceId) {
            synchronized (DeviceIdResolver.class) {
                // Re-reads under the lock so that a thread that waited does not run the loaders
                // again after another thread stored an id.
                deviceId = cachedDeviceId;

                if (null == deviceId) {
                    for (PluginLoader loader : PluginLoader.getLoaders()) {
                        try {
                            deviceId = loader.resolve(context);
                            // Stored even when null, and the outer check treats null as not yet
                            // resolved, so a failed or null-returning loader leaves the cache
                            // empty.
                            cachedDeviceId = deviceId;
                        } catch (ResolveException e) {
                            // try the next loader
                        }

                        if (null != deviceId) {
                            return deviceId;
                        }
                    }

                    throw new ResolveException();
                }
            }
        }

        return deviceId;
    }

    static void enforcePermission(Context context, String permission) {
        if (context.getPackageManager().checkPermission(permission, context.getPackageName())
                != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Permission " + permission + " is required");
        }
    }
}
