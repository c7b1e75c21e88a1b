package com.mivalio.dialog;

import android.app.Activity;

/**
 * A message with an OK button.
 */
public class AlertDialog {

    private final androidx.appcompat.app.AlertDialog dialog;

    private AlertDialog(Builder builder) {
        dialog = new androidx.appcompat.app.AlertDialog.Builder(builder.activity)
                .setMessage(builder.message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Activity activity;
        private String message;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog(this);
        }
    }
}
