package com.sydedex.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mivalio.appdata.Config;
import com.mivalio.utility.Prefs;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The chat server's HTTP client. Its address is the setting "chat_base_url", by default the app's
 * server. Answers come on the main thread.
 */
public class RestClient {

    /**
     * Settings key; when it is unset, the app's server address is used.
     */
    private static final String CHAT_BASE_URL = "chat_base_url";
    private static Context appContext;

    /**
     * Keeps the application's context, to read the setting with.
     */
    public static void init(Context context) {
        // The application context, not an activity, so this static field keeps no screen alive;
        // init must run before getApiInterface.
        appContext = context.getApplicationContext();
    }

    public static ApiInterface getApiInterface() {
        // Built on each call, so a changed address applies to the next request; Retrofit rejects
        // an address whose path doesn't end in "/".
        return new Retrofit.Builder()
                .baseUrl(Prefs.with(appContext).getString(CHAT_BASE_URL, Config.getServerUrl(appContext)))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiInterface.class);
    }
}
