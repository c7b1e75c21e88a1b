package com.mivalio.utility;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Small helpers the screens share.
 */
public class Utils {

    private static final long MULTIPLE_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    public static boolean internetCheck(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void snackBar(Activity activity, String message) {
        if (activity == null || message == null) {
            return;
        }
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public static void snackBar(Activity activity, int messageRes) {
        if (activity != null) {
            snackBar(activity, activity.getString(messageRes));
        }
    }

    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setEnabled(boolean enabled, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }

    public static void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * False for a tap that follows the last accepted one within half a second.
     */
    public static boolean preventMultipleClicks() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MULTIPLE_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean hasData(String text) {
        return !isEmpty(text);
    }

    public static String convertToTwoDecimal(double value) {
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    public static String getCurrencyCode() {
        return NumberFormat.getCurrencyInstance().getCurrency().getSymbol();
    }

    /**
     * The distance in meters between two points.
     */
    public static double getDistance(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
        float[] results = new float[1];
        Location.distanceBetween(fromLatitude, fromLongitude, toLatitude, toLongitude, results);
        return results[0];
    }

    public static String prettyJson(Object object) {
        return new GsonBuilder().setPrettyPrinting().create().toJson(object);
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
