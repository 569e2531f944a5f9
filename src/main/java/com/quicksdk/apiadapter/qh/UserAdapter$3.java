package com.quicksdk.apiadapter.qh;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class UserAdapter$3 implements IDispatcherCallback {
    final UserAdapter adapter;

    UserAdapter$3(UserAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The result of the real-name screen is not used.
     */
    @Override
    public void onFinished(String data) {
    }
}
