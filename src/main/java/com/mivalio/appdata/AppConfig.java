package com.mivalio.appdata;

import android.content.Context;

import com.google.gson.Gson;
import com.mivalio.models.appConfiguration.Datum;
import com.mivalio.utility.Prefs;

/**
 * The app configuration that fetch_app_configuration gives at start: one entry per form
 * (workflow); the first is the one the app books with.
 */
public class AppConfig {

    private static final String APP_CONFIGURATION = "app_configuration";

    public static void saveConfig(Context context, Datum[] configuration) {
        Prefs.with(context).save(APP_CONFIGURATION, new Gson().toJson(configuration));
    }

    private static Datum[] getConfigs(Context context) {
        Datum[] configs = new Gson().fromJson(Prefs.with(context).getString(APP_CONFIGURATION, "[]"), Datum[].class);
        return configs == null ? new Datum[0] : configs;
    }

    public static Datum getConfig(Context context) {
        Datum[] configs = getConfigs(context);
        return configs.length > 0 ? configs[0] : new Datum();
    }

    public static boolean isMultipleWorkflow(Context context) {
        return getConfigs(context).length > 1;
    }
}
