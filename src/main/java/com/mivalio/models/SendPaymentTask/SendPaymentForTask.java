/*
 * Wraps a task's payment quote so it can pass between screens as a Parcelable; the whole Data
 * tree, currency included, is written as one Gson JSON string and parsed back on arrival.
 */
package com.mivalio.models.SendPaymentTask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * What send_payment_for_task answers for the task being booked, handed to the payment screen.
 */
public class SendPaymentForTask implements Parcelable {

    private Data data;

    public SendPaymentForTask() {
    }

    protected SendPaymentForTask(Parcel in) {
        // Reads the single string that writeToParcel wrote; a null data was written as the JSON
        // text null and comes back as null.
        data = new Gson().fromJson(in.readString(), Data.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(data));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SendPaymentForTask> CREATOR = new Creator<SendPaymentForTask>() {
        @Override
        public SendPaymentForTask createFromParcel(Parcel in) {
            return new SendPaymentForTask(in);
        }

        @Override
        public SendPaymentForTask[] newArray(int size) {
            return new SendPaymentForTask[size];
        }
    };

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
