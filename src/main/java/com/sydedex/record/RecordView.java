package com.sydedex.record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The voice recording bar of the message bar. The layouts only inflate it, so it adds nothing to
 * RelativeLayout.
 */
public class RecordView extends RelativeLayout {

    /**
     * Matches View's constructor for creation in code.
     */
    public RecordView(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one, with the layout's attributes.
     */
    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when a style attribute supplies the defaults.
     */
    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
