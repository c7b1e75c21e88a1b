package com.mivalio.appdata;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mivalio.activity.NLevelWorkFlowActivity;
import com.mivalio.utility.Prefs;
import com.mivalio.utility.Utils;

/**
 * App-wide helpers for screens: runtime permissions.
 */
public class AppManager {

    /**
     * Created once, when the class loads.
     */
    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * True when every permission is granted; otherwise says why and asks for them, and the answer
     * comes to the activity's onRequestPermissionsResult with the request code.
     */
    public boolean askUserToGrantPermission(Activity activity, String[] permissions, String message, int requestCode) {
        boolean granted = true;
        for (String permission : permissions) {
            // The check runs over every permission; a single denial makes the result false.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted) {
            // The reason is shown just before the system asks.
            Utils.snackBar(activity, message);
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        return granted;
    }

    /**
     * Signs the customer out: the saved token and customer are forgotten, the cart is emptied and
     * the app starts again from the launcher, which asks to sign in.
     */
    public void logoutCallback(Activity activity) {
        // The token and customer are overwritten with "" and "{}", not removed, so readers get
        // these values.
        Prefs.with(activity).save("access_token", "");
        Prefs.with(activity).save("user_data", "{}");
        Dependencies.getSelectedProductsArrayList().clear();
        Intent intent = new Intent(activity, NLevelWorkFlowActivity.class);
        // Clearing the task removes every screen, so back cannot return to a signed-in one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * In-app updates come from the store, which this build has no part of: nothing to check.
     */
    public void checkAppInSoftUpdate(Activity activity) {
    }
}
