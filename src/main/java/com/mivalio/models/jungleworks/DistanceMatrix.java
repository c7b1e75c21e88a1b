/*
 * Holds a distance matrix reply as Gson fills it. The reply carries either one total under data or
 * per-route elements under routes, and each of the two stays null when its key is absent, since
 * neither has a default.
 */
package com.mivalio.models.jungleworks;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The maps server's distance matrix: either one total (data) or the elements of each route.
 */
public class DistanceMatrix {

    @SerializedName("data")
    private Data data;
    @SerializedName("routes")
    private ArrayList<Route> routes;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public ArrayList<Route> getRoutes() {
        return routes;
    }

    public static class Data {
        @SerializedName("distance_in_meter")
        private double distanceInMeter;
        @SerializedName("time_in_second")
        private double timeInSecond;

        public double getDistanceInMeter() {
            return distanceInMeter;
        }

        public double getTimeInSecond() {
            return timeInSecond;
        }
    }

    public static class Route {
        /**
         * Starts as an empty list, so a route without elements gives an empty list rather than
         * null.
         */
        @SerializedName("elements")
        private ArrayList<Element> elements = new ArrayList<>();

        public ArrayList<Element> getElements() {
            return elements;
        }
    }

    public static class Element {
        /**
         * Plain doubles: a missing distance or duration reads as 0.
         */
        @SerializedName("distance")
        private double distance;
        @SerializedName("duration")
        private double duration;

        public double getDistance() {
            return distance;
        }

        public double getDuration() {
            return duration;
        }
    }
}
