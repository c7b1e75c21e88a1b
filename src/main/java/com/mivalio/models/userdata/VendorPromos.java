/*
 * Lists the promos and coupons of the sign-in reply. promos starts empty and can be replaced with
 * setPromos; coupons has no default and stays null when the reply has none.
 */
package com.mivalio.models.userdata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The customer's promos and the coupons the customer has added.
 */
public class VendorPromos implements Serializable {

    @SerializedName("promos")
    private List<Promos> promos = new ArrayList<>();
    @SerializedName("coupons")
    private List<Promos> coupons;

    public List<Promos> getPromos() {
        return promos;
    }

    public void setPromos(List<Promos> promos) {
        this.promos = promos;
    }

    public List<Promos> getCoupons() {
        return coupons;
    }
}
