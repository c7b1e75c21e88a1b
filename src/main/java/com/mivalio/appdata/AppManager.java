package com.mivalio.appdata;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mivalio.utility.Utils;

/**
 * App-wide helpers for screens: runtime permissions.
 */
public class AppManager {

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
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted) {
            Utils.snackBar(activity, message);
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        return granted;
    }
}
