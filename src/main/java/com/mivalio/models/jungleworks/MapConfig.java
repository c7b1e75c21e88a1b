/*
 * Holds the vendor's map provider choice and each provider's credentials, as Gson fills them from
 * the app configuration. type picks the provider, and each nested class carries the keys that
 * provider needs. All of them are Serializable, so MapConfig can travel inside the Serializable
 * app configuration.
 */
package com.mivalio.models.jungleworks;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Which maps provider the vendor uses (type 1 Here, 2 Google, 3 Mapbox) and its keys.
 */
public class MapConfig implements Serializable {

    /**
     * Integer, so a missing type reads as null, and unboxing it for an int comparison without a
     * null check would throw.
     */
    @SerializedName("type")
    private Integer type;
    /**
     * Each provider object starts as an empty instance, so its getter is non-null when the key is
     * absent and only its string fields are null; an explicit JSON null still replaces the
     * instance.
     */
    @SerializedName("jungle_map")
    private JungleMap jungleMap = new JungleMap();
    @SerializedName("here_map")
    private HereMap hereMap = new HereMap();
    @SerializedName("google_map")
    private GoogleMap googleMap = new GoogleMap();
    @SerializedName("map_box")
    private MapBox mapBox = new MapBox();

    public Integer getType() {
        return type;
    }

    public JungleMap getJungleMap() {
        return jungleMap;
    }

    public HereMap getHereMap() {
        return hereMap;
    }

    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    public MapBox getMapBox() {
        return mapBox;
    }

    public static class JungleMap implements Serializable {
        @SerializedName("android_fm_key")
        private String androidFmKey;

        public String getAndroidFmKey() {
            return androidFmKey;
        }
    }

    public static class HereMap implements Serializable {
        @SerializedName("app_id")
        private String appId;
        @SerializedName("app_code")
        private String appCode;

        public String getAppId() {
            return appId;
        }

        public String getAppCode() {
            return appCode;
        }
    }

    public static class GoogleMap implements Serializable {
        @SerializedName("client_id")
        private String client_id;
        @SerializedName("signature")
        private String signature;
        @SerializedName("api_key")
        private String apiKey;

        public String getClient_id() {
            return client_id;
        }

        public String getSignature() {
            return signature;
        }

        public String getApiKey() {
            return apiKey;
        }
    }

    public static class MapBox implements Serializable {
        @SerializedName("access_token")
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }
}
