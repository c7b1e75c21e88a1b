package com.sydedex.utils.swipetoshow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The row of a campaign, swiped to show its actions. The layouts only inflate it, so it adds
 * nothing to FrameLayout.
 */
public class SwipeHolder extends FrameLayout {

    /**
     * Matches View's constructor for creation in code.
     */
    public SwipeHolder(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, with the layout's attributes.
     */
    public SwipeHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies the defaults.
     */
    public SwipeHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
