/*
 * Turns an uncaught throwable into a plain-text crash report covering its stack and its immediate
 * cause, plus app and device details from Dependencies. It opens an email chooser with that
 * report, then passes the throwable to the previously saved default handler. getInstance creates
 * one shared instance on first call, capturing the current default handler and the application
 * context into static fields read later by uncaughtException. The instance must be created before
 * it is installed as the default handler, or defaultUEH would capture itself.
 */
package com.mivalio.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.mivalio.appdata.Dependencies;

import java.util.HashMap;

/**
 * This define class for sending crash logs*/
public class TookanExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * All fields are static, so the handler and the application context it reports through live for
     * the whole process; no activity is kept.
     */
    private static Thread.UncaughtExceptionHandler defaultUEH;
    private static Context app;
    private static TookanExceptionHandler tookanExceptionHandler;

    private TookanExceptionHandler(Activity app) {
        defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        TookanExceptionHandler.app = app.getApplicationContext();
    }

    /**
     * Only the first activity's application context is ever stored; later calls return the same
     * instance.
     */
    public static TookanExceptionHandler getInstance(Activity activity) {
        if (tookanExceptionHandler == null)
            tookanExceptionHandler = new TookanExceptionHandler(activity);
        return tookanExceptionHandler;
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        final StringBuilder stringBuilder;
        StackTraceElement[] stackArray = e.getStackTrace();
        // Layout: e.toString() and a blank line, a stack header, each frame indented four spaces,
        // then a dashed footer; the cause section repeats that shape.
        stringBuilder = new StringBuilder(e.toString() + "\n\n");
        stringBuilder.append("--------- Stack trace ---------\n\n");
        for (StackTraceElement stackTraceElement : stackArray) {
            stringBuilder.append("    ").append(stackTraceElement.toString()).append("\n");
        }
        stringBuilder.append("-------------------------------\n\n");

        stringBuilder.append("--------- Cause ---------\n\n");
        // Only the immediate cause is written; causes deeper in the chain are not followed.
        Throwable cause = e.getCause();
        if (cause != null) {
            stringBuilder.append(cause.toString()).append("\n\n");
            for (StackTraceElement stackTraceElement : cause.getStackTrace()) {
                stringBuilder.append("    ").append(stackTraceElement.toString()).append("\n");
            }
        }
        stringBuilder.append("-------------------------------\n\n");

        // With no context the report is dropped and the saved handler is not called either.
        if (app == null) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("app_version", Dependencies.getAppVersionCode(app));
        map.put("app_device_type", Dependencies.getDeviceType(app));
        map.put("app_version", Dependencies.getAppVersionCode(app));
        map.put("device_os", Dependencies.getDeviceOSVersion());
        map.put("device_desc", Dependencies.getDeviceName());
        map.put("package_name", "com.ode.customer");
        map.put("store_version", Dependencies.getAppVersionName(app));
        Intent intent = new Intent(Intent.ACTION_SEND);
        String additionalInfo;
        // When a vendor id exists, it is appended to both subject and body; for example, id 42
        // gives the subject Crash Report Customer ID:42.
        if (Dependencies.getVendorID(app) == null)
            additionalInfo = "";
        else
            additionalInfo = " Customer ID:" + Dependencies.getVendorID(app);
        final String subject = "Crash Report" + additionalInfo;
        final String message = "Crash Logs: " + additionalInfo + "\n" + Utils.prettyJson(map) + "\n\n" + stringBuilder + "\n";

        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"crash.reports@example.com"});
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.setType("text/plain");

        // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on an application
        // context, not an activity.
        app.startActivity(Intent.createChooser(intent, "Send Crash To:").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Delegating after the chooser request lets the platform's default crash handling still
        // run.
        defaultUEH.uncaughtException(t, e);
    }
}
