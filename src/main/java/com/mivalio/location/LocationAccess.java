/*
 * Shows an OK/cancel dialog asking for location. OK starts the system location settings for a
 * result under REQUEST_LOCATION_SETTINGS, so the calling activity must check that code in
 * onActivityResult. Cancel only closes the dialog.
 */
package com.mivalio.location;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.mivalio.R;

/**
 * Asks the customer to turn location on; the settings screen answers with request code 501.
 */
public class LocationAccess {

    public static final int REQUEST_LOCATION_SETTINGS = 501;

    public static void showImproveAccuracyDialog(Activity activity) {
        // A null or finishing activity gets no dialog, because a window cannot be shown on it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.turn_on_location)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
