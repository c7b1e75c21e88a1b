// Stand-in for Firebase Cloud Messaging (not served here; a push service): the push token is a random id made once per app install and kept in the app's own settings file; no message arrives.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.UUID;

public class FirebaseMessaging {

    private static final String PREFERENCES = "firebase_messaging_stand_in";
    private static final String KEY_TOKEN = "token";

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
    }

    /**
     * The token kept for this install, made on the first call; fails when a new token cannot be
     * saved.
     */
    public Task<String> getToken() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            if (!preferences.edit().putString(KEY_TOKEN, token).commit()) {
                return new Task<>(null, new IOException("The new push token could not be saved"));
            }
        }
        return new Task<>(token, null);
    }
}
