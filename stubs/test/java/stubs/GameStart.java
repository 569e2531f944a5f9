/*
 * The start (test scope): starts the union server stand-in, launches GActivity under Robolectric
 * as a phone would, waits for the SDK's init, then plays the native game's opening, a login, and
 * prints what the native callbacks received. Run it with: mvn -q test -Dtest=GameStart
 * (-DpaymentType=AlipayApp makes the server answer another payment type).
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.calrarex.juhe.common.ResourceUtil;
import com.ixvetor.g.GActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GameStart {

    /** Launches GActivity on a device that has an ANDROID_ID, as a phone has. */
    public static ActivityController<GActivity> launch() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f2b9c8e1a7d4e60");
        return Robolectric.buildActivity(GActivity.class).setup();
    }

    /** Runs the main thread until done says so, for at most ten seconds. */
    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start() throws Exception {
        UnionServer server = UnionServer.start(System.getProperty("paymentType", "Default"));
        try {
            GActivity activity = launch().get();
            until(() -> ResourceUtil.getInstance().getSdkConfig() != null);
            activity.login(false);
            until(() -> !NativeGame.loginResults.isEmpty());
            System.out.println("nativeLoginResultCallback: " + NativeGame.loginResults);
        } finally {
            server.stop();
        }
    }
}
