package com.sydedex.utils.hippoHeaderBehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The profile header holding the name and its second line. The layouts only inflate it, so it adds
 * nothing to LinearLayout.
 */
public class HippoHeaderView extends LinearLayout {

    /**
     * Matches View's constructor for creation in code.
     */
    public HippoHeaderView(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, passing the attributes written in the layout.
     */
    public HippoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies the defaults.
     */
    public HippoHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
