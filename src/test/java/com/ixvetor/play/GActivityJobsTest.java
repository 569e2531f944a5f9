package com.ixvetor.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.calrarex.juhe.common.ResourceUtil;
import com.calrarex.juhe.sdk.CalrarexSdk;
import com.ixvetor.g.GActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.quicksdk.apiadapter.qh.ActivityAdapter;
import com.quicksdk.apiadapter.qh.CheckGameRoleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.Hashtable;

import stubs.GameStart;
import stubs.NativeGame;

/** GActivity's jobs besides login and payment, called as the native game calls them. */
@RunWith(RobolectricTestRunner.class)
public class GActivityJobsTest extends GameTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void theSubmittedRoleIsWhatTheSdkAndThe360PayScreenUse() {
        Hashtable<String, String> role = new Hashtable<>();
        role.put("createrole", "1");
        role.put("serverid", "5.0");
        role.put("servername", "s5");
        role.put("nickname", "lancer");
        role.put("userid", "78.9");
        role.put("level", "9.0");
        role.put("viplevel", "3.0");
        game.showCenter(role);
        assertTrue(GActivity.isCreateRole);
        assertEquals("78", CheckGameRoleInfo.getGameRoleID());
        assertEquals("10", CheckGameRoleInfo.getGameRoleLevel());
        assertEquals("5", CheckGameRoleInfo.getServerID());
        assertEquals("无党派", CheckGameRoleInfo.getPartyName());

        login();
        game.payment(Play.payment("元宝x60", "6.0", "60.0"));
        GameStart.until(() -> Play.logged("g", "支付失败"));
        Intent pay = shadowOf(game).getNextStartedActivity();
        assertEquals("lancer", pay.getStringExtra("app_user_name"));
        assertEquals("78", pay.getStringExtra("app_user_id"));
    }

    @Test
    public void exitThroughTheSdksQuitScreenFinishesAndEndsTheProcess() throws Exception {
        assertTrue(CalrarexSdk.getInstance().isExistDialog());
        String status = Play.exitStatusOf(() -> {
            game.showToolbar(false);
            idle();
        });
        assertEquals("0", status);
        assertTrue(game.isFinishing());
    }

    @Test
    public void aDismissedQuitScreenKeepsPlayingAndHoldsIntentsBackUntilTheActivityStops() {
        controller.pause().stop().restart().resume();
        Matrix.answerNext(2050, "{\"which\":0}");
        game.showToolbar(false);
        idle();
        assertFalse(game.isFinishing());

        controller.newIntent(new Intent());
        assertEquals(0, Play.count(ActivityAdapter.logTag, "onNewIntent"));
        controller.pause().stop();
        controller.newIntent(new Intent());
        assertEquals(1, Play.count(ActivityAdapter.logTag, "onNewIntent"));
    }

    @Test
    public void theInputDialogReportsTheTypedTextCappedOrNothingOnCancel() {
        NativeGame.inputs.clear();
        game.showInputView("名字", "输入名字", "", 5);
        idle();
        EditText input = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        input.setText("dragonfly");
        click(DialogInterface.BUTTON_POSITIVE);
        game.showInputView("名字", "输入名字", "", 5);
        idle();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("1:drago", "0:"), NativeGame.inputs);
    }

    @Test
    public void theMessageDialogsButtonEndsTheProcess() throws Exception {
        game.showMsg("服务器维护中", true);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("服务器维护中", shadowOf(dialog).getMessage().toString());
        assertEquals("0", Play.exitStatusOf(() -> click(DialogInterface.BUTTON_POSITIVE)));
    }

    @Test
    public void localNotificationsAreScheduledAndCancelled() {
        game.addLocalNotifications("", "体力已满", 60, 7, 0);
        game.addLocalNotifications("", "每日签到", 3600, 8, 86400000);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));
        assertEquals(2, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm daily = alarms.getScheduledAlarms().stream()
                .filter(alarm -> alarm.getIntervalMs() == 86400000).findFirst().get();
        Intent shown = shadowOf(daily.operation).getSavedIntent();
        assertEquals("wushenz", shown.getStringExtra("title"));
        assertEquals("每日签到", shown.getStringExtra("text"));

        game.removeLocalNotifications(7);
        assertEquals(1, alarms.getScheduledAlarms().size());
        game.cancelAllLocalNotifications();
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void deviceQueries() {
        String deviceId = game.getDeviceID();
        assertTrue(deviceId.matches("[0-9a-f]{32}"));
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6071");
        assertNotEquals(deviceId, game.getDeviceID());
        assertEquals("900150983cd24fb0d6963f7d28e17f72", GActivity.getMD5("abc"));
        assertEquals(Build.MODEL, game.getDeviceModel());
        assertEquals("qh", game.getConfigString("quicksdk_channel_name", "none"));
        assertEquals("none", game.getConfigString("no_such_key", "none"));
        assertFalse(game.containsEmoji("你好, hero"));
        assertTrue(game.containsEmoji("gg\uD83D\uDE00"));
        assertTrue(game.containsEmoji("a\u0001b"));

        WifiManager wifi = (WifiManager) game.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("3c:a0:67:11:22:33");
        shadowOf(wifi).setConnectionInfo(info);
        wifi.setWifiEnabled(true);
        assertEquals("3c:a0:67:11:22:33", game.getMacAddress());
        wifi.setWifiEnabled(false);
        assertEquals("00:00:00:00:00:00", game.getMacAddress());
    }

    @Test
    public void theWaitDialogIsHiddenOnRequest() {
        game.m_waitDialog.show();
        game.hideWaitDialog();
        assertFalse(game.m_waitDialog.isShowing());
        game.m_waitDialog.show();
        game.hideUI();
        assertFalse(game.m_waitDialog.isShowing());
        game.m_waitDialog.show();
        game.showWait(true, "加载中");
        assertTrue(game.m_waitDialog.isShowing());
        game.showWait(false, "");
        assertFalse(game.m_waitDialog.isShowing());
    }

    @Test
    public void lifecycleReachesTheChannelAndDestroyEndsIt() {
        game.startActivityForResult(new Intent(game, GActivity.class), 7);
        shadowOf(game).receiveResult(new Intent(game, GActivity.class), GActivity.RESULT_OK, null);
        controller.pause().stop().restart().resume();
        for (String call : new String[] {"onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart",
                "onActivityResult"}) {
            assertTrue(call, Play.logged(ActivityAdapter.logTag, call));
        }
        assertTrue(ActivityAdapter.getResId("app_name", "string") != 0);
        controller.pause().stop().destroy();
        assertTrue(Play.logged(ActivityAdapter.logTag, "onDestroy"));
        assertThrows(NullPointerException.class, () -> ActivityAdapter.getResId("app_name", "string"));
    }

    @Test
    public void theSdkAnswersItsSettings() {
        assertEquals(15, CalrarexSdk.getInstance().getChannelId());
        assertEquals("72391045", CalrarexSdk.getInstance().getProductCode());
        assertTrue(ResourceUtil.getInstance().isInitialized());
    }
}
