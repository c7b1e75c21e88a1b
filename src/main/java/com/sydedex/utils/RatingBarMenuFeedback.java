package com.sydedex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The rating row of an agent's card. The layouts only inflate it, so it adds nothing to
 * LinearLayout.
 */
public class RatingBarMenuFeedback extends LinearLayout {

    /**
     * Matches View's constructor for creation in code.
     */
    public RatingBarMenuFeedback(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, with the layout's attributes.
     */
    public RatingBarMenuFeedback(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies the defaults.
     */
    public RatingBarMenuFeedback(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
