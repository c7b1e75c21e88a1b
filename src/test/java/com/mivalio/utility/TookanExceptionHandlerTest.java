/*
 * Verifies that once a screen has been set up, an uncaught exception opens a mail chooser. The
 * mail carries a crash report holding the exception, its cause and app_version 119. The same
 * throwable is then passed on to the handler that was the default before the screen installed its
 * own. The test replaces the JVM-wide default handler, so tearDown restores the one captured when
 * the test object was created.
 */
package com.mivalio.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mivalio.activity.FavLocationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class TookanExceptionHandlerTest {

    /**
     * Captured at construction, before the test installs its own default handler.
     */
    private final Thread.UncaughtExceptionHandler platformHandler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(platformHandler);
    }

    @Test
    public void anUncaughtExceptionOnAScreenOpensTheMailChooserWithTheReport() throws Exception {
        // The handler keeps the first screen's application; this test's is to be that one.
        Field instance = TookanExceptionHandler.class.getDeclaredField("tookanExceptionHandler");
        instance.setAccessible(true);
        // Passing null as the target works only because the field is static; clearing it drops any
        // handler instance an earlier test left behind.
        instance.set(null, null);
        Throwable[] passedOn = new Throwable[1];
        // Installed before the screen is built, so this lambda becomes the handler the crash
        // handler passes exceptions on to; the one-element array lets the lambda record what it
        // received.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn[0] = e);
        FavLocationActivity screen = Robolectric.buildActivity(FavLocationActivity.class).setup().get();

        RuntimeException crash = new RuntimeException("boom", new IllegalStateException("cause"));
        // Calls whatever handler is the default after the screen's setup, directly on this thread,
        // so the thread is not really killed and the assertions can run.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Crash Report", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String report = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(report.contains("java.lang.RuntimeException: boom"));
        assertTrue(report.contains("java.lang.IllegalStateException: cause"));
        assertTrue(report.contains("\"app_version\": \"119\""));
        assertSame(crash, passedOn[0]);
    }
}
