package com.sydedex.utils.showmoretextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The description of an agent's card. The layouts only inflate it, so it adds nothing to
 * AppCompatTextView.
 */
public class ShowMoreTextView extends AppCompatTextView {

    /**
     * Matches View's constructor for creation in code.
     */
    public ShowMoreTextView(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, passing the attributes written in the layout.
     */
    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies the defaults.
     */
    public ShowMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
