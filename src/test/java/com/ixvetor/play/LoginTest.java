/*
 * Tests the 360 login path through the game activity. Each login() call gives the login result as
 * JSON text. The tests check that text's fields and the GActivity.bIsLogin flag across login,
 * logout and a second login. The Matrix stub is made to answer function code 257 with a cancelled
 * or an empty sign-in, and the test checks that the game reports it as errno 1.
 */
package com.ixvetor.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvetor.g.GActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.GameStart;
import stubs.NativeGame;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends GameTest {

    @Test
    public void loginLogoutAndASecondAccount() throws Exception {
        JSONObject first = new JSONObject(login());
        assertEquals(0, first.getInt("errno"));
        assertEquals("0", first.getJSONObject("data").getString("userid"));
        String token = first.getJSONObject("data").getString("access_token");
        assertFalse(token.isEmpty());
        assertTrue(GActivity.bIsLogin);
        // The Matrix stub answers each real login with a new random UUID token, so identical text
        // shows this second call took no fresh sign-in while bIsLogin was true.
        assertEquals(first.toString(), new JSONObject(login()).toString());

        game.logout();
        // The logout result arrives asynchronously, so the test waits for the native side to
        // record one.
        GameStart.until(() -> !NativeGame.logoutResults.isEmpty());
        assertFalse(GActivity.bIsLogin);
        game.logout();
        shadowOf(Looper.getMainLooper()).idle();
        // The second logout, made while signed out, adds nothing: after the main looper idles,
        // there is still just the first, empty result.
        assertEquals(Arrays.asList(""), NativeGame.logoutResults);

        JSONObject second = new JSONObject(login());
        assertEquals(0, second.getInt("errno"));
        // The login after logout goes back to the SDK, so a new UUID token comes back.
        assertNotEquals(token, second.getJSONObject("data").getString("access_token"));
    }

    @Test
    public void aCancelledOrARefusedLoginGivesErrnoOne() throws Exception {
        GActivity.bIsLogin = false;
        // Function code 257 is the stub's login; errno -1 is a cancelled answer.
        Matrix.answerNext(257, "{\"errno\":-1}");
        assertEquals("{\"errno\":1}", login());
        // A reply with errno 0 but no access_token in data also gives errno 1.
        Matrix.answerNext(257, "{\"errno\":0,\"data\":{}}");
        assertEquals("{\"errno\":1}", login());
        assertTrue(Play.logged("Calrarex", "quick登录失败"));
        assertFalse(GActivity.bIsLogin);
    }
}
