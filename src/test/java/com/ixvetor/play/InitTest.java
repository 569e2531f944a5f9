package com.ixvetor.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calrarex.juhe.bean.InitDataEntity;
import com.calrarex.juhe.common.ResourceUtil;
import com.calrarex.juhe.sdk.CalrarexSdk;
import com.ixvetor.g.GActivity;
import com.quicksdk.QuickSDK;
import com.quicksdk.notifier.InitNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.GameStart;
import stubs.UnionServer;

@RunWith(RobolectricTestRunner.class)
public class InitTest {

    @Test
    public void launchingTheGameInitialisesTheSdkWithTheServersConfigOnce() throws Exception {
        UnionServer server = UnionServer.start("Default");
        try {
            GActivity activity = GameStart.launch().get();
            GameStart.until(() -> ResourceUtil.getInstance().getSdkConfig() != null);

            InitDataEntity.InitResponData config = ResourceUtil.getInstance().getSdkConfig();
            assertEquals(1, config.getDeviceId());
            assertEquals("Default", config.getPaymentType());
            assertEquals("msdk-1001", config.getSdkSetting().getMSDKKey());
            assertTrue(Play.logged("Calrarex", "初始化成功"));

            InitNotifier notifier = QuickSDK.getInstance().getInitNotifier();
            CalrarexSdk.getInstance().init(activity, false, null);
            assertSame(notifier, QuickSDK.getInstance().getInitNotifier());
        } finally {
            server.stop();
        }
    }
}
