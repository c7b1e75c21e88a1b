// Stand-in for the chat module's core (not part of this project): its entry point, holding the
// signed-in customer as the chat's user, the app key its requests carry and the listener of unread
// counts. The conversation screens are not here: showConversations shows their title in a snackbar.
package com.sydedex;

import android.app.Activity;

import com.mivalio.models.userdata.UserData;
import com.mivalio.utility.Utils;
import com.sydedex.database.CommonData;

public class HippoConfig {

    public static boolean DEBUG = false;

    private static final HippoConfig instance = new HippoConfig();

    private UserData userData;
    private UnreadCount unreadCount;
    private String appKey;

    public static HippoConfig getInstance() {
        return instance;
    }

    /**
     * The customer becomes the chat's user, whose chat user id is the customer's id.
     */
    public void setUserData(UserData userData) {
        this.userData = userData;
        CommonData.UserDetails details = new CommonData.UserDetails();
        details.data.en_user_id = String.valueOf(userData.getData().getVendorDetails().getVendorId());
        CommonData.saveUserDetails(details);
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
