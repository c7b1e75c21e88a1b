package com.mivalio.models.userdata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The customer's account.
 */
public class VendorDetails implements Serializable {

    @SerializedName("vendor_id")
    private Integer vendorId;
    @SerializedName("user_id")
    private Integer userId;

    public Integer getVendorId() {
        return vendorId;
    }

    public Integer getUserId() {
        return userId;
    }
}
