/*
 * Fetches the device's Firebase messaging token, saves it through Dependencies and reports it to a
 * single stored callback, with a 20-second timeout as fallback. setCallback stores the callback,
 * starts the timeout, then requests the token. Whichever of the timeout or the token completion
 * runs first invokes the callback and sets it to null, so the other finds null and does nothing.
 */
package com.mivalio.fcm;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mivalio.appdata.Dependencies;
import com.mivalio.utility.Utils;

/**
 * for getting fcm token from firebase
 */
public class FCMInstanceIdService {

    private static FCMTokenInterface fcmTokenCallback;
    private static Handler handlerOs = new Handler();
    private static final int FCM_CALL_TIMEOUT = 20000;

    /**
     * Without an internet connection nothing is stored or requested, so the callback passed in is
     * never called.
     */
    public static void setCallback(FCMTokenInterface fcmTokenCallback, Context mContext) {
        if (Utils.internetCheck(mContext)) {
            FirebaseApp.initializeApp(mContext);
            FCMInstanceIdService.fcmTokenCallback = fcmTokenCallback;
            startHandler();
            checkFCMToken(mContext);
        }

    }

    private static void startHandler() {
        handlerOs.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fcmTokenCallback != null) {
                    fcmTokenCallback.onFailure();
                    fcmTokenCallback = null;
                }
            }
        }, FCM_CALL_TIMEOUT);
    }

    private static void clearHandler() {
        handlerOs.removeCallbacksAndMessages(null);
    }


    /**
     * A token that arrives after the timeout has fired is still saved, but the callback is already
     * null and receives nothing.
     */
    private static void checkFCMToken(Context context) {
        FirebaseMessaging firebaseInstance = FirebaseMessaging.getInstance();
        firebaseInstance.getToken().addOnCompleteListener(task -> {
            String token;
            // A failed or empty result becomes the literal "Not Found", which is then saved and
            // passed to the callback just like a real token.
            if (!task.isSuccessful() || task.getResult() == null) {
                Log.e("getInstanceId failed", task.getException() != null ? task.getException().toString() : task.toString());
                token = "Not Found";
            } else {
                token = task.getResult();
            }
            Log.e("Device Token>>>>>>>>>> ", token);
            if (context != null) {
                Dependencies.saveDeviceToken(context, token);
            }
            if (fcmTokenCallback != null) {
                fcmTokenCallback.onTokenReceived(token);
                fcmTokenCallback = null;
                clearHandler();
            }
        });
    }
}
