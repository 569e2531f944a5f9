package com.ixvetor.play;

import com.calrarex.juhe.common.ResourceUtil;
import com.ixvetor.g.GActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

import stubs.GameStart;
import stubs.NativeGame;
import stubs.UnionServer;

/** A launched game whose SDK has initialised against the union server stand-in. */
abstract class GameTest {
    UnionServer server;
    ActivityController<GActivity> controller;
    GActivity game;

    /**
     * Subclasses override this so the server answers init with another payment type.
     */
    String paymentType() {
        return "Default";
    }

    @Before
    public void launch() throws Exception {
        // Started before launch so that the SDK's init request reaches it.
        server = UnionServer.start(paymentType());
        controller = GameStart.launch();
        game = controller.get();
        // Init answers asynchronously; this waits until its config has been stored.
        GameStart.until(() -> ResourceUtil.getInstance().getSdkConfig() != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Logs in as the native game does and returns what nativeLoginResultCallback got. */
    String login() {
        // Counted before the call, so a result from an earlier login is not taken for this one.
        int before = NativeGame.loginResults.size();
        game.login(false);
        GameStart.until(() -> NativeGame.loginResults.size() > before);
        return NativeGame.loginResults.get(NativeGame.loginResults.size() - 1);
    }
}
