/*
 * Wraps GPS updates from the platform LocationManager. connect registers this object for updates
 * on the main thread at the given interval, and destroy unregisters it. Each fix is passed on with
 * the priority given at construction. destroy does nothing before connect, and the caller must
 * already hold location permission.
 */
package com.mivalio.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Location fixes from the device, handed to the context that started it, which must be an
 * OnLocationChangedListener.
 */
public class LocationFetcher implements LocationListener {

    private final Context context;
    private final long interval;
    /**
     * Not used to choose the provider or accuracy; it is only passed back with each fix.
     */
    private final int priority;
    private LocationManager locationManager;

    public LocationFetcher(Context context, long interval, int priority) {
        this.context = context;
        this.interval = interval;
        this.priority = priority;
    }

    @SuppressLint("MissingPermission")
    public void connect() {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The minimum distance of 0 means updates are limited only by the interval, in
        // milliseconds.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0, this, Looper.getMainLooper());
    }

    public void destroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes are delivered only if the context implements OnLocationChangedListener; otherwise
        // they are dropped.
        if (context instanceof OnLocationChangedListener) {
            ((OnLocationChangedListener) context).onLocationChanged(location, priority);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public interface OnLocationChangedListener {
        void onLocationChanged(Location location, int priority);
    }
}
