/*
 * Holds a picked service's name, quantity and base fare, plus per-kilometre, per-minute and
 * cancellation charges. The class has no setters, so values come in through deserialization,
 * matched by field name since no key is annotated.
 */
package com.mivalio.models.userdata;

import java.io.Serializable;

/**
 * A service picked in a multi-category app, with its quantity and base fare, and a taxi category's
 * charges.
 */
public class Category implements Serializable {

    private String categoryName;
    /**
     * Starts at 0, so getSelectedQuantity is non-null for a new object, while categoryId stays
     * null until a value is read in.
     */
    private Integer selectedQuantity = 0;
    private double baseFare;
    private Integer categoryId;
    private double perKilometerCharges;
    private double perMinuteCharges;
    private double cancellationCharges;

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getSelectedQuantity() {
        return selectedQuantity;
    }

    public double getBaseFare() {
        return baseFare;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public double getPerKilometerCharges() {
        return perKilometerCharges;
    }

    public double getPerMinuteCharges() {
        return perMinuteCharges;
    }

    public double getCancellationCharges() {
        return cancellationCharges;
    }
}
