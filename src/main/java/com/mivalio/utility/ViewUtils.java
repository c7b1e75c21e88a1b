/*
 * Sets a view's padding from dp values scaled by the screen density.
 */
package com.mivalio.utility;

import android.view.View;

/**
 * Small view helpers.
 */
public class ViewUtils {

    /**
     * Padding given in dp.
     */
    public static void setPadding(View view, int left, int top, int right, int bottom) {
        float density = view.getResources().getDisplayMetrics().density;
        // The cast truncates, so 5 dp at density 2.625 gives 13 px.
        view.setPadding((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
    }
}
