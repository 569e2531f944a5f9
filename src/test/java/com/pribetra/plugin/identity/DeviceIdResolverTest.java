/*
 * Tests DeviceIdResolver's order of sources and its failure case. The first call has no id set
 * anywhere and throws ResolveException. Then the test sets both ANDROID_ID and a telephony device
 * id, and checks which of the two comes back.
 */
package com.pribetra.plugin.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pribetra.plugin.exception.ResolveException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resolver's branches; the plain ANDROID_ID case is in LibraryPartsTest, in a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdResolverTest {

    @Test
    public void everyLoaderFailingCachesNothingThenTheTelephonyIdComesFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With neither ANDROID_ID nor a telephony id set, resolution fails with ResolveException.
        assertThrows(ResolveException.class, () -> DeviceIdResolver.getDeviceId(context, false));

        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c8e1a7d4e60");
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234567890123");
        // The telephony id wins over ANDROID_ID. Getting a value at all also shows that the failed
        // first call cached nothing.
        assertEquals("861234567890123", DeviceIdResolver.getDeviceId(context, false));
    }
}
