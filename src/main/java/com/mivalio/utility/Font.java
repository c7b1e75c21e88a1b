package com.mivalio.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Typefaces for the catalogue's text styles: 1 bold, 2 italic, 3 bold italic; any other style is
 * the regular face.
 */
public class Font {

    /**
     * The context is not read. Any style outside 1 to 3, including 0 and negative values, gives
     * the regular face.
     */
    public static Typeface getTypeFaceNLevel(Context context, int style) {
        switch (style) {
            case 1:
                return Typeface.DEFAULT_BOLD;
            case 2:
                return Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
            case 3:
                return Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
            default:
                return Typeface.DEFAULT;
        }
    }

    public static Typeface getRegular(Context context) {
        return Typeface.DEFAULT;
    }

    public static Typeface getBold(Context context) {
        return Typeface.DEFAULT_BOLD;
    }

    /**
     * Sets the face of style 0 (bold) or any other style (regular) on the views.
     */
    public static void bind(Context context, int style, TextView... views) {
        // An empty views array changes nothing. Every view gets the same face.
        for (TextView view : views) {
            view.setTypeface(style == 0 ? getBold(context) : getRegular(context));
        }
    }
}
