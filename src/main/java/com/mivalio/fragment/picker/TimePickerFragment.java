/*
 * A dialog fragment that keeps a start hour and minute, set before the dialog is created.
 * onCreateDialog builds a 12-hour platform time picker from them, and the picked time goes
 * straight to the listener.
 */
package com.mivalio.fragment.picker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * A time picker opening on the given time (now unless set).
 */
public class TimePickerFragment extends DialogFragment {

    private TimePickerDialog.OnTimeSetListener listener;
    /**
     * -1 means unset. Hour and minute each fall back to the current time on their own, so setting
     * only the hour opens on that hour at the current minute.
     */
    private int hour = -1;
    private int minute = -1;

    public void setListener(TimePickerDialog.OnTimeSetListener listener) {
        this.listener = listener;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        return new TimePickerDialog(requireContext(), listener,
                hour >= 0 ? hour : now.get(Calendar.HOUR_OF_DAY),
                minute >= 0 ? minute : now.get(Calendar.MINUTE), false);
    }
}
