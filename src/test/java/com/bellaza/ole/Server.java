package com.bellaza.ole;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import stubserver.StubServer;

/** Test helper: the stand-in back end on a free port, with the app's host setting pointed at it. */
public final class Server {

    private static StubServer server;
    private static File serving;
    /** The app's Rx work scheduled and not run yet: a request's call, the delivery of its reply. */
    private static final Set<Runnable> PENDING = ConcurrentHashMap.newKeySet();

    static {
        RxJavaPlugins.setScheduleHandler(run -> {
            Runnable[] self = new Runnable[1];
            self[0] = () -> {
                try {
                    run.run();
                } finally {
                    PENDING.remove(self[0]);
                }
            };
            PENDING.add(self[0]);
            return self[0];
        });
    }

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

    /**
     * Runs the main looper (and its clock) until the condition holds, for at most ten seconds. A condition that can't
     * be read yet (its view not there) waits on; at the end the wait fails with what it last threw.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        RuntimeException seen = null;
        while (true) {
            try {
                if (condition.getAsBoolean()) {
                    break;
                }
                seen = null;
            } catch (RuntimeException e) {
                seen = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out", seen);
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

    /**
     * Runs the main looper until the app's requests and their replies are handled, for at most three
     * seconds (work dropped unrun is forgotten then), so that none reaches the next test's set-up.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 3000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!PENDING.isEmpty() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        PENDING.clear();
    }
}
