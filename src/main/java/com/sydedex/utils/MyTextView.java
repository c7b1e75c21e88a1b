package com.sydedex.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The message of a multiple-choice reply. The layouts only inflate it, so it adds nothing to
 * AppCompatTextView.
 */
public class MyTextView extends AppCompatTextView {

    /**
     * Matches View's constructor for creation in code.
     */
    public MyTextView(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, with the layout's attributes.
     */
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies the defaults.
     */
    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
