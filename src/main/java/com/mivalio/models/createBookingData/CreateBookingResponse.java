/*
 * Carries create_booking's reply between screens as a Parcelable, writing the message as a plain
 * string and the Data object as Gson JSON.
 */
package com.mivalio.models.createBookingData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * What create_booking answers, handed to the waiting screen.
 */
public class CreateBookingResponse implements Parcelable {

    private String message;
    private Data data;

    public CreateBookingResponse() {
    }

    /**
     * Reads in the same order writeToParcel writes, message then data; swapping either side would
     * put the JSON into message and hand the message text to Gson.
     */
    protected CreateBookingResponse(Parcel in) {
        message = in.readString();
        // Data declares no fields, so its JSON is {} and rebuilds an empty Data; a null data goes
        // out as the text null and comes back null.
        data = new Gson().fromJson(in.readString(), Data.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(new Gson().toJson(data));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreateBookingResponse> CREATOR = new Creator<CreateBookingResponse>() {
        @Override
        public CreateBookingResponse createFromParcel(Parcel in) {
            return new CreateBookingResponse(in);
        }

        @Override
        public CreateBookingResponse[] newArray(int size) {
            return new CreateBookingResponse[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
