package com.quicksdk.apiadapter.qh;

/**
 * Holds the single ExtendAdapter.
 */
class ExtendAdapter$AdapterHolder {
    static final ExtendAdapter INSTANCE = new ExtendAdapter();
}
