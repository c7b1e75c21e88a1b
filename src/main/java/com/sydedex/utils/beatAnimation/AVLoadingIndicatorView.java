package com.sydedex.utils.beatAnimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The animated dots shown while the other side types or an image loads. The layouts only inflate
 * it, so it adds nothing to View.
 */
public class AVLoadingIndicatorView extends View {

    /**
     * Matches View's constructor for creation in code.
     */
    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, passing the attributes written in the layout.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies the defaults.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
