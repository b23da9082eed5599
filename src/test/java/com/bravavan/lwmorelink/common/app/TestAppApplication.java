package com.bravavan.lwmorelink.common.app;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in tests: starts the replacement server in this JVM and points the app's server
 * setting at it before the app's own Application sets itself up.
 */
public class TestAppApplication extends AppApplication {

    private static BackendServer sServer;

    public static synchronized BackendServer server() {
        if (sServer == null) {
            sServer = BackendServer.start(0);
            System.setProperty("lwmorelink.server", "http://127.0.0.1:" + sServer.port() + "/");
        }
        return sServer;
    }

    /** Runs the main looper until the condition holds: replies arrive from OkHttp's threads. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void onCreate() {
        server();
        super.onCreate();
    }
}
