/*
 * Stand-in for the 360 game SDK, a sign-in and billing service that cannot be had here. Each
 * request is answered on the main thread by its intent's function_code: login and account switch
 * sign in with a fresh access token, pay answers unpaid, the quit screen answers that the player
 * chose to quit, and the rest get a plain reply. invokeActivity also starts the screen's intent,
 * as the SDK does. Only a test's own call to answerNext answers otherwise (a cancelled login, a
 * paid order, a dismissed quit screen).
 */
package com.qihoo.gamecenter.sdk.matrix;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Matrix {
    private static final Map<Integer, String> nextAnswers = new HashMap<Integer, String>();

    /**
     * A test's own call: the next request with this function code gets this reply.
     */
    public static void answerNext(int functionCode, String reply) {
        nextAnswers.put(functionCode, reply);
    }

    public static void init(Context context) {
    }

    public static void destroy(Context context) {
    }

    public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
        answer(intent, callback);
    }

    public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
        context.startActivity(intent);
        answer(intent, callback);
    }

    private static void answer(Intent intent, final IDispatcherCallback callback) {
        int functionCode = intent.getIntExtra("function_code", 0);
        String reply = nextAnswers.remove(functionCode);
        if (reply == null) {
            switch (functionCode) {
                case 257:
                case 258:
                    reply = "{\"errno\":0,\"data\":{\"access_token\":\"" + UUID.randomUUID() + "\"}}";
                    break;
                case 1025:
                    reply = "{\"error_code\":-1,\"error_msg\":\"unpaid\"}";
                    break;
                case 2050:
                    reply = "{\"which\":2}";
                    break;
                default:
                    reply = "{\"errno\":0,\"error_code\":0}";
            }
        }
        final String data = reply;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFinished(data);
            }
        });
    }
}
