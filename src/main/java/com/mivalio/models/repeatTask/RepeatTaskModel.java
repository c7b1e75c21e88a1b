/*
 * Holds a task's repeat rule and passes it between screens as a Parcelable. Every field but the
 * start date is fixed at construction. The parcel constructor and writeToParcel must read and
 * write the nine values in the same order and with the same encodings: booleans as bytes, and the
 * end date as a long with a marker for null.
 */
package com.mivalio.models.repeatTask;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The rule a task repeats by: its mode, the weekdays (1 for a repeat day, Sunday first), and its
 * end, on a date or after a number of times, with the summary shown to the customer.
 */
public class RepeatTaskModel implements Parcelable {

    private long startDate;
    private final String repeatTaskMode;
    private final List<Integer> repeatTaskWeekDays;
    private final boolean endsOn;
    private final boolean endsAfter;
    private final String endsOnDateString;
    private final Date endsOnDate;
    private final int endsAfterOccurances;
    private final String summary;

    public RepeatTaskModel(long startDate, String repeatTaskMode, List<Integer> repeatTaskWeekDays, boolean endsOn,
                           boolean endsAfter, String endsOnDateString, Date endsOnDate, int endsAfterOccurances, String summary) {
        // Keeps the given week-day list and end date by reference, so a caller that later changes
        // them changes this rule too.
        this.startDate = startDate;
        this.repeatTaskMode = repeatTaskMode;
        this.repeatTaskWeekDays = repeatTaskWeekDays;
        this.endsOn = endsOn;
        this.endsAfter = endsAfter;
        this.endsOnDateString = endsOnDateString;
        this.endsOnDate = endsOnDate;
        this.endsAfterOccurances = endsAfterOccurances;
        this.summary = summary;
    }

    protected RepeatTaskModel(Parcel in) {
        startDate = in.readLong();
        repeatTaskMode = in.readString();
        // readList fills a fresh ArrayList, so after a round trip the week days are an ArrayList,
        // whatever list type was given to the constructor.
        repeatTaskWeekDays = new ArrayList<>();
        in.readList(repeatTaskWeekDays, Integer.class.getClassLoader());
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        endsOn = in.readByte() != 0;
        endsAfter = in.readByte() != 0;
        endsOnDateString = in.readString();
        long date = in.readLong();
        // -1 stands for no end date: a null endsOnDate is written as -1 and read back as null,
        // while a date whose time is 1000 ms comes back as new Date(1000).
        endsOnDate = date == -1 ? null : new Date(date);
        endsAfterOccurances = in.readInt();
        summary = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startDate);
        dest.writeString(repeatTaskMode);
        dest.writeList(repeatTaskWeekDays);
        dest.writeByte((byte) (endsOn ? 1 : 0));
        dest.writeByte((byte) (endsAfter ? 1 : 0));
        dest.writeString(endsOnDateString);
        dest.writeLong(endsOnDate == null ? -1 : endsOnDate.getTime());
        dest.writeInt(endsAfterOccurances);
        dest.writeString(summary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RepeatTaskModel> CREATOR = new Creator<RepeatTaskModel>() {
        @Override
        public RepeatTaskModel createFromParcel(Parcel in) {
            return new RepeatTaskModel(in);
        }

        @Override
        public RepeatTaskModel[] newArray(int size) {
            return new RepeatTaskModel[size];
        }
    };

    public long getStartDate() {
        return startDate;
    }

    /**
     * startDate is the only field that can change after construction; changing anything else needs
     * a new instance.
     */
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getRepeatTaskMode() {
        return repeatTaskMode;
    }

    public List<Integer> getRepeatTaskWeekDays() {
        return repeatTaskWeekDays;
    }

    public boolean isEndsOn() {
        return endsOn;
    }

    public boolean isEndsAfter() {
        return endsAfter;
    }

    public String getEndsOnDateString() {
        return endsOnDateString;
    }

    public Date getEndsOnDate() {
        return endsOnDate;
    }

    public int getEndsAfterOccurances() {
        return endsAfterOccurances;
    }

    public String getSummary() {
        return summary;
    }
}
