package com.mivalio.appdata;

import android.content.Context;

/**
 * The app's texts, read through one place.
 */
public class Restring {

    /**
     * An id with no string resource throws Resources.NotFoundException.
     */
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
