// Stand-in for the chat module's core (not part of this project): what it keeps of its user (the
// chat user id that HippoConfig.setUserData saves) and tells the chat server of the device.
package com.sydedex.database;

import android.content.Context;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.mivalio.appdata.Dependencies;

public class CommonData {

    private static UserDetails userDetails;

    public static UserDetails getUserDetails() {
        return userDetails;
    }

    public static void saveUserDetails(UserDetails details) {
        userDetails = details;
    }

    /**
     * The device's name and system version, and the app's version, as JSON.
     */
    public static JsonObject deviceDetails(Context context) {
        JsonObject details = new JsonObject();
        details.addProperty("device_name", Dependencies.getDeviceName());
        details.addProperty("os_version", Dependencies.getDeviceOSVersion());
        try {
            details.addProperty("app_version",
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return details;
    }

    /**
     * The chat server's answer when the user is registered with it.
     */
    public static class UserDetails {
        public Data data = new Data();

        public static class Data {
            @SerializedName("en_user_id")
            public String en_user_id;
        }
    }
}
