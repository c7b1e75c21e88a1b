package com.sydedex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The linear root of the chat screen. The layouts only inflate it, so it adds nothing to
 * LinearLayout.
 */
public class CustomLinear extends LinearLayout {

    /**
     * Matches View's constructor for creation in code.
     */
    public CustomLinear(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, with the layout's attributes.
     */
    public CustomLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies defaults.
     */
    public CustomLinear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
