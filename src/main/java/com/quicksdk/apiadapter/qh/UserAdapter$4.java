package com.quicksdk.apiadapter.qh;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class UserAdapter$4 implements IDispatcherCallback {
    final UserAdapter adapter;

    UserAdapter$4(UserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFinished(String data) {
        // Any finish is treated as a successful logout, whatever the data holds.
        this.adapter.logoutSuccessed();
    }
}
