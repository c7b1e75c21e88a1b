package com.sydedex.utils.zoomview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image of the full-screen image dialogs. The layouts only inflate it, so it adds nothing to
 * AppCompatImageView.
 */
public class ZoomageView extends AppCompatImageView {

    /**
     * Matches View's constructor for creation in code.
     */
    public ZoomageView(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, passing the attributes written in the layout.
     */
    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies the defaults.
     */
    public ZoomageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
