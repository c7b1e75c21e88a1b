package com.mivalio.models.userdata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The fields a conditional field shows when its value is this one.
 */
public class ChildItem implements Serializable {

    /**
     * The defaults make a missing value compare as "" and missing items iterate as none.
     */
    @SerializedName("value")
    private String value = "";
    @SerializedName("items")
    private ArrayList<Item> items = new ArrayList<>();

    public String getValue() {
        return value;
    }

    public ArrayList<Item> getItems() {
        return items;
    }
}
