package com.mivalio.models.workHourAvailability;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Opening hours per weekday (1 Sunday to 7 Saturday, as Calendar counts), "HH:mm" to "HH:mm".
 */
public class Data {

    @SerializedName("work_hours")
    private List<Day> workHours = new ArrayList<>();

    /**
     * True when the time falls inside its weekday's hours; a weekday not listed is closed.
     */
    public boolean isAvailable(Calendar time) {
        // Minutes since midnight: 14:30 gives 870.
        int minutes = time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
        // A weekday may be listed more than once; any one matching entry is enough.
        for (Day day : workHours) {
            // Both ends are inclusive. An end of "18:00" still matches at 18:00 but not at 18:01.
            if (day.day == time.get(Calendar.DAY_OF_WEEK) && minutes >= toMinutes(day.startTime) && minutes <= toMinutes(day.endTime)) {
                return true;
            }
        }
        return false;
    }

    private static int toMinutes(String time) {
        // Expects "HH:mm" text: "09:30" gives 570. A third part such as seconds is ignored. Text
        // without ":" or with a non-number part throws.
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    public static class Day {
        @SerializedName("day")
        private int day;
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("end_time")
        private String endTime;
    }
}
