package com.sydedex.utils.swipeLayout.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of the image viewer, which is swiped to close. The layouts only inflate it, so it adds
 * nothing to FrameLayout.
 */
public class SwipeableLayout extends FrameLayout {

    /**
     * Matches View's constructor for creation in code.
     */
    public SwipeableLayout(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, passing the attributes written in the layout.
     */
    public SwipeableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies the defaults.
     */
    public SwipeableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
