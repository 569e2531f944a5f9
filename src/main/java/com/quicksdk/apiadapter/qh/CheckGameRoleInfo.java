/*
 * Serves role and server details from the GameRoleInfo last passed to setGameRoleInfo, replacing
 * missing or empty values so each getter returns a non-null string. Balance, level, party name and
 * VIP level fall back to a fixed value every time. Role ID, role name, server ID and server name
 * remember the last non-empty value they saw and return that instead. All state is static and
 * shared by every caller, and setGameRoleInfo replaces the info without clearing the remembered
 * values.
 */
package com.quicksdk.apiadapter.qh;

import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

/**
 * 角色信息设置类
 */
public class CheckGameRoleInfo {

    /**
     * Copied once when the class loads, so it keeps whatever ActivityAdapter.logTag held at that
     * moment and later changes to that tag are not seen here.
     */
    private static String logTag = ActivityAdapter.logTag;
    /**
     * Null until setGameRoleInfo runs; each getter checks it first and logs an error while it is
     * still unset.
     */
    private static GameRoleInfo gameRoleInfo = null;
    /**
     * Remembered values start at the defaults shown and are overwritten by the matching getter
     * whenever the info holds a non-empty value.
     */
    private static String serverName = "";
    private static String serverId = "0";
    private static String gameRoleName = "default name";
    private static String gameRoleId = "0";


    public static String getGameBalance() {
        String balance;
        if (gameRoleInfo == null) {
            Log.e(logTag, "getGameBalance but not call setGameRoleInfo error");
            balance = "0";
        } else {
            balance = gameRoleInfo.getGameBalance();
            if (balance == null || "".equals(balance)) {
                Log.e(logTag, "gameBalance is empty");
                balance = "0";
            }
        }
        return balance;
    }

    public static String getGameRoleID() {
        String id;
        if (gameRoleInfo == null) {
            Log.e(logTag, "getGameRoleID but not call setGameRoleInfo error");
            // Unlike the other remembering getters, an unset info yields the literal text
            // "gameRoleId" here, not the remembered gameRoleId field.
            id = "gameRoleId";
        } else {
            id = gameRoleInfo.getGameRoleID();
            if (id == null || "".equals(id)) {
                Log.e(logTag, "gameRoleID is empty");
                id = gameRoleId;
            } else {
                gameRoleId = id;
            }
        }
        return id;
    }

    public static String getGameRoleLevel() {
        String level;
        if (gameRoleInfo == null) {
            Log.e(logTag, "getGameRoleLevel but not call setGameRoleInfo error");
            level = "0";
        } else {
            level = gameRoleInfo.getGameRoleLevel();
            if (level == null || "".equals(level)) {
                Log.e(logTag, "gameRoleLevel is empty");
                level = "0";
            }
        }
        return level;
    }

    public static String getGameRoleName() {
        String name;
        if (gameRoleInfo == null) {
            Log.e(logTag, "getGameRoleName but not call setGameRoleInfo error");
            name = gameRoleName;
        } else {
            name = gameRoleInfo.getGameRoleName();
            if (name == null || "".equals(name)) {
                Log.e(logTag, "gameRoleName is empty");
                name = gameRoleName;
            } else {
                gameRoleName = name;
            }
        }
        return name;
    }

    public static String getPartyName() {
        String name;
        if (gameRoleInfo == null) {
            Log.e(logTag, "getPartyName but not call setGameRoleInfo error");
            name = "";
        } else {
            name = gameRoleInfo.getPartyName();
            if (name == null || "".equals(name)) {
                Log.e(logTag, "partyName is empty");
                name = "";
            }
        }
        return name;
    }

    public static String getServerID() {
        String id;
        if (gameRoleInfo == null) {
            Log.e(logTag, "getServerID but not call setGameRoleInfo error");
            id = serverId;
        } else {
            id = gameRoleInfo.getServerID();
            // E.g. once a call has seen server ID "12", an info with an empty server ID returns
            // "12" again rather than "0".
            if (id == null || "".equals(id)) {
                Log.e(logTag, "serverID is empty");
                id = serverId;
            } else {
                serverId = id;
            }
        }
        return id;
    }

    public static String getServerName() {
        String name;
        if (gameRoleInfo == null) {
            Log.e(logTag, "getServerName but not call setGameRoleInfo error");
            name = serverName;
        } else {
            name = gameRoleInfo.getServerName();
            if (name == null || "".equals(name)) {
                Log.e(logTag, "serverName is empty");
                name = serverName;
            } else {
                serverName = name;
            }
        }
        return name;
    }

    public static String getVipLevel() {
        String level;
        if (gameRoleInfo == null) {
            Log.e(logTag, "getVipLevel but not call setGameRoleInfo error");
            level = "0";
        } else {
            level = gameRoleInfo.getVipLevel();
            if (level == null || "".equals(level)) {
                Log.e(logTag, "vipLevel is empty");
                level = "0";
            }
        }
        return level;

    }

    /**
     * Null is accepted and puts every getter back on its unset branch.
     */
    public static void setGameRoleInfo(GameRoleInfo info) {
        Log.d(logTag, "CheckGameRoleInfo setGameRoleInfo");
        gameRoleInfo = info;
    }

}
