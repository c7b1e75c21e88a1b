/*
 * Keeps at most one blocking progress dialog app-wide in a static field. show first dismisses any
 * current one, then shows a new uncancelable spinner unless the activity is finishing. dismiss
 * hides it and clears the field.
 */
package com.mivalio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * The one progress dialog shown while a request runs.
 */
public class ProgressDialog {

    private static Dialog dialog;

    public static void show(Activity activity) {
        dismiss();
        if (activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // Dismissing can throw when the dialog's window is no longer attached; the error is
            // printed and the field is still cleared.
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        dialog = null;
    }
}
