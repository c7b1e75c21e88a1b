package com.mivalio.models;

import com.google.gson.annotations.SerializedName;

/**
 * A service provider (agent) the customer can book: its fleet id and name.
 */
public class ServiceProvider {

    /**
     * There are no setters, so both fields stay null unless the JSON carries them.
     */
    @SerializedName("fleet_id")
    private String fleetId;
    @SerializedName("name")
    private String name;

    public String getFleetId() {
        return fleetId;
    }

    public String getName() {
        return name;
    }
}
