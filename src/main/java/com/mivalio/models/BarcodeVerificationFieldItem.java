package com.mivalio.models;

import com.google.gson.annotations.SerializedName;

/**
 * One scanned entry of a barcode verification field: its display name and its code.
 */
public class BarcodeVerificationFieldItem {

    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    /**
     * There are no setters; an entry's name and code are fixed once made.
     */
    public BarcodeVerificationFieldItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
