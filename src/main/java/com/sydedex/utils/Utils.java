package com.sydedex.utils;

import android.os.SystemClock;

/**
 * The chat module's helpers.
 */
public class Utils {

    private static final long CLICK_INTERVAL = 1000;
    /**
     * Starts one interval back, so the very first click passes even when the clock reads zero.
     */
    private static long lastClickTime = -CLICK_INTERVAL;

    /**
     * True unless the last click came less than a second ago.
     */
    public static boolean preventMultipleClicks() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
