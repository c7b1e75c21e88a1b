package com.sydedex.customLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page dots of the promotion dialog. The layouts only inflate it, so it adds nothing to View.
 */
public class HippoCircleIndicatorPager extends View {

    /**
     * All three constructors pass to View for inflation. With no drawing of its own it shows only
     * its background.
     */
    public HippoCircleIndicatorPager(Context context) {
        super(context);
    }

    public HippoCircleIndicatorPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HippoCircleIndicatorPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
