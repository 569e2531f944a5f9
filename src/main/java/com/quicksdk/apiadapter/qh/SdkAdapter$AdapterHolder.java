package com.quicksdk.apiadapter.qh;

/**
 * Holds the single SdkAdapter.
 */
class SdkAdapter$AdapterHolder {
    static final SdkAdapter INSTANCE = new SdkAdapter();
}
