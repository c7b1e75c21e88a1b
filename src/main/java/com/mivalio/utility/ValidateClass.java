package com.mivalio.utility;

import android.app.Activity;
import android.widget.EditText;

/**
 * Checks a screen's fields, showing the error on the field that fails.
 */
public class ValidateClass {

    private final Activity activity;

    public ValidateClass(Activity activity) {
        this.activity = activity;
    }

    /**
     * True, with the message shown on the field, when the field is empty.
     */
    public boolean genericEmpty(EditText editText, String message) {
        // Whitespace-only text counts as empty. Focus moves to the failing field so its error
        // shows.
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(message);
            editText.requestFocus();
            return true;
        }
        return false;
    }
}
