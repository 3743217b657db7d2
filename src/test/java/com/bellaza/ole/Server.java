package com.bellaza.ole;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test helper: the stand-in back end on a free port, with the app's host setting pointed at it. */
public final class Server {

    private static StubServer server;
    private static File serving;

    private Server() {
    }

    /** Starts the stand-in server (once) on the shipped data folder. */
    public static StubServer start() {
        return start(new File("stubs/server/data"));
    }

    /** Starts the stand-in server on the given data folder, stopping the one before. */
    public static synchronized StubServer start(File data) {
        if (server != null && !serving.equals(data)) {
            server.stop();
            server = null;
        }
        if (server == null) {
            try {
                server = StubServer.start(0, data);
                serving = data;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("ole.server", server.url());
        return server;
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
