/*
 * A dialog fragment that holds the start date and bounds as fields, set through the setters or
 * setDate before the dialog is created. onCreateDialog builds a platform date picker from them,
 * and the chosen date goes straight to the listener. Months are zero-based as in Calendar.
 */
package com.mivalio.fragment.picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker opening on the given day (today unless set), within the given bounds.
 */
public class DatePickerFragment extends DialogFragment {

    private DatePickerDialog.OnDateSetListener listener;
    /**
     * Millisecond timestamps; 0, the default, leaves that side unbounded.
     */
    private long minDate;
    private long maxDate;
    /**
     * A year of 0 means no start date was given; then today is used for all three parts, whatever
     * month and day hold.
     */
    private int year;
    private int month;
    private int day;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    public long getMinDate() {
        return minDate;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    public long getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Splits the date, in the device's default time zone, into the year, zero-based month and day
     * the picker expects.
     */
    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), listener,
                year > 0 ? year : today.get(Calendar.YEAR),
                year > 0 ? month : today.get(Calendar.MONTH),
                year > 0 ? day : today.get(Calendar.DAY_OF_MONTH));
        // The minimum is set one second (1000 ms) before the stored bound, so the bound's own
        // instant stays inside the allowed range.
        if (minDate > 0) {
            dialog.getDatePicker().setMinDate(minDate - 1000);
        }
        if (maxDate > 0) {
            dialog.getDatePicker().setMaxDate(maxDate);
        }
        return dialog;
    }
}
