/*
 * Stand-in for QuickSDK's splash screen base class; the game's splash screens extend it.
 */
package com.quicksdk;

import android.app.Activity;

public abstract class QuickSdkSplashActivity extends Activity {
}
