package com.mivalio.models.jungleworks;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The maps server's directions: the routes found, each with its distance (meters) and time
 * (milliseconds).
 */
public class DirectionData {

    public static class Data {
        @SerializedName("paths")
        private ArrayList<Path> paths = new ArrayList<>();

        public ArrayList<Path> getPaths() {
            return paths;
        }
    }

    public static class Path {
        @SerializedName("distance")
        private double distance;
        @SerializedName("time")
        private double time;

        public double getDistance() {
            return distance;
        }

        public double getTime() {
            return time;
        }
    }
}
