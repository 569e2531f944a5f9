/*
 * Abstract splash screen that adds nothing to QuickSdkSplashActivity, so subclasses get its
 * behaviour unchanged.
 */
package com.calrarex.juhe.quicksdk;

import com.quicksdk.QuickSdkSplashActivity;

public abstract class SplashActivity extends QuickSdkSplashActivity {
	

}
