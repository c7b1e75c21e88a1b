/*
 * Holds the list of payment methods offered to the customer and declares itself Parcelable so it
 * can be passed to the payment screens.
 */
package com.mivalio.models.paymentMethodData;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The customer's payment methods, handed to the payment screens.
 */
public class PaymentMethods implements Parcelable {

    /**
     * Starts as an empty list, so getData is non-null unless setData is given null.
     */
    private ArrayList<Datum> data = new ArrayList<>();

    public PaymentMethods() {
    }

    protected PaymentMethods(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentMethods> CREATOR = new Creator<PaymentMethods>() {
        @Override
        public PaymentMethods createFromParcel(Parcel in) {
            return new PaymentMethods(in);
        }

        @Override
        public PaymentMethods[] newArray(int size) {
            return new PaymentMethods[size];
        }
    };

    public ArrayList<Datum> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getData.
     */
    public void setData(ArrayList<Datum> data) {
        this.data = data;
    }
}
