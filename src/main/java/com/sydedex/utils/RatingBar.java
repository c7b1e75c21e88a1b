package com.sydedex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The rating row of the feedback dialog. The layouts only inflate it, so it adds nothing to
 * LinearLayout.
 */
public class RatingBar extends LinearLayout {

    /**
     * Matches View's constructor for creation in code.
     */
    public RatingBar(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, with the layout's attributes.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies defaults.
     */
    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
