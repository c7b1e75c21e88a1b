/*
 * Wraps the AndroidX alert dialog behind a builder. The builder collects the activity, message,
 * button text and listener, and build creates the platform dialog at once, so those values must be
 * set before build. show only displays that prebuilt dialog. Tapping the positive button calls the
 * listener, if one is set, with purpose 0 and a null bundle.
 */
package com.mivalio.dialog;

import android.app.Activity;
import android.os.Bundle;

/**
 * A message with an OK button; the listener hears the button.
 */
public class AlertDialog {

    public interface Listener {
        void performPostAlertAction(int purpose, Bundle backpack);
    }

    /**
     * Created in the constructor and reused by every show call.
     */
    private final androidx.appcompat.app.AlertDialog dialog;

    private AlertDialog(Builder builder) {
        // With no button text set, the system's OK string labels the button.
        dialog = new androidx.appcompat.app.AlertDialog.Builder(builder.activity)
                .setMessage(builder.message)
                .setPositiveButton(builder.button == null ? builder.activity.getString(android.R.string.ok) : builder.button,
                        (dialogInterface, which) -> {
                            if (builder.listener != null) {
                                builder.listener.performPostAlertAction(0, null);
                            }
                        })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Activity activity;
        private String message;
        private String button;
        private Listener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resource-id overloads resolve the string from the activity at the moment the builder
         * method is called, not at build.
         */
        public Builder message(int resId) {
            return message(activity.getString(resId));
        }

        public Builder button(String button) {
            this.button = button;
            return this;
        }

        public Builder button(int resId) {
            return button(activity.getString(resId));
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog(this);
        }
    }
}
