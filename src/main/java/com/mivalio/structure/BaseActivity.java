package com.mivalio.structure;

import android.os.Bundle;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(TookanExceptionHandler.getInstance(this));
        RestClient.init(this);
        Dependencies.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
}
