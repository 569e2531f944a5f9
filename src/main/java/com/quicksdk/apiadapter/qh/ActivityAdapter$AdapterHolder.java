package com.quicksdk.apiadapter.qh;

/**
 * Holds the single ActivityAdapter.
 */
class ActivityAdapter$AdapterHolder {
    static final ActivityAdapter INSTANCE = new ActivityAdapter();
}
