/*
 * Picks the backend base URL from a mode name kept in shared preferences. getServerUrl first
 * checks whether the stored name is the manual mode, which reads its URL from a separate
 * preference. Otherwise getCurrentAppMode picks a mode and writes its name back, so later reads
 * see the resolved value.
 */
package com.mivalio.appdata;

import android.content.Context;

import com.mivalio.utility.Prefs;

public class Config {

    private static AppMode getDefaultAppMode() {
        return AppMode.APP;
    }

    // Release builds always use the default mode; the resolved mode is stored back to preferences.
    private static AppMode getCurrentAppMode(Context context) {
        AppMode currentAppMode = isRelease() ? getDefaultAppMode() : getAppMode(context);
        setAppMode(context, currentAppMode.name());
        return currentAppMode;
    }

    public static String getServerUrl(Context context) {
        // The stored name is read before getCurrentAppMode can overwrite it, so a saved manual
        // mode still wins here; this match ignores case, unlike valueOf.
        if (getCurrentAppModeName(context).equalsIgnoreCase(AppMode.MANUAL.name())) {
            // If no manual code was saved, falls back to the APP URL.
            return Prefs.with(context).getString("app_manual_code", getDefaultAppMode().serverUrl);
        } else {
            return getCurrentAppMode(context).serverUrl;
        }
    }

    public static String getZohoServerUrl() {
        return "https://ip.service.example:8000/";
    }

    public static boolean isRelease() {
        return true;
    }

    static void setAppMode(Context context, String code) {
        Prefs.with(context).save("app_mode_v2", code);
    }

    private static AppMode getAppMode(Context context) {
        // valueOf needs an exact constant name and throws IllegalArgumentException for any other
        // stored string.
        return AppMode.valueOf(getCurrentAppModeName(context));
    }

    public static String getCurrentAppModeName(Context context) {
        return Prefs.with(context).getString("app_mode_v2", getDefaultAppMode().name());
    }

    public enum AppMode {
        APP("https://api.service.example/"),
        BETA("https://beta-api.service.example/"),
        DEV("https://dev.service.example:3008/"),
        TEST("https://test-api.service.example:444/"),
        NADEEM("https://dev1-api.service.example:444/"),
        NEHA("https://dev2-api.service.example:444/"),
        MANIK("https://dev3-api.service.example/"),
        ANKITA("https://dev4-api.service.example:444/"),
        SHUBHAM_TEST("https://test2-api.service.example:444/"),
        VAIBHAW("https://dev5-api.service.example:444/"),
        PRANAV("https://dev6-api.service.example/"),
        ANSHUL("https://dev7-api.service.example:444/"),
        /**
         * getServerUrl never returns this empty URL, because for this mode it reads the manual
         * preference instead.
         */
        MANUAL(""),
        ;

        private final String serverUrl;

        AppMode(String serverUrl) {
            this.serverUrl = serverUrl;
        }
    }

}
