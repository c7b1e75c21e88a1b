/*
 * Shows a single-choice list dialog built from the builder's options, with the current option
 * pre-checked. Picking a row dismisses the dialog and passes the picked string to the listener in
 * a bundle. Cancelling, for example with back or an outside tap, calls the listener's negative
 * callback instead. A listener must be set before build, since both callbacks call it.
 */
package com.mivalio.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of options to choose one from, the current one checked; the choice comes back as
 * "selected_value".
 */
public class BottomOptionChooser {

    public interface Listener {
        void performPostAlertAction(Bundle data);

        void performNegativeAlertAction();
    }

    private final AlertDialog dialog;

    private BottomOptionChooser(Builder builder) {
        // A null list becomes an empty list, so the dialog still builds, with no rows.
        List<String> options = builder.list == null ? new ArrayList<>() : builder.list;
        dialog = new AlertDialog.Builder(builder.activity)
                .setSingleChoiceItems(new ArrayAdapter<>(builder.activity, android.R.layout.simple_list_item_single_choice, options),
                        options.indexOf(builder.selectedOption), (dialogInterface, which) -> {
                            dialogInterface.dismiss();
                            Bundle data = new Bundle();
                            // which is the tapped row's index in the same list the adapter shows,
                            // so get returns the shown string.
                            data.putString("selected_value", options.get(which));
                            builder.listener.performPostAlertAction(data);
                        })
                .setOnCancelListener(dialogInterface -> builder.listener.performNegativeAlertAction())
                .create();
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Activity activity;
        private List<String> list;
        private String selectedOption;
        private Listener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setList(List<String> list) {
            this.list = list;
            return this;
        }

        public Builder setSelectedOption(String selectedOption) {
            this.selectedOption = selectedOption;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public BottomOptionChooser build() {
            return new BottomOptionChooser(this);
        }
    }
}
