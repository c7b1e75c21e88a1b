/*
 * Holds the places that Gson reads from a lookup answer, each with an address and coordinates.
 */
package com.mivalio.utility.placeapi;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

/**
 * Places found by the maps server.
 */
public class AutoComplete {

    /**
     * One place: its address and where it is.
     */
    public static class Predictions {
        @SerializedName("address")
        private String address;
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;
        /**
         * transient, so Gson neither reads nor writes it; it is set only through setLatLng.
         */
        private transient LatLng latLng;

        public String getAddress() {
            return address;
        }

        public LatLng getLatLng() {
            // A LatLng set earlier wins. Otherwise a new one is built from the parsed lat and lng
            // on each call.
            return latLng != null ? latLng : new LatLng(lat, lng);
        }

        public void setLatLng(LatLng latLng) {
            this.latLng = latLng;
        }
    }
}
