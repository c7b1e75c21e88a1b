/*
 * Carries one promo or coupon as the server sends it. Gson fills the annotated fields, and the
 * getters hand them back unchanged. The ids, the type and the value are boxed, so any the JSON
 * leaves out stay null, and unboxing one into a primitive would throw.
 */
package com.mivalio.models.userdata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promo or coupon the customer can use: its code, its benefit (1 a percentage off, 2 an amount
 * off) and value, and what its details show.
 */
public class Promos implements Serializable {

    @SerializedName("promo_id")
    private Integer promo_id;
    @SerializedName("access_id")
    private Integer access_id;
    @SerializedName("promo_code")
    private String promo_code;
    @SerializedName("benefit_type")
    private Integer benefit_type;
    @SerializedName("promo_value")
    private Double promo_value;
    @SerializedName("description")
    private String description;
    @SerializedName("details")
    private String details;
    /**
     * Kept as the server's text; nothing here parses it.
     */
    @SerializedName("end_date")
    private String end_date;
    /**
     * Has no SerializedName and marks the choice on screen. It is public, so it can be read
     * directly or set through setSelected.
     */
    public boolean isSelected;

    public Integer getPromo_id() {
        return promo_id;
    }

    public Integer getAccess_id() {
        return access_id;
    }

    public String getPromo_code() {
        return promo_code;
    }

    public Integer getBenefit_type() {
        return benefit_type;
    }

    public Double getPromo_value() {
        return promo_value;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
