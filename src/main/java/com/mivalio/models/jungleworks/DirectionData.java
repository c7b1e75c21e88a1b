/*
 * Holds the maps server's directions reply as Gson fills it, and turns its routes into one line
 * for a Google map. getPolyLine walks every path in order, decodes its encoded points through
 * MapUtils and appends them all to a single PolylineOptions.
 */
package com.mivalio.models.jungleworks;

import android.content.Context;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.annotations.SerializedName;
import com.mivalio.mapfiles.MapUtils;

import java.util.ArrayList;

/**
 * The maps server's directions: the routes found, each with its distance (meters) and time
 * (milliseconds).
 */
public class DirectionData {

    public static class Data {
        /**
         * Starts empty, so a reply without paths still yields an empty polyline; an explicit null
         * in the JSON replaces the list.
         */
        @SerializedName("paths")
        private ArrayList<Path> paths = new ArrayList<>();

        public ArrayList<Path> getPaths() {
            return paths;
        }

        /**
         * The routes' encoded points as one line on the map.
         */
        public PolylineOptions getPolyLine(Context context) {
            PolylineOptions polyline = new PolylineOptions();
            for (Path path : paths) {
                // Paths without points are skipped rather than handed to the decoder.
                if (path.points != null) {
                    polyline.addAll(MapUtils.decodeDirectionsPolyline(path.points));
                }
            }
            return polyline;
        }
    }

    public static class Path {
        @SerializedName("distance")
        private double distance;
        @SerializedName("time")
        private double time;
        @SerializedName("points")
        private String points;

        public double getDistance() {
            return distance;
        }

        public double getTime() {
            return time;
        }
    }
}
