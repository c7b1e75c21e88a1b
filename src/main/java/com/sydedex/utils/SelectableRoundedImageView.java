package com.sydedex.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The rounded image of a message's action card. The layouts only inflate it, so it adds nothing to
 * AppCompatImageView.
 */
public class SelectableRoundedImageView extends AppCompatImageView {

    /**
     * Matches View's constructor for creation in code.
     */
    public SelectableRoundedImageView(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, passing the attributes written in the layout.
     */
    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies the defaults.
     */
    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
