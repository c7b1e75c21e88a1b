/*
 * Wraps the sign-in reply, whose data holds the account, the forms, the app token, the promos and
 * the user options. data and several of its nested values start as empty objects, so a default
 * instance reads as empty values rather than null. The JSON can still set any of them to null.
 */
package com.mivalio.models.userdata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The signed-in customer as vendor_login_via_access_token gives it: the customer's details and the
 * settings of each form (workflow) the customer can book with.
 */
public class UserData implements Serializable {

    /**
     * Starts as an empty Data, so getData gives null only when setData or the JSON puts null here.
     */
    @SerializedName("data")
    private Data data = new Data();

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        @SerializedName("vendor_details")
        private VendorDetails vendorDetails = new VendorDetails();
        @SerializedName("formSettings")
        private ArrayList<Datum> formSettings = new ArrayList<>();
        /**
         * VendorDetails carries its own app_access_token; each is read from its own object.
         */
        @SerializedName("app_access_token")
        private String appAccessToken;
        @SerializedName("is_capacity_management_enabled")
        private boolean capacityManagementEnabled;
        @SerializedName("vendor_promos")
        private VendorPromos vendorPromos = new VendorPromos();
        /**
         * Kept as the server's int; unlike is_capacity_management_enabled, it is not read as a
         * boolean here.
         */
        @SerializedName("is_wallet_exist")
        private int isWalletExist;
        /**
         * Has no default, so it is null when the reply has no user_options.
         */
        @SerializedName("user_options")
        private UserOptions userOptions;

        public VendorDetails getVendorDetails() {
            return vendorDetails;
        }

        public ArrayList<Datum> getFormSettings() {
            return formSettings;
        }

        public String getAppAccessToken() {
            return appAccessToken;
        }

        public boolean isCapacityManagementEnabled() {
            return capacityManagementEnabled;
        }

        public VendorPromos getVendorPromos() {
            return vendorPromos;
        }

        public int getIsWalletExist() {
            return isWalletExist;
        }

        public UserOptions getUserOptions() {
            return userOptions;
        }
    }
}
