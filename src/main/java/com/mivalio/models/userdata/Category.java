package com.mivalio.models.userdata;

import java.io.Serializable;

/**
 * A service picked in a multi-category app, with its quantity and base fare.
 */
public class Category implements Serializable {

    private String categoryName;
    private Integer selectedQuantity = 0;
    private double baseFare;

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getSelectedQuantity() {
        return selectedQuantity;
    }

    public double getBaseFare() {
        return baseFare;
    }
}
