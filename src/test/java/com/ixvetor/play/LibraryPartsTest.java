/*
 * Exercises the device id resolver, the loading dialog, the channel's extend functions and
 * resource lookup against a launched, initialised game, each through the entry point its outside
 * caller uses.
 */
package com.ixvetor.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.widget.TextView;

import com.calrarex.juhe.dialog.LoadingDialog;
import com.g.WMSDK.R;
import com.pribetra.plugin.identity.DeviceIdResolver;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.quicksdk.apiadapter.qh.ActivityAdapter;
import com.quicksdk.apiadapter.qh.ExtendAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.GameStart;
import stubs.NativeGame;

/** The library parts, each called as its outside caller calls it. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest extends GameTest {

    @Test
    public void theDeviceIdOfADeviceWithAnAndroidIdIsKeptForTheProcess() throws Exception {
        assertEquals("5f2b9c8e1a7d4e60", DeviceIdResolver.getDeviceId(game, false));
        // Changing ANDROID_ID after the first lookup must not change the answer, which shows the
        // first resolved id is kept for the process.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6071");
        assertEquals("5f2b9c8e1a7d4e60", DeviceIdResolver.getDeviceId(game, false));
    }

    @Test
    public void theLoadingDialogShowsItsLayoutAndSkipsDismissWhenTheActivityFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity, 0, null);
        dialog.show();
        assertEquals("加载中…", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        dialog.dismiss();
        assertFalse(dialog.isShowing());

        dialog.show();
        // Once the activity is finishing, dismiss does nothing, so the dialog still reports
        // showing.
        activity.finish();
        dialog.dismiss();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void switchingAccountLogsTheNewUserInThroughTheGamesListener() throws Exception {
        String token = new JSONObject(login()).getJSONObject("data").getString("access_token");
        int logouts = NativeGame.logoutResults.size();
        // Function 107 returns an empty string at once. The logout reaches the native game later,
        // hence the wait, and the started activity carries function_code 258.
        assertEquals("", ExtendAdapter.getInstance().callFunction(game, 107));
        GameStart.until(() -> NativeGame.logoutResults.size() > logouts);
        assertEquals(258, shadowOf(game).getNextStartedActivity().getIntExtra("function_code", 0));
        assertNotEquals(token, new JSONObject(login()).getJSONObject("data").getString("access_token"));
        // Queues an answer with empty data for the next 258 request, so the following switch's
        // login fails and logs the quick login failure.
        Matrix.answerNext(258, "{\"errno\":0,\"data\":{}}");
        ExtendAdapter.getInstance().callFunction(game, 107);
        GameStart.until(() -> Play.logged("Calrarex", "quick登录失败"));
        assertTrue(Play.logged("Calrarex", "quick登录失败"));

        // Function 102 is supported and returns an empty string, while 101 is reported
        // unsupported.
        assertEquals("", ExtendAdapter.getInstance().callFunction(game, 102));
        assertTrue(ExtendAdapter.getInstance().isFunctionSupported(102));
        assertFalse(ExtendAdapter.getInstance().isFunctionSupported(101));
    }

    @Test
    public void theChannelFindsShippedResourcesByName() {
        // getResId returns the id the app's resources give for a name and type, and 0 when nothing
        // matches, as getIdentifier does.
        assertEquals(0x7f030004, ActivityAdapter.getResId("calrarex_juhe_pay", "layout"));
        assertEquals(0, ActivityAdapter.getResId("no_such_layout", "layout"));
    }
}
