/*
 * Stand-in for QuickSDK's User entry: routes login, logout and the role info to the 360 channel's
 * UserAdapter.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.apiadapter.qh.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;

public class User {
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        UserAdapter.getInstance().login(activity);
    }

    public void logout(Activity activity) {
        UserAdapter.getInstance().logout(activity);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean createRole) {
        UserAdapter.getInstance().setGameRoleInfo(activity, gameRoleInfo, createRole);
    }
}
