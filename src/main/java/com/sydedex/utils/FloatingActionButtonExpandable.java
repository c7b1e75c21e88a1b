package com.sydedex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The new-conversation button of the channel list. The layouts only inflate it, so it adds nothing
 * to FrameLayout.
 */
public class FloatingActionButtonExpandable extends FrameLayout {

    /**
     * Matches View's constructor for creation in code.
     */
    public FloatingActionButtonExpandable(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, passing the attributes written in the layout.
     */
    public FloatingActionButtonExpandable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies the defaults.
     */
    public FloatingActionButtonExpandable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
