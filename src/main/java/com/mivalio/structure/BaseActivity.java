package com.mivalio.structure;

import android.app.Activity;
import android.os.Bundle;

import com.mivalio.R;
import com.sydedex.HippoConfig;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mivalio.appdata.Dependencies;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.utility.TookanExceptionHandler;

/**
 * What every screen of the app sets up first: the crash report, the clients' context and
 * analytics.
 */
public class BaseActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();
    protected Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set again on every screen's creation, replacing whatever default handler was there.
        Thread.setDefaultUncaughtExceptionHandler(TookanExceptionHandler.getInstance(this));
        // Runs inside super.onCreate, so a subclass's own onCreate code can use the clients.
        RestClient.init(this);
        Dependencies.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * A screen opened from a chat notification shows the support conversations.
     */
    protected void hippoNotificationHandle() {
        // Only when the intent carries "hippo_notification" true. Subclasses call this themselves.
        if (getIntent().getBooleanExtra("hippo_notification", false)) {
            HippoConfig.getInstance().showConversations(this, getString(R.string.support));
        }
    }
}
