/*
 * Drives the SDK in three unready states: calls before any init, a GActivity that never went
 * through onCreate, and a launch whose init request gets no answer. Each case is checked by the
 * log line, dialog or toast it leaves behind.
 */
package com.ixvetor.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import com.calrarex.juhe.sdk.CalrarexSdk;
import com.ixvetor.g.GActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.GameStart;

/** The SDK before it is initialised, and an init that the union server never answers. */
@RunWith(RobolectricTestRunner.class)
public class BeforeInitTest {

    @Test
    public void refusalsBeforeInitTheGamesOwnExitDialogAFailedInitAndPayBeforeLogin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalrarexSdk.getInstance().login(activity, null);
        assertTrue(Play.logged("Calrarex", "用户未初始化Sdk"));
        CalrarexSdk.getInstance().pay(activity, new Bundle(), null);
        assertTrue(Play.logged("Calrarex", "sdk未初始化，不能支付！"));

        // Without the SDK's quit screen the game asks itself, then goes to the SDK's exit.
        GActivity unready = Robolectric.buildActivity(GActivity.class).get();
        unready.showToolbar(true);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the positive button posted, so the started activity
        // with its function_code extra exists before the next line reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2050, shadowOf(unready).getNextStartedActivity().getIntExtra("function_code", 0));

        // No union server is listening.
        GActivity game = GameStart.launch().get();
        // Waits for init's failure log; with init failed no login happens, so the payment below
        // must be refused with the not-logged-in toast.
        GameStart.until(() -> Play.logged("Calrarex", "初始化失败"));
        assertTrue(Play.logged("Calrarex", "初始化失败"));

        game.payment(Play.payment("元宝x60", "6.0", "60.0"));
        assertEquals("sdk未登录，不能支付！", ShadowToast.getTextOfLatestToast());
    }
}
