package com.mivalio.retrofit2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mivalio.appdata.Config;
import com.mivalio.utility.Prefs;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP clients. The server is the one Config chooses; the maps server is the setting
 * "maps_base_url", by default the app's server. Answers come on the main thread.
 */
public class RestClient {

    private static final String MAPS_BASE_URL = "maps_base_url";
    private static Context appContext;

    /**
     * Keeps the application's context, for the clients asked for without one.
     */
    public static void init(Context context) {
        // The application context outlives any one screen.
        appContext = context.getApplicationContext();
    }

    public static ApiInterface getApiInterface(Context context) {
        return create(Config.getServerUrl(context));
    }

    public static ApiInterface getJungleMapsApi() {
        // init must have run first; otherwise appContext is null.
        return create(Prefs.with(appContext).getString(MAPS_BASE_URL, Config.getServerUrl(appContext)));
    }

    private static ApiInterface create(String baseUrl) {
        // A new client on each call. Retrofit requires the base URL to end with "/". Answers are
        // posted to the main looper so they can touch views.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiInterface.class);
    }
}
