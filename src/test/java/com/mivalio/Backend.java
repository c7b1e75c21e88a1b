package com.mivalio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.mivalio.utility.Prefs;
import com.mivalio.utility.Utils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Test helper: the backend stand-in on 127.0.0.1 with the app's settings pointing at it, and a
 * wait that runs the main looper until the app has had its answers.
 */
public class Backend {

    public static final String ACCESS_TOKEN = "customer-token-1";

    public static BackendServer start(String accessToken) throws Exception {
        // Cleared first, or a tap kept from an earlier test could be dropped as a double tap.
        clearTapGuard();
        // Port 0 takes any free port; callers read the real address from getUrl.
        BackendServer server = new BackendServer("stubs/backend/data.json", 0).start();
        Context context = RuntimeEnvironment.getApplication();
        Prefs.with(context).save("app_mode_v2", "MANUAL");
        Prefs.with(context).save("app_manual_code", server.getUrl());
        Prefs.with(context).save("access_token", accessToken);
        return server;
    }

    /**
     * Forgets the app's last tap: its double-tap guard keeps it in a static that outlives the test,
     * while each test's clock starts again.
     */
    public static void clearTapGuard() throws Exception {
        // Reflection, since the field isn't public.
        Field lastClickTime = Utils.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, 0);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A ten-second ceiling on real time, since the answers come from another thread.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs everything queued on the main looper, including the answers the HTTP clients
            // post there.
            shadowOf(Looper.getMainLooper()).idle();
            // Gives the request thread time to answer before the next pass.
            Thread.sleep(20);
        }
        // One last pass, so a condition met during the final sleep still counts; otherwise the
        // test fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
