package com.dalrerio.skincare;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Points the app's settings at a free port of this machine before Robolectric creates the
 * Application; AppTestBase starts the stand-in server on that port.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        if (System.getProperty("skincare.server.port") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                String url = "http://localhost:" + socket.getLocalPort() + "/";
                System.setProperty("skincare.server.port", String.valueOf(socket.getLocalPort()));
                System.setProperty("skincare.api.url", url);
                System.setProperty("skincare.gank.url", url + "gank/api/v2/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
