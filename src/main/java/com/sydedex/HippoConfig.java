package com.sydedex;

import android.app.Activity;

import com.mivalio.models.userdata.UserData;
import com.mivalio.utility.Utils;

/**
 * The chat module's entry point: the signed-in customer, the app key its requests carry, the
 * listener of unread counts, and the support conversations. The conversation screens are not in
 * this code: showConversations only says their title in their place.
 */
public class HippoConfig {

    public static boolean DEBUG = false;

    private static final HippoConfig instance = new HippoConfig();

    private UserData userData;
    private UnreadCount unreadCount;
    private String appKey;

    public static HippoConfig getInstance() {
        return instance;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * The listener is told the current count at once; nothing is unread until a conversation is.
     */
    public void setCallbackListener(UnreadCount unreadCount) {
        this.unreadCount = unreadCount;
        unreadCount.count(0);
    }

    public void showConversations(Activity activity, String title) {
        Utils.snackBar(activity, title);
    }
}
