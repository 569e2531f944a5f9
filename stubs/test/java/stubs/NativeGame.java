/*
 * Stand-in for the game's native library libtkdg (test scope): a Robolectric shadow of GActivity
 * that records what GActivity's native methods receive.
 */
package stubs;

import com.ixvetor.g.GActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@Implements(GActivity.class)
public class NativeGame extends ShadowActivity {
    public static final List<String> loginResults = new ArrayList<>();
    public static final List<String> logoutResults = new ArrayList<>();
    public static final List<String> inputs = new ArrayList<>();

    @Implementation
    protected static void nativeLoginResultCallback(String json) {
        loginResults.add(json);
    }

    @Implementation
    protected static void nativeLogoutResultCallback(String json) {
        logoutResults.add(json);
    }

    @Implementation
    protected static void InputHandler(int id, String text) {
        inputs.add(id + ":" + text);
    }
}
