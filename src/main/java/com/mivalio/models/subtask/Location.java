package com.mivalio.models.subtask;

import com.google.gson.annotations.SerializedName;

/**
 * The value of a location cell: where it is and its address.
 */
public class Location {

    /**
     * Kept as strings, so lat, lng and add all go into the JSON as quoted text.
     */
    @SerializedName("lat")
    private final String lat;
    @SerializedName("lng")
    private final String lng;
    @SerializedName("add")
    private final String add;

    public Location(String lat, String lng, String add) {
        this.lat = lat;
        this.lng = lng;
        this.add = add;
    }
}
