/*
 * Carries a task's id and type between screens as a Parcelable. writeToParcel writes id then type,
 * and CREATOR reads them back in the same order into the constructor; changing one order without
 * the other would swap the two values.
 */
package com.mivalio.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One task of a booking, by id and type, handed to the task details screen.
 */
public class Job implements Parcelable {

    private final int jobId;
    private final int jobType;

    public Job(int jobId, int jobType) {
        this.jobId = jobId;
        this.jobType = jobType;
    }

    public static final Creator<Job> CREATOR = new Creator<Job>() {
        @Override
        public Job createFromParcel(Parcel in) {
            return new Job(in.readInt(), in.readInt());
        }

        @Override
        public Job[] newArray(int size) {
            return new Job[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(jobId);
        dest.writeInt(jobType);
    }
}
