package com.sydedex.langs;

import android.content.Context;

/**
 * The chat module's texts, read through one place.
 */
public class Restring {

    public static String getString(Context context, int resId) {
        // This is read from the context's resources, so the current locale picks the text.
        return context.getString(resId);
    }
}
