/*
 * Holds the account fields of the sign-in reply as Gson fills them. They are read through getters
 * only, and nothing here changes them. The ids are boxed and stay null when the reply leaves them
 * out.
 */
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
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("email")
    private String email;
    @SerializedName("phone_no")
    private String phoneNo;
    @SerializedName("vendor_image")
    private String vendorImage;
    @SerializedName("app_access_token")
    private String appAccessToken;
    /**
     * A plain double, so a missing amount reads as 0 and looks the same as a zero amount.
     */
    @SerializedName("pending_amount")
    private double pendingAmount;

    public Integer getVendorId() {
        return vendorId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getVendorImage() {
        return vendorImage;
    }

    public String getAppAccessToken() {
        return appAccessToken;
    }

    public double getPendingAmount() {
        return pendingAmount;
    }
}
