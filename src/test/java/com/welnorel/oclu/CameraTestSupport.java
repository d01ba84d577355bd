package com.welnorel.oclu;

import android.os.Looper;

import com.welnorel.oclu.amba.AMBA;
import com.welnorel.oclu.stub.CameraStandIn;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test side of the camera link: the camera stand-in on 127.0.0.1:7878 and a fresh AMBA singleton.
 */
public class CameraTestSupport {

    /**
     * Starts the camera stand-in (once per JVM), shuts the AMBA singleton down and forgets it, so
     * the next AMBA.builder() makes a new one. Call it in @Before and @After.
     */
    public static void resetAmba() {
        CameraStandIn.ensureRunning();
        try {
            Field field = AMBA.class.getDeclaredField("ambProtocol");
            field.setAccessible(true);
            AMBA old = (AMBA) field.get(null);
            if (old != null) {
                old.shutDown();
            }
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds or timeoutMs pass; returns the condition.
     */
    public static boolean idleUntil(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call() || System.currentTimeMillis() > deadline) {
                return condition.call();
            }
            Thread.sleep(50);
        }
    }
}
