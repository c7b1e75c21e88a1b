/*
 * Stores two points in app preferences as strings: the last device fix, read back as a LatLng, and
 * the filter location with its address, read back as a Location. Reads fall back to "0", so an
 * unsaved point comes back as latitude 0, longitude 0, and an unsaved address as an empty string.
 * setAddressFromLatLng writes the filter values only after its address lookup succeeds.
 */
package com.mivalio.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.mivalio.mapfiles.MapUtils;
import com.mivalio.utility.Prefs;
import com.mivalio.utility.placeapi.ApiCallBack;
import com.mivalio.utility.placeapi.AutoComplete;

/**
 * The customer's locations, kept in settings: the last fix, and the filter location (the pickup
 * point the catalogue is filtered by) with its address.
 */
public class LocationUtils {

    private static final String LAST_LATITUDE = "last_latitude";
    private static final String LAST_LONGITUDE = "last_longitude";
    private static final String FILTER_LATITUDE = "filter_latitude";
    private static final String FILTER_LONGITUDE = "filter_longitude";
    private static final String FILTER_ADDRESS = "filter_address";

    /**
     * Coordinates are saved as decimal strings and parsed back with Double.parseDouble in the
     * getters, e.g. 12.5 is stored as "12.5".
     */
    public static void saveLocation(Context context, Location location) {
        Prefs.with(context).save(LAST_LATITUDE, String.valueOf(location.getLatitude()));
        Prefs.with(context).save(LAST_LONGITUDE, String.valueOf(location.getLongitude()));
    }

    public static LatLng getLastLocation(Context context) {
        return new LatLng(Double.parseDouble(Prefs.with(context).getString(LAST_LATITUDE, "0")),
                Double.parseDouble(Prefs.with(context).getString(LAST_LONGITUDE, "0")));
    }

    public static Location getFilterLocation(Context context) {
        // No provider name is set; only latitude and longitude are filled in.
        Location location = new Location("");
        location.setLatitude(Double.parseDouble(Prefs.with(context).getString(FILTER_LATITUDE, "0")));
        location.setLongitude(Double.parseDouble(Prefs.with(context).getString(FILTER_LONGITUDE, "0")));
        return location;
    }

    public static String getFilterAddress(Context context) {
        return Prefs.with(context).getString(FILTER_ADDRESS, "");
    }

    private static void saveFilterLocation(Context context, LatLng latLng, String address) {
        Prefs.with(context).save(FILTER_LATITUDE, String.valueOf(latLng.latitude));
        Prefs.with(context).save(FILTER_LONGITUDE, String.valueOf(latLng.longitude));
        Prefs.with(context).save(FILTER_ADDRESS, address);
    }

    /**
     * Checks only the GPS provider, the same one LocationFetcher uses. A missing location service
     * counts as disabled.
     */
    public static boolean isGPSEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Looks up the address of a point, shows it in the field and keeps it as the filter location
     * of the form's catalogue.
     */
    public static void setAddressFromLatLng(Activity activity, LatLng latLng, TextView textView, int formId) {
        // The lookup answers asynchronously. On success, the field shows the address, and the
        // point and address are saved together. On failure, the field is cleared and the saved
        // filter stays as it was.
        MapUtils.getAddressFromJungleMapApi(activity, latLng, new ApiCallBack<AutoComplete.Predictions>() {
            @Override
            public void onDataObtained(AutoComplete.Predictions data) {
                textView.setText(data.getAddress());
                saveFilterLocation(activity, latLng, data.getAddress());
            }

            @Override
            public void onFailure(String reason) {
                textView.setText("");
            }
        });
    }
}
