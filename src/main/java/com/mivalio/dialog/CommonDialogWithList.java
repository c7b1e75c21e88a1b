/*
 * Shows a titled plain list dialog for the activity given to with; each show call builds and
 * displays a new dialog.
 */
package com.mivalio.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/**
 * A titled list of choices; the listener hears the one picked.
 */
public class CommonDialogWithList {

    public interface Listener {
        void onItemSelected(int position, String item);
    }

    private final Activity activity;

    private CommonDialogWithList(Activity activity) {
        this.activity = activity;
    }

    public static CommonDialogWithList with(Activity activity) {
        return new CommonDialogWithList(activity);
    }

    public void show(String title, ArrayList<String> items, Listener listener) {
        // The array keeps the list's order, so the tapped index maps back to the same entry in
        // items, and the listener gets both.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), (dialog, which) -> listener.onItemSelected(which, items.get(which)))
                .show();
    }
}
