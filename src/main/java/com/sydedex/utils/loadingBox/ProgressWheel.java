package com.sydedex.utils.loadingBox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The spinning wheel shown while something loads. The layouts only inflate it, so it adds nothing
 * to View.
 */
public class ProgressWheel extends View {

    /**
     * Matches View's constructor for creation in code.
     */
    public ProgressWheel(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, with the layout's attributes.
     */
    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies the defaults.
     */
    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
