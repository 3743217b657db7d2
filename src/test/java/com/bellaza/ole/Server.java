package com.bellaza.ole;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helper: the stand-in back end on a free port, with the app's host setting pointed at it.
 * One server runs for each data folder and stays up, so that a request still under way from an
 * earlier test reaches the server it was sent to.
 */
public final class Server {

    private static final Map<File, StubServer> servers = new HashMap<>();

    private Server() {
    }

    /** Starts the stand-in server on the shipped data folder. */
    public static StubServer start() {
        return start(new File("stubs/server/data"));
    }

    /**
     * Points the app at the stand-in server of the given data folder, starting it the first time, and
     * forgets the requests it saw before.
     */
    public static synchronized StubServer start(File data) {
        StubServer server = servers.get(data.getAbsoluteFile());
        if (server == null) {
            try {
                server = StubServer.start(0, data);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            servers.put(data.getAbsoluteFile(), server);
        }
        server.requests().clear();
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
