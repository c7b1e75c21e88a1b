package com.mivalio.utility;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text shown struck through, such as the amount before a discount.
 */
public class TextViewStrikeThrough extends AppCompatTextView {

    public TextViewStrikeThrough(Context context) {
        this(context, null);
    }

    public TextViewStrikeThrough(Context context, AttributeSet attrs) {
        super(context, attrs);
        // OR-ing the flag keeps the paint flags already set and adds only the line.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
