package com.dalrerio.skincare;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against one stand-in server on a free port of this machine; the
 * settings point the app and the gank domain at it before the Application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final StubServer SERVER = startServer();

    private static StubServer startServer() {
        StubServer server = new StubServer(0);
        server.start();
        System.setProperty("skincare.api.url", server.getBaseUrl());
        System.setProperty("skincare.gank.url", server.getBaseUrl() + "gank/api/v2/");
        return server;
    }

    /** Runs the main looper until the condition holds: requests run on io threads and answer on main. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, false);
    }
}
