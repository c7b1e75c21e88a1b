package com.mivalio.models.userdata;

import java.io.Serializable;

/**
 * One pickup, delivery or appointment of a task being booked.
 */
public class JobDetails implements Serializable {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
