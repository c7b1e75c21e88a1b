// Stand-in for Google Maps' Marker (not served here): a marker's rotation, kept and drawn nowhere.
package com.google.android.gms.maps.model;

public final class Marker {

    private float rotation;

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
