package com.sydedex.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the channel screens. The layouts only inflate it, so it adds nothing to ViewPager.
 */
public class CustomViewPager extends ViewPager {

    /**
     * For creation in code.
     */
    public CustomViewPager(Context context) {
        super(context);
    }

    /**
     * ViewPager has only these two constructors; the inflater uses this one.
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
