/*
 * Holds the bill that get_bill_breakdown returns, filled by Gson through the annotated keys; it
 * does no arithmetic, so every amount is exactly what the server sent.
 */
package com.mivalio.models.billbreakdown;

import com.google.gson.annotations.SerializedName;

/**
 * The bill get_bill_breakdown gives: the amount before and after discount, credit, tip and taxes,
 * with each part and the tax rates.
 */
public class Data {

    /**
     * All fields are double primitives, so a key missing from the response reads as 0 rather than
     * null, and a bill that omits discount or tip looks the same as one where they are zero.
     */
    @SerializedName("actual_amount")
    private double actualAmount;
    /**
     * Gson maps payable_amount to this field through the annotation, so the Java name does not
     * have to match the key.
     */
    @SerializedName("payable_amount")
    private double paybleAmount;
    @SerializedName("discount")
    private double discount;
    @SerializedName("credit_used")
    private double creditUsed;
    @SerializedName("tip")
    private double tip;
    @SerializedName("service_tax")
    private double serviceTax;
    @SerializedName("vat")
    private double vat;
    @SerializedName("default_service_tax")
    private double defaultServiceTax;
    @SerializedName("default_vat_percentage")
    private double defaultVatPercentage;

    public double getActualAmount() {
        return actualAmount;
    }

    public double getPaybleAmount() {
        return paybleAmount;
    }

    public double getDiscount() {
        return discount;
    }

    public double getCreditUsed() {
        return creditUsed;
    }

    public double getTip() {
        return tip;
    }

    public double getServiceTax() {
        return serviceTax;
    }

    public double getVat() {
        return vat;
    }

    public double getDefaultServiceTax() {
        return defaultServiceTax;
    }

    public double getDefaultVatPercentage() {
        return defaultVatPercentage;
    }
}
