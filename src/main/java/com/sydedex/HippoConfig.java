package com.sydedex;

/**
 * The chat module's setup: the app key its requests carry, set when the app starts the chat.
 */
public class HippoConfig {

    public static boolean DEBUG = false;

    private static HippoConfig instance;

    private String appKey;

    public static HippoConfig getInstance() {
        if (instance == null) {
            instance = new HippoConfig();
        }
        return instance;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
