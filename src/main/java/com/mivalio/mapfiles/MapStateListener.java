package com.mivalio.mapfiles;

import android.app.Activity;
import android.view.MotionEvent;

import com.google.android.gms.maps.GoogleMap;

/**
 * Turns the map's touches and camera moves into four events: touched and released by a finger,
 * unsettled when the camera starts moving and settled when it stops.
 */
public abstract class MapStateListener {

    public MapStateListener(GoogleMap map, TouchableMapFragment mapFragment, Activity activity) {
        // Without a fragment there are no touch events; without a map, no camera events.
        if (mapFragment != null) {
            mapFragment.setTouchListener((view, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onMapTouched();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    onMapReleased();
                }
                // The wrapper ignores this result, so the map always gets the touch.
                return false;
            });
        }
        if (map != null) {
            // This replaces any camera listeners set earlier on this map. Camera moves fire many
            // times per move, so onMapUnsettled repeats.
            map.setOnCameraMoveListener(this::onMapUnsettled);
            map.setOnCameraIdleListener(this::onMapSettled);
        }
    }

    public abstract void onMapTouched();

    public abstract void onMapReleased();

    public abstract void onMapUnsettled();

    public abstract void onMapSettled();
}
