/*
 * Checks, with the Robolectric application as context, that the server URL follows the stored app
 * mode. It gives the release default at first, the address saved under app_manual_code once the
 * mode is MANUAL, and the default again for BETA, whose reported mode name is APP. It also checks
 * that a string and the map style resolve to the values the app is built with.
 */
package com.mivalio.appdata;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.mivalio.R;
import com.mivalio.utility.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedManualModeGivesTheSavedUrlOtherwiseTheReleaseDefault() {
        assertEquals("https://api.service.example/", Config.getServerUrl(context));

        Config.setAppMode(context, "MANUAL");
        Prefs.with(context).save("app_manual_code", "http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/", Config.getServerUrl(context));

        Config.setAppMode(context, "BETA");
        assertEquals("https://api.service.example/", Config.getServerUrl(context));
        assertEquals("APP", Config.getCurrentAppModeName(context));
    }

    @Test
    public void resourcesComeFromTheBuiltApk() {
        assertEquals("Customer", context.getString(R.string.app_name));
        assertEquals(R.raw.map_style_dark, com.mivalio.utility.UIManager.getMapStyle());
    }
}
