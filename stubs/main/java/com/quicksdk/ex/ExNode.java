/*
 * Stand-in for QuickSDK's error report nodes: where in the SDK an error happened.
 */
package com.quicksdk.ex;

public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
