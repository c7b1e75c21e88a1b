package com.sydedex.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The search field of a ticket form. The layouts only inflate it, so it adds nothing to
 * AppCompatAutoCompleteTextView.
 */
public class InstantAutoComplete extends AppCompatAutoCompleteTextView {

    /**
     * Matches View's constructor for creation in code.
     */
    public InstantAutoComplete(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, passing the attributes written in the layout.
     */
    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies the defaults.
     */
    public InstantAutoComplete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
