package com.sydedex.utils.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The full-screen image of the image viewer. The layouts only inflate it, so it adds nothing to
 * AppCompatImageView.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Matches View's constructor for creation in code.
     */
    public PhotoView(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, with the layout's attributes.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies the defaults.
     */
    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
