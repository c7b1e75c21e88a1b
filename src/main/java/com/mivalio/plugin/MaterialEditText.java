package com.mivalio.plugin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text with a floating label: the label names the field once text hides the hint.
 */
public class MaterialEditText extends AppCompatEditText {

    private CharSequence floatingLabelText;

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getFloatingLabelText() {
        return floatingLabelText;
    }

    public void setFloatingLabelText(CharSequence floatingLabelText) {
        this.floatingLabelText = floatingLabelText;
        // The label is also the content description, so accessibility services announce the
        // field's name.
        setContentDescription(floatingLabelText);
    }

    /**
     * Only sets the ordinary hint color, under this name.
     */
    public void setMetHintTextColor(int color) {
        setHintTextColor(color);
    }
}
