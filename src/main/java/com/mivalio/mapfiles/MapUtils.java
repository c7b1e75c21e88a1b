/*
 * Map helpers that measure straight-line distance and bearing between coordinates with android
 * Location, ask the jungle maps API for an address at a point, build request parameters for
 * direction calls (JSON points and waypoints) and matrix calls (semicolon-separated coordinate
 * strings), turn DirectionData and DistanceMatrix responses into two-decimal distance and duration
 * strings, animate marker rotation and decode encoded polylines. getJungleMapParams adds the
 * channel and provider credentials from MapConfig to a shared CommonParamJson.Builder, and the
 * address lookup and direction builder both route through it. toKM, toMiles and toMinutes put a
 * lower limit on every converted value. Many methods catch exceptions, print the stack trace and
 * return 0, "" or the builder unchanged instead of throwing.
 */
package com.mivalio.mapfiles;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.mivalio.R;
import com.mivalio.appdata.Dependencies;
import com.mivalio.models.BaseModel;
import com.mivalio.models.jungleworks.DirectionData;
import com.mivalio.models.jungleworks.DistanceMatrix;
import com.mivalio.models.jungleworks.MapConfig;
import com.mivalio.models.userdata.JobDetails;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.CommonParamJson;
import com.mivalio.retrofit2.ResponseResolver;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.utility.Utils;
import com.mivalio.utility.placeapi.ApiCallBack;
import com.mivalio.utility.placeapi.AutoComplete;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapUtils {

    /**
     * One animator shared by every call to rotateMarker, whichever marker it is for, so starting a
     * rotation cancels any rotation still running, even on another marker.
     */
    private static ValueAnimator markerRotationValueAnimator = null;

    /**
     * Calculate the distance between two {@link LatLng} in meter
     */
    public static double distance(LatLng start, LatLng end) {
        // Both points use the same provider label, which distanceTo ignores; the result is in
        // meters, rounded to one decimal, for example 1234.56 becomes "1234.6" and then 1234.6. A
        // null argument throws inside the try and gives 0.
        try {
            Location startPoint = new Location("locationA");
            startPoint.setLatitude(start.latitude);
            startPoint.setLongitude(start.longitude);

            Location endPoint = new Location("locationA");
            endPoint.setLatitude(end.latitude);
            endPoint.setLongitude(end.longitude);

            double distance = startPoint.distanceTo(endPoint);
            // "#.#" keeps at most one fractional digit and drops a zero fraction, so 25.0 formats
            // as "25" and parses back to 25.0.
            DecimalFormat df = new DecimalFormat("#.#");
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
            // Forces Latin digits and '.' as the separator so Double.parseDouble still works in
            // locales that format with other digits or a comma.
            otherSymbols.setZeroDigit('0');
            otherSymbols.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(otherSymbols);
            return Double.parseDouble(df.format(distance));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static void getAddressFromJungleMapApi(Activity activity, LatLng latLng, ApiCallBack<AutoComplete.Predictions> apiCallBack) {
        try {
            // When offline, no request is made: the callback gets the no-internet message and a
            // snackbar shows it too.
            if (!Utils.internetCheck(activity)) {
                if (apiCallBack != null) {
                    apiCallBack.onFailure(activity.getString(R.string.no_internet_try_again));
                }
                Utils.snackBar(activity, activity.getString(R.string.no_internet_try_again));
                return;
            }
            // Zoom is sent as the string "18", not a number.
            String zoom = "18";

            CommonParamJson.Builder builder = new CommonParamJson.Builder()
                    .add("lat", latLng.latitude)
                    .add("lng", latLng.longitude)
                    .add("zoom", zoom);

            // getJungleMapParams adds to this same builder in place, so its return value can be
            // ignored before build() is called.
            getJungleMapParams(activity, builder);
            RestClient.getJungleMapsApi().getAddressFromLatLng(builder.build().getMap()).enqueue(new ResponseResolver<BaseModel>(activity, false, false) {
                @Override
                public void success(BaseModel baseModel) {
                    AutoComplete.Predictions predictions = baseModel.toResponseModel(AutoComplete.Predictions.class);
                    // A prediction counts as a success only when it exists and has a non-empty
                    // address; a parsed but empty address falls through to the error path below.
                    if (apiCallBack != null && predictions != null && !Utils.isEmpty(predictions.getAddress())) {
                        // The prediction is tagged with the coordinate that was asked for, not one
                        // taken from the response.
                        predictions.setLatLng(latLng);
                        apiCallBack.onDataObtained(predictions);
                        return;
                    }

                    if(apiCallBack != null){
                        apiCallBack.onFailure(activity.getString(R.string.unexpected_error_occurred));
                    }
                    Utils.snackBar(activity, activity.getString(R.string.unexpected_error_occurred));
                }

                @Override
                public void failure(APIError error) {
                    if(apiCallBack != null){
                        apiCallBack.onFailure(error.getMessage());
                    }
                }
            });
        } catch(Exception e){
            e.printStackTrace();
            // Errors thrown while building or sending the request, for example a null latLng, are
            // reported only when an activity is present to read the message from.
            if(apiCallBack != null && activity != null){
                apiCallBack.onFailure(activity.getString(R.string.unexpected_error_occurred));
                Utils.snackBar(activity, activity.getString(R.string.unexpected_error_occurred));
            }
        }
    }


    public static String getReverseGeocodeUrl(Context context, String address) {
        // Spaces become '+' and reserved characters become percent escapes, so "5th Ave" is sent
        // as "5th+Ave"; every Java runtime must support UTF-8.
        try {
            address = URLEncoder.encode(address, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returns only the path and query, with no scheme or host, and adds the app channel.
        return "/maps/api/geocode/json?address=" + address +
                "&sensor=true&channel=" + Dependencies.getChannel(context);
    }


    /**
     * Get Distance In Direction WayPoint
     */
    public static CommonParamJson.Builder getDistanceFromDirectionWayPoint(Context activity, CommonParamJson.Builder builder, ArrayList<JobDetails> startLocations,
                                                                           ArrayList<JobDetails> endLocations, int Optimized, boolean singleRouteCalling) {
        // points always gets two entries, origin then destination, and waypoints gets the stops
        // between them. Optimized 4 uses only startLocations, 5 only endLocations, and any other
        // value joins both lists. An empty list makes get(0) throw an IndexOutOfBoundsException.
        // The inner JSONException catches do not stop that, so the outer catch returns the builder
        // without points or provider parameters.
        int i;
        JSONObject jsonObject;
        JSONArray points = new JSONArray();
        JSONArray waypoints = new JSONArray();
        try {
            // For startLocations [A, B, C, D], points is [A, D] and waypoints is [B, C]; a
            // one-element list sends the same point as origin and destination with no waypoints.
            if (Optimized == 4) {
                JobDetails jobDetails;
                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("lat", String.valueOf(startLocations.get(0).getLatitude()));
                    jsonObject.put("lng", String.valueOf(startLocations.get(0).getLongitude()));
                    points.put(jsonObject);

                    jsonObject = new JSONObject();
                    jsonObject.put("lat", String.valueOf(startLocations.get(startLocations.size() - 1).getLatitude()));
                    jsonObject.put("lng", String.valueOf(startLocations.get(startLocations.size() - 1).getLongitude()));
                    points.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The loop stops before the last index because that element is already the
                // destination.
                for (i = 1; i < startLocations.size() - 1; i++) {
                    jobDetails = startLocations.get(i);
                    try {
                        jsonObject = new JSONObject();
                        jsonObject.put("lat", String.valueOf(jobDetails.getLatitude()));
                        jsonObject.put("lng", String.valueOf(jobDetails.getLongitude()));
                        waypoints.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            } else if (Optimized == 5) {
                JobDetails jobDetails;
                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("lat", String.valueOf(endLocations.get(0).getLatitude()));
                    jsonObject.put("lng", String.valueOf(endLocations.get(0).getLongitude()));
                    points.put(jsonObject);

                    jsonObject = new JSONObject();
                    jsonObject.put("lat", String.valueOf(endLocations.get(endLocations.size() - 1).getLatitude()));
                    jsonObject.put("lng", String.valueOf(endLocations.get(endLocations.size() - 1).getLongitude()));
                    points.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                for (i = 1; i < endLocations.size() - 1; i++) {
                    jobDetails = endLocations.get(i);
                    try {
                        jsonObject = new JSONObject();
                        jsonObject.put("lat", String.valueOf(jobDetails.getLatitude()));
                        jsonObject.put("lng", String.valueOf(jobDetails.getLongitude()));
                        waypoints.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            } else {
                JobDetails jobDetails;
                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("lat", String.valueOf(startLocations.get(0).getLatitude()));
                    jsonObject.put("lng", String.valueOf(startLocations.get(0).getLongitude()));
                    points.put(jsonObject);

                    jsonObject = new JSONObject();
                    jsonObject.put("lat", String.valueOf(endLocations.get(endLocations.size() - 1).getLatitude()));
                    jsonObject.put("lng", String.valueOf(endLocations.get(endLocations.size() - 1).getLongitude()));
                    points.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                for (i = 1; i < startLocations.size(); i++) {
                    jobDetails = startLocations.get(i);
                    try {
                        jsonObject = new JSONObject();
                        jsonObject.put("lat", String.valueOf(jobDetails.getLatitude()));
                        jsonObject.put("lng", String.valueOf(jobDetails.getLongitude()));
                        waypoints.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // The last end location is left out here because it is already the destination in
                // points.
                for (i = 0; i < endLocations.size() - 1; i++) {
                    jobDetails = endLocations.get(i);
                    try {
                        jsonObject = new JSONObject();
                        jsonObject.put("lat", String.valueOf(jobDetails.getLatitude()));
                        jsonObject.put("lng", String.valueOf(jobDetails.getLongitude()));
                        waypoints.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            // Coordinates go out as strings built with String.valueOf, not JSON numbers.
            builder.add("points", points)
                    .add("waypoints", waypoints)
                    .add("driving_mode", "car");

            // The optimize flag is sent only when singleRouteCalling is true; otherwise it is left
            // out entirely rather than sent as "0".
            if (singleRouteCalling) {
                builder.add("optimize", "1");
            }

            // Provider credentials are added last, and the same builder is returned so callers can
            // keep chaining.
            return getJungleMapParams(activity, builder);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, and holds whatever was added before the failure.
        return builder;
    }


    /**
     * Get Duration In Seconds From DirectionWayPoint
     */
    public static String getDurationInSecondsFromDirectionWayPoint(DirectionData.Data data) {
        try {
            // The first path's time is read as milliseconds, so 90500 becomes 90.5 seconds before
            // two-decimal formatting. Missing data or an empty paths list gives "".
            return Utils.convertToTwoDecimal(convertMillisToSeconds(data.getPaths().get(0).getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses double division, so fractions of a second are kept, e.g. 1500 gives 1.5.
     */
    private static double convertMillisToSeconds(double millis) {
        return millis / 1000;
    }

    /**
     * Get Duration In Minutes From DirectionWayPoint
     */
    public static String getDurationInMinutesFromDirectionWayPoint(DirectionData.Data data) {
        try {

            // Milliseconds become seconds and then minutes through toMinutes' 10-second floor:
            // 30000 gives 0.5, and 5000 gives 5 s, which is raised to 10 s, about 0.17 minutes.
            return Utils.convertToTwoDecimal(toMinutes(convertMillisToSeconds(data.getPaths().get(0).getTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Get Distance In KM From DirectionWayPoint
     */
    public static String getDistanceInKMFromDirectionWayPoint(DirectionData.Data data) {
        try {
            // The first path's distance is read as meters and goes through toKM's 100 m floor, so
            // 2500 gives 2.5 and 50 gives 0.1.
            return Utils.convertToTwoDecimal(toKM(data.getPaths().get(0).getDistance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Get Distance In Meter From DirectionWayPoint
     */
    public static String getDistanceInMeterFromDirectionWayPoint(DirectionData.Data data) {
        try {
            // Raw meters in the value's default string form, with no floor or rounding.
            return "" + data.getPaths().get(0).getDistance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Get Distance In Matrix WayPoint
     */
    public static CommonParamJson.Builder getDistanceFromMatrixWayPoint(Context context, CommonParamJson.Builder builder,
                                                                        ArrayList<JobDetails> startLocations, ArrayList<JobDetails> endLocations, int Optimized) {
        // Each coordinate is written as "lat,lng" and coordinates are joined with ';' with no
        // trailing separator. Unlike the direction builder, no provider parameters are added here.
        // An empty list throws at get(0), and the catch returns the builder without start or end.
        StringBuilder start_points_mat, end_points_mat;
        start_points_mat = new StringBuilder();
        end_points_mat = new StringBuilder();
        int i;
        try {
            // For startLocations [A, B, C], start is "A" and end is "B;C"; with a single element,
            // end is an empty string.
            if (Optimized == 4) {
                JobDetails startLocation;
                start_points_mat.append(startLocations.get(0).getLatitude() + "," + startLocations.get(0).getLongitude());
                for (int j = 1; j < startLocations.size(); j++) {
                    startLocation = startLocations.get(j);
                    end_points_mat.append(startLocation.getLatitude()).append(",").append(startLocation.getLongitude());
                    if (startLocations.size() - 1 != j) {
                        end_points_mat.append(";");
                    }
                }
            } else if (Optimized == 5) {
                JobDetails endLocation;
                start_points_mat.append(endLocations.get(0).getLatitude() + "," + endLocations.get(0).getLongitude());
                for (int j = 1; j < endLocations.size(); j++) {
                    endLocation = endLocations.get(j);
                    end_points_mat.append(endLocation.getLatitude()).append(",").append(endLocation.getLongitude());
                    if (endLocations.size() - 1 != j) {
                        end_points_mat.append(";");
                    }
                }
            } else {
                JobDetails startLocation, endLocation;
                start_points_mat.append(startLocations.get(0).getLatitude() + "," + startLocations.get(0).getLongitude());
                for (i = 1; i < startLocations.size(); i++) {
                    startLocation = startLocations.get(i);
                    // The separator goes before each later origin because the first one is already
                    // written, which keeps the list free of a trailing ';'.
                    start_points_mat.append(";");
                    start_points_mat.append(startLocation.getLatitude()).append(",").append(startLocation.getLongitude());
                }
                for (i = 0; i < endLocations.size(); i++) {
                    endLocation = endLocations.get(i);
                    end_points_mat.append(endLocation.getLatitude()).append(",").append(endLocation.getLongitude());
                    if (endLocations.size() - 1 != i) {
                        end_points_mat.append(";");
                    }
                }
            }

            return builder.add("start", start_points_mat)
                    .add("end", end_points_mat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }


    /**
     * Get Distance In KM
     */
    public static String getDistanceInKM(DistanceMatrix distanceMatrix) {
        // Uses the data total when present; otherwise adds up the element distances of the first
        // route. When both are null the total stays 0, and toKM's floor turns that into 0.1 km.
        // Elements of 1200 and 800 give 2000 m, which is 2.0 km.
        double dis = 0;
        try {
            if (distanceMatrix.getData() != null) {
                dis = distanceMatrix.getData().getDistanceInMeter();
            } else if (distanceMatrix.getRoutes() != null) {
                for (DistanceMatrix.Element element : distanceMatrix.getRoutes().get(0).getElements()) {
                    dis += element.getDistance();
                }
            }

            return Utils.convertToTwoDecimal(MapUtils.toKM(dis));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Get Distance In Meter
     */
    public static String getDistanceInMeter(DistanceMatrix distanceMatrix) {
        // Same lookup as getDistanceInKM, but returns raw meters as a double string, so an empty
        // response gives "0.0" rather than "".
        double dis = 0;
        try {
            if (distanceMatrix.getData() != null) {
                dis = distanceMatrix.getData().getDistanceInMeter();
            } else if (distanceMatrix.getRoutes() != null) {
                for (DistanceMatrix.Element element : distanceMatrix.getRoutes().get(0).getElements()) {
                    dis += element.getDistance();
                }
            }

            return "" + dis;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Get Distance In Miles
     */
    public static String getDistanceInMiles(DistanceMatrix distanceMatrix) {
        // Same lookup, then toMiles: 3200 m gives 2.0, and 0 m is raised to 200 m, giving 0.125.
        double dis = 0;
        try {
            if (distanceMatrix.getData() != null) {
                dis = distanceMatrix.getData().getDistanceInMeter();
            } else if (distanceMatrix.getRoutes() != null) {
                for (DistanceMatrix.Element element : distanceMatrix.getRoutes().get(0).getElements()) {
                    dis += element.getDistance();
                }
            }

            return Utils.convertToTwoDecimal(MapUtils.toMiles(dis));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Get Duration In Minute
     */
    public static String getDurationInMinutes(DistanceMatrix distanceMatrix) {
        // Uses the data time in seconds, or adds up the element durations of the first route, then
        // converts with toMinutes: 150 s gives 2.5.
        double durationInSeconds = 0;
        try {
            if (distanceMatrix.getData() != null) {
                durationInSeconds = distanceMatrix.getData().getTimeInSecond();
            } else if (distanceMatrix.getRoutes() != null) {
                for (DistanceMatrix.Element element : distanceMatrix.getRoutes().get(0).getElements()) {
                    durationInSeconds += element.getDuration();
                }
            }

            return Utils.convertToTwoDecimal(MapUtils.toMinutes(durationInSeconds));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Get Duration In Seconds
     */
    public static String getDurationInSeconds(DistanceMatrix distanceMatrix) {
        // Raw seconds as a double string, e.g. "150.0", with no 10-second floor.
        double durationInSeconds = 0;
        try {
            if (distanceMatrix.getData() != null) {
                durationInSeconds = distanceMatrix.getData().getTimeInSecond();
            } else if (distanceMatrix.getRoutes() != null) {
                for (DistanceMatrix.Element element : distanceMatrix.getRoutes().get(0).getElements()) {
                    durationInSeconds += element.getDuration();
                }
            }

            return "" + durationInSeconds;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Get Distance In Text Format
     */
    public static String getDistanceInTextFormat(DistanceMatrix.Data data) {
        // Applies the same 100 m floor as toKM, so 40 m reads as 0.1 followed by " KM"; a null
        // data gives "".
        try {
            double distanceInMeter = data.getDistanceInMeter();
            return Utils.convertToTwoDecimal(MapUtils.toKM(distanceInMeter)) + " KM";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    // ----------------------------------------- Common ------------------------------------------------
    public static double toKM(double meter) {
        // Distances under 100 m, negatives included, are raised to 100, so the result is never
        // below 0.1: 40 gives 0.1 and 1500 gives 1.5.
        if (meter < 100) {
            meter = 100;
        }
        return meter / 1000;
    }

    public static double toMiles(double meter) {
        // Distances under 200 m are raised to 200 and the result is divided by 1600, so the
        // smallest result is 0.125 and 3200 gives 2.0.
        if (meter < 200) {
            meter = 200;
        }
        return meter / 1600;
    }


    public static double toMinutes(double second) {
        // Durations of 10 seconds or less become 10, so the smallest result is about 0.167
        // minutes; 90 gives 1.5.
        if (second <= 10) {
            second = 10;
        }
        return second / 60;
    }


    /**
     * Get Jungle Map Params For Marker/Direction/Matrix Api
     */
    public static CommonParamJson.Builder getJungleMapParams(Context activity, CommonParamJson.Builder builder) {
        // offering and type are always sent; the remaining keys are added only when a map config
        // with a type exists, and each type adds its own credentials.
        MapConfig mapConfig = Dependencies.getMapConfig(activity);

        builder.add("offering", 1)
                .add("type", Dependencies.getChannel(activity));

        if (mapConfig != null && mapConfig.getType() != null) {
            // options carries the numeric provider type; a type other than 1, 2 or 3 gets only
            // fm_token and options.
            builder.add("fm_token", mapConfig.getJungleMap().getAndroidFmKey());
            builder.add("options", mapConfig.getType());

            if (mapConfig.getType() == 1) {
                builder.add("app_id", mapConfig.getHereMap().getAppId());
                builder.add("app_code", mapConfig.getHereMap().getAppCode());
            } else if (mapConfig.getType() == 2) {
                // The client_id and signature pair is used only when both values are present;
                // otherwise the single api_key is sent.
                if (Utils.hasData(mapConfig.getGoogleMap().getClient_id()) && Utils.hasData(mapConfig.getGoogleMap().getSignature())) {
                    builder.add("client_id", mapConfig.getGoogleMap().getClient_id());
                    builder.add("signature", mapConfig.getGoogleMap().getSignature());
                } else {
                    builder.add("api_key", mapConfig.getGoogleMap().getApiKey());
                }
            } else if (mapConfig.getType() == 3) {
                builder.add("access_token", mapConfig.getMapBox().getAccessToken());
            }
        }
        return builder;
    }


    /**
     * Returns bearing in degrees between two points.
     * <p>Returns initial bearing from startPoint to endPoint.
     * Bearing is the horizontal angle measured in a clockwise direction between
     * the line from the first location to true north.
     */
    public static float getBearing(LatLng startPoint, LatLng endPoint) {
        // bearingTo gives degrees east of true north in the range -180 to 180, so due west is -90.
        // On an exception 0 is returned, which looks the same as due north.
        try {
            Location startPointLocation = new Location("locationA");
            startPointLocation.setLatitude(startPoint.latitude);
            startPointLocation.setLongitude(startPoint.longitude);

            Location endPointLocation = new Location("locationA");
            endPointLocation.setLatitude(endPoint.latitude);
            endPointLocation.setLongitude(endPoint.longitude);

            double angle = startPointLocation.bearingTo(endPointLocation);
            return (float) angle;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * A null marker does nothing. Both angles are mapped into 0 to 360 and the signed shortest
     * turn between them is found, then the marker is turned over 600 ms. From 350 to 10 it turns
     * +20 through 360 instead of -340.
     */
    public static void rotateMarker(final Marker marker, final float toRotation) {
        if (marker != null) {
            if (markerRotationValueAnimator != null) {
                // Cancelling stops the old listener from writing rotations that would fight with
                // the new animation.
                markerRotationValueAnimator.cancel();
            }
            markerRotationValueAnimator = new ValueAnimator();

            final float start = getPositiveRotation(marker.getRotation());
            final float end = getPositiveRotation(toRotation);
            final float rotation = getRotationAngle(start, end);

            markerRotationValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    try {
                        if (marker == null) {
                            return;
                        }
                        float f = valueAnimator.getAnimatedFraction();
                        // start plus fraction times delta can pass 360, e.g. 350 + 20 = 370, or go
                        // below 0; getRotationUnder360 wraps only the values above 360, so 370
                        // becomes 10.
                        float newRotation = f * rotation + start;
                        marker.setRotation(getRotationUnder360(newRotation));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The animator runs from 0 to 1 and only its fraction is used; the default
            // interpolator of ValueAnimator eases the turn in and out.
            markerRotationValueAnimator.setFloatValues(0, 1);
            markerRotationValueAnimator.setDuration(600);
            markerRotationValueAnimator.start();
        }
    }

    private static float getPositiveRotation(float rotation) {
        // For negative r, -(-180 - (r + 180)) works out to r + 360, so -90 becomes 270; values of
        // 0 or more are returned unchanged.
        return rotation < 0 ? -(-180f - (rotation + 180)) : rotation;
    }

    private static float getRotationAngle(float start, float end) {
        // When end is below start, 360 is added so the difference always falls in [0, 360); from
        // 300 to 30 that gives 390 - 300 = 90.
        float a = start <= end ? end : end + 360;
        float rotation = a - start;
        if (rotation > 180) {
            // Turns of more than 180 degrees become the equivalent negative turn, rotation - 360:
            // from 30 to 300 gives 270, which becomes -90.
            rotation = -(180 - (rotation - 180));
        }
        return rotation;
    }

    private static float getRotationUnder360(float f) {
        // Only values above 360 lose whole turns, so 370 becomes 10 and 725 becomes 5; exactly 360
        // and negative values are left as they are.
        return f > 360.0f ? f - (((float) ((int) (f / 360.0f))) * 360.0f) : f;
    }



    /**
     * Method to decode polyline points
     */
    public static List<LatLng> decodeDirectionsPolyline(String encoded) {
        // Decodes the encoded polyline algorithm format. An empty string gives an empty list.
        // Input that ends in the middle of a value throws StringIndexOutOfBoundsException, since
        // there is no catch here.
        List<LatLng> poly = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        // Each loop pass reads one latitude delta and then one longitude delta, so points come out
        // in pairs, and lat and lng carry the running totals between passes.
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Subtracting 63 recovers a 6-bit chunk: its low 5 bits are placed at the current
                // shift, and the 0x20 bit means another chunk follows.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit marks a negative number: result 5 gives ~2 = -3, and result 6 gives
            // 3.
            int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dLat;
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dLng;
            // Totals are stored at 1E5 precision, so an accumulated lat of 3850000 becomes 38.5.
            LatLng p = new LatLng((((double) lat / 1E5)),
                    (((double) lng / 1E5)));
            poly.add(p);
        }
        return poly;
    }
}
