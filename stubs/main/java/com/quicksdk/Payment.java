/*
 * Stand-in for QuickSDK's Payment entry: routes a payment to the 360 channel's PayAdapter. There is
 * no QuickSDK order server here, so no channel order id is passed and the adapter uses the game's
 * own order id.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.apiadapter.qh.PayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        PayAdapter.getInstance().pay(activity, "", "", orderInfo, gameRoleInfo);
    }
}
