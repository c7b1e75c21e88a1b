package com.mivalio.models;

import com.google.gson.annotations.SerializedName;
import com.mivalio.models.userdata.Item;

import java.util.ArrayList;

/**
 * A template's custom fields, as get_custom_fields_for_template gives them.
 */
public class UniversalPojo {

    /**
     * Null, not empty, when the answer has no items.
     */
    @SerializedName("items")
    private ArrayList<Item> items;

    public ArrayList<Item> getItems() {
        return items;
    }
}
