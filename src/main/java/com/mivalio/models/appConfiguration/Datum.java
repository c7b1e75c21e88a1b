package com.mivalio.models.appConfiguration;

import com.google.gson.annotations.SerializedName;
import com.mivalio.models.jungleworks.MapConfig;

import java.io.Serializable;

/**
 * The app configuration of one form, as fetch_app_configuration gives it.
 */
public class Datum implements Serializable {

    @SerializedName("form_id")
    private Integer formId;
    @SerializedName("map_config")
    private MapConfig mapConfig;

    public Integer getFormId() {
        return formId;
    }

    public MapConfig getMapConfig() {
        return mapConfig;
    }
}
