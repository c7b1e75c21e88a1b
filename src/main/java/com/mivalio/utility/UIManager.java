/*
 * Holds fixed theme settings behind getters, plus mutable static flags and a grid column count
 * that any caller can read or change. getMapStyle returns the dark map style resource because
 * isMapThemeLight is false.
 */
package com.mivalio.utility;

import com.mivalio.R;

public class UIManager {
    private static final int appTheme = 1;
    private static final int splashBackground = 0;
    private static final boolean isWhiteLabel = false;
    private static final boolean isMapThemeLight = false;
    public static int gridColumns = 2;
    public static boolean isPickup;
    public static boolean isSuperCategoryDataAvailable;
    public static boolean isGetSuperCategoriesInProgress;

    public static int getAppTheme() {
        return appTheme;
    }
    public static int getSplashBackground() {
        return splashBackground;
    }

    public static boolean isWhiteLabel(){
        return isWhiteLabel;
    }
    public static boolean isMapThemeLight(){
        return isMapThemeLight;
    }

    public static int getMapStyle() {
        return isMapThemeLight()? R.raw.map_style_light : R.raw.map_style_dark;
    }



}
