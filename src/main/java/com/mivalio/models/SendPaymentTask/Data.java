/*
 * Holds the price that send_payment_for_task returns for a task, filled by Gson through the
 * annotated keys: a per-task cost, optional tolls, the currency, fare bounds and a discount, all
 * read only through getters.
 */
package com.mivalio.models.SendPaymentTask;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The amount to pay for the task, and the toll of each delivery where tolls apply.
 */
public class Data {

    @SerializedName("per_task_cost")
    private double perTaskCost;
    /**
     * Stays null when the response has no toll_taxes key, so check it before iterating; when
     * present, the list keeps the JSON array's order.
     */
    @SerializedName("toll_taxes")
    private List<Double> tollTaxes;
    /**
     * Starts as an empty Currency so getCurrency is non-null when the key is absent; an explicit
     * JSON null still replaces it with null.
     */
    @SerializedName("currency")
    private Currency currency = new Currency();
    @SerializedName("fare_lower_limit")
    private double fareLowerLimit;
    @SerializedName("fare_upper_limit")
    private double fareUpperLimit;
    /**
     * Kept as the raw string the server sends; nothing here turns it into a number.
     */
    @SerializedName("discount")
    private String discount;

    public double getPerTaskCost() {
        return perTaskCost;
    }

    public List<Double> getTollTaxes() {
        return tollTaxes;
    }

    public Currency getCurrency() {
        return currency;
    }

    public double getFareLowerLimit() {
        return fareLowerLimit;
    }

    public double getFareUpperLimit() {
        return fareUpperLimit;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * The currency the amounts are in.
     */
    public static class Currency {
        @SerializedName("currency_id")
        private String currencyId;
        @SerializedName("symbol")
        private String symbol;

        public String getCurrencyId() {
            return currencyId;
        }

        public String getSymbol() {
            return symbol;
        }
    }
}
