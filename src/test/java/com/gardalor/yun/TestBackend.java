package com.gardalor.yun;

import com.gardalor.yun.backend.BackendServer;
import com.gardalor.yun.config.ApiFactory;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * The stand-in backend for the tests: started once, on a free port of this machine, before the
 * app builds its HTTP client; the app's base-address setting points at it.
 */
public final class TestBackend {
    private static BackendServer server;

    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = new BackendServer();
                server.start(0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            System.setProperty(ApiFactory.BASE_URL_PROPERTY, server.baseUrl());
        }
        // ButterKnife drops clicks until a task it posted after the last click has run; a test
        // that ended right after a click never ran it, so each test starts with clicks taken.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return server;
    }

    /** Runs the main looper until the condition holds (the app's HTTP replies arrive on it). */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private TestBackend() {
    }
}
