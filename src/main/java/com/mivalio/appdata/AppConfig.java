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

    /**
     * The preference key under which the whole array is kept as JSON.
     */
    private static final String APP_CONFIGURATION = "app_configuration";

    public static void saveConfig(Context context, Datum[] configuration) {
        Prefs.with(context).save(APP_CONFIGURATION, new Gson().toJson(configuration));
    }

    private static Datum[] getConfigs(Context context) {
        // "[]" is the default when nothing is saved. The null check covers saved JSON that parses
        // to nothing.
        Datum[] configs = new Gson().fromJson(Prefs.with(context).getString(APP_CONFIGURATION, "[]"), Datum[].class);
        return configs == null ? new Datum[0] : configs;
    }

    public static Datum getConfig(Context context) {
        Datum[] configs = getConfigs(context);
        // With no saved configuration, a fresh Datum gives its defaults, so callers never get
        // null. Every getter parses the saved JSON again.
        return configs.length > 0 ? configs[0] : new Datum();
    }

    public static boolean isMultipleWorkflow(Context context) {
        // More than one form means the customer chooses a workflow.
        return getConfigs(context).length > 1;
    }

    /**
     * Whether the customer picks the agent; a screen may turn it off for this run (not saved).
     */
    private static Boolean showServiceProviders;

    public static boolean isShowServiceProviders(Context context) {
        // An override set this run wins until the process ends. Otherwise the saved configuration
        // decides.
        return showServiceProviders != null ? showServiceProviders : getConfig(context).isShowServiceProviders();
    }

    public static void setShowServiceProviders(Context context, boolean show) {
        // Kept in memory only.
        showServiceProviders = show;
    }

    public static int getIsMultipleAgents(Context context) {
        return getConfig(context).getIsMultipleAgents();
    }

    public static boolean getIsNLevelApp(Context context) {
        return getConfig(context).getIsNLevel();
    }

    public static boolean isMultipleTaskAllowed(Context context) {
        return getConfig(context).isMultipleTaskAllowed();
    }

    /**
     * 0 no prefill, 1 the customer's name, phone and email prefilled, 2 prefilled and hidden.
     */
    public static int getShowPreFilledData(Context context) {
        return getConfig(context).getShowPreFilledData();
    }

    public static int getVertical(Context context) {
        return getConfig(context).getVertical();
    }

    /**
     * The delivery types the customer chooses from, comma separated; each names a template.
     */
    public static String getDeliveryTypeTemplates(Context context) {
        return getConfig(context).getDeliveryTypeTemplates();
    }

    public static boolean isRecurringTask(Context context) {
        return getConfig(context).isRecurringTask();
    }

    public static int getCustomerWallet(Context context) {
        return getConfig(context).getIsCustomer_wallet();
    }

    public static boolean isTipRequired(Context context) {
        return getConfig(context).isTipRequired();
    }

    public static boolean isTipLocation(Context context) {
        return getConfig(context).isTipLocation();
    }

    public static int getTipType(Context context) {
        return getConfig(context).getTipType();
    }

    public static String getTipValues(Context context) {
        return getConfig(context).getTipValues();
    }
}
