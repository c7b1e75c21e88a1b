package com.mivalio.models.SendPaymentTask;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The amount to pay for the task, and the toll of each delivery where tolls apply.
 */
public class Data {

    @SerializedName("per_task_cost")
    private double perTaskCost;
    @SerializedName("toll_taxes")
    private List<Double> tollTaxes;

    public double getPerTaskCost() {
        return perTaskCost;
    }

    public List<Double> getTollTaxes() {
        return tollTaxes;
    }
}
