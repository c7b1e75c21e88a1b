package com.mivalio.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates to and from text.
 */
public class DateUtils {

    private static final DateUtils instance = new DateUtils();

    public static DateUtils getInstance() {
        return instance;
    }

    public String getFormattedDate(Date date, String pattern) {
        // A new format on each call, as SimpleDateFormat is not thread-safe. English keeps month
        // names and AM/PM apart from the device's language. Times are in the device's zone.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public String getFormattedDate(long time, String pattern) {
        return getFormattedDate(new Date(time), pattern);
    }

    /**
     * A "yyyy-MM-dd" day; null when the text is not one.
     */
    public Date getDate(String date) {
        try {
            // Text after the day is ignored. A null date throws instead of returning null.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss") in the given pattern; text that is not one stays as it is.
     */
    public String parseDateAs(String date, String pattern) {
        Date parsed = getServerDate(date);
        return parsed == null ? date : getFormattedDate(parsed, pattern);
    }

    /**
     * A server time; null when the text is not one.
     */
    public Date getServerDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "02:05 PM" for 14, 5.
     */
    public String getTimeIn12Hours(int hour, int minute) {
        // Hour 0 gives "12 AM" and hour 12 gives "12 PM".
        return String.format(Locale.ENGLISH, "%02d:%02d %s", hour % 12 == 0 ? 12 : hour % 12, minute, hour < 12 ? "AM" : "PM");
    }

    /**
     * A UTC "yyyy-MM-dd HH:mm:ss" time as the local "dd MMM yyyy, hh:mm a"; other text as it is.
     */
    public String convertToLocal(String utc) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // Read as UTC, then shown in the device's zone: "… 10:00:00" at UTC+5:30 shows 03:30 PM.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // String.valueOf turns null into "null", which fails to parse and goes to the catch.
            return getFormattedDate(format.parse(String.valueOf(utc)), "dd MMM yyyy, hh:mm a");
        } catch (ParseException e) {
            return Utils.assign(utc);
        }
    }
}
