/*
 * Stand-in for QuickSDK's error collector; with no QuickSDK server to report to, it logs.
 */
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {
    public static void reportError(Throwable error, ExNode node) {
        Log.e("quicksdk", "error in " + node, error);
    }
}
