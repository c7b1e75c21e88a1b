package com.sydedex.record;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The microphone button of the message bar. The layouts only inflate it, so it adds nothing to
 * AppCompatImageView.
 */
public class RecordButton extends AppCompatImageView {

    /**
     * Matches View's constructor for creation in code.
     */
    public RecordButton(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, with the attributes written in the layout.
     */
    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies defaults.
     */
    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
