package com.sydedex.customLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The bubble of a chat message. The layouts only inflate it, so it adds nothing to RelativeLayout.
 */
public class ChatRelativeLayout extends RelativeLayout {

    /**
     * All three constructors pass to RelativeLayout so the view inflates from XML with or without
     * a style.
     */
    public ChatRelativeLayout(Context context) {
        super(context);
    }

    public ChatRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
