/*
 * Checks that the launch done in GameTest stores the init reply's config, with device id, payment
 * type and key, and logs success. It also checks that a second init call leaves QuickSDK's init
 * notifier as it was.
 */
package com.ixvetor.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calrarex.juhe.bean.InitDataEntity;
import com.calrarex.juhe.common.ResourceUtil;
import com.calrarex.juhe.sdk.CalrarexSdk;
import com.quicksdk.QuickSDK;
import com.quicksdk.notifier.InitNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitTest extends GameTest {

    @Test
    public void launchingTheGameInitialisesTheSdkWithTheServersConfigOnce() {
        InitDataEntity.InitResponData config = ResourceUtil.getInstance().getSdkConfig();
        assertEquals(1, config.getDeviceId());
        assertEquals("Default", config.getPaymentType());
        assertEquals("msdk-1001", config.getSdkSetting().getMSDKKey());
        assertTrue(Play.logged("Calrarex", "初始化成功"));

        InitNotifier notifier = QuickSDK.getInstance().getInitNotifier();
        // A repeated init must not register a new notifier; assertSame compares identity, not
        // content.
        CalrarexSdk.getInstance().init(game, false, null);
        assertSame(notifier, QuickSDK.getInstance().getInitNotifier());
    }
}
