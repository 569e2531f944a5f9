package com.quicksdk.apiadapter.qh;

/**
 * Holds the single UserAdapter.
 */
class UserAdapter$AdapterHolder {
    static final UserAdapter instance = new UserAdapter();
}
