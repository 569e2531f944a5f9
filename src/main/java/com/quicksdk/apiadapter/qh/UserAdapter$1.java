package com.quicksdk.apiadapter.qh;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class UserAdapter$1 implements IDispatcherCallback {
    final UserAdapter adapter;

    UserAdapter$1(UserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFinished(String data) {
        // A cancel result is checked first. A result without an access token, such as an error,
        // is a failed login; the rest go down the success path.
        if (UserAdapter.isCancelResponse(data)) {
            this.adapter.loginCanceled();
        } else if (UserAdapter.parseAccessToken(data) == null) {
            this.adapter.loginFailed(data);
        } else {
            // The token is stored on the adapter before loginSuccessed so a later anti-addiction
            // query can read it.
            this.adapter.accessToken = UserAdapter.parseAccessToken(data);
            this.adapter.loginSuccessed(this.adapter.activity, "0", "userName", this.adapter.accessToken);
        }
    }
}
