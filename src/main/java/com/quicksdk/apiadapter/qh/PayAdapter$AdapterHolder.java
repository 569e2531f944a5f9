package com.quicksdk.apiadapter.qh;

/**
 * Holds the single PayAdapter.
 */
class PayAdapter$AdapterHolder {
    static final PayAdapter INSTANCE = new PayAdapter();
}
