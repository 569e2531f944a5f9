/*
 * Stand-in for the 360 game SDK's result callback: the SDK answers each request with JSON text.
 */
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
    void onFinished(String data);
}
