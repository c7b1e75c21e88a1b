/*
 * Stateless helpers the screens call directly: network and keyboard checks, snack bars, bulk view
 * setters that skip nulls, text and phone checks, labels taken from the form settings in UserData,
 * and date and time pickers limited by work hours. The only shared state is the static last-click
 * time behind preventMultipleClicks, which every caller in the process shares. The helpers that
 * read form settings take the first entry, so UserData must hold at least one.
 */
package com.mivalio.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.InputType;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mivalio.R;
import com.mivalio.activity.MakePaymentActivity;
import com.mivalio.appdata.AppConfig;
import com.mivalio.appdata.Constants;
import com.mivalio.dialog.AlertDialog;
import com.mivalio.models.userdata.Datum;
import com.mivalio.models.userdata.UserData;
import com.sydedex.HippoConfig;

import java.net.URLConnection;


import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Small helpers the screens share.
 */
public class Utils {

    /**
     * The minimum gap in milliseconds between two accepted taps.
     */
    private static final long MULTIPLE_CLICK_INTERVAL = 500;
    /**
     * The elapsed realtime of the last accepted tap, starting at 0. It is static, so a tap on one
     * screen blocks taps on every screen for the interval.
     */
    private static long lastClickTime;

    public static boolean internetCheck(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void snackBar(Activity activity, String message) {
        if (activity == null || message == null) {
            return;
        }
        // The bar is anchored to the activity's content root, so the caller needs no view of its
        // own.
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public static void snackBar(Activity activity, int messageRes) {
        if (activity != null) {
            snackBar(activity, activity.getString(messageRes));
        }
    }

    /**
     * Null entries are skipped, here and in setEnabled and setOnClickListener, so callers can pass
     * views that a layout may lack.
     */
    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setEnabled(boolean enabled, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }

    public static void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * False for a tap that follows the last accepted one within half a second.
     */
    public static boolean preventMultipleClicks() {
        // Elapsed realtime is used rather than the wall clock, so changing the device time can't
        // block or release taps.
        long now = SystemClock.elapsedRealtime();
        // A refused tap leaves lastClickTime unchanged. After a tap accepted at 1000 ms, a tap at
        // 1300 is refused (300 < 500) and one at 1550 is accepted (550 since 1000).
        if (now - lastClickTime < MULTIPLE_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean isEmpty(String text) {
        // Text made only of spaces counts as empty, so "  " gives true.
        return text == null || text.trim().isEmpty();
    }

    public static boolean hasData(String text) {
        return !isEmpty(text);
    }

    public static String convertToTwoDecimal(double value) {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device language: 3.456
        // gives "3.46" and 5 gives "5.00".
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    public static String getCurrencyCode() {
        // Gives the symbol of the default locale's currency, such as "$" for a US locale.
        // getCurrencyId gives the ISO code instead.
        return NumberFormat.getCurrencyInstance().getCurrency().getSymbol();
    }

    /**
     * The distance in meters between two points.
     */
    public static double getDistance(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
        // distanceBetween writes the distance into results[0]. A longer array would also receive
        // bearings, which are not needed here.
        float[] results = new float[1];
        Location.distanceBetween(fromLatitude, fromLongitude, toLatitude, toLongitude, results);
        return results[0];
    }

    public static String prettyJson(Object object) {
        // A new pretty-printing Gson is built on each call, and by Gson's default, null fields are
        // left out.
        return new GsonBuilder().setPrettyPrinting().create().toJson(object);
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the view's window token is used, so any view attached to the window will do.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Called once with the date and time accepted in getDateAndTime. It is not called when a time
     * is refused or the pickers are dismissed.
     */
    public interface DateTimeListener {
        void onDateTimeSelected(Date date);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        // Any other context, such as an application context, leaves the keyboard as it is.
        if (context instanceof Activity) {
            hideSoftKeyboard((Activity) context, view);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        // When nothing has focus, the content root is used, since a window token is still needed.
        hideSoftKeyboard(activity, activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.findViewById(android.R.id.content));
    }

    public static void showSoftKeyboard(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard's state, so it opens the keyboard only when it is
        // hidden.
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void snackBar(Context context, String message, View view) {
        if (message != null && view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void snackBar(Activity activity, String message, View view, int type) {
        snackBar(activity, message, view);
    }

    public static void snackBar(Activity activity, String message, int type) {
        snackBar(activity, message);
    }

    public static void snackbarSuccess(Activity activity, String message, View view) {
        snackBar(activity, message, view);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean hasData(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isEmpty(Object object) {
        // String and Collection arguments resolve to their own overloads at compile time; this one
        // only tests for null.
        return object == null;
    }

    /**
     * Each word with its first letter in upper case, e.g. "repeat this task" gives "Repeat This Task".
     */
    public static String capitaliseWords(String text) {
        StringBuilder builder = new StringBuilder();
        // split(" ") keeps the empty pieces between spaces, so "a  b" gives "A  B". Trailing
        // spaces are dropped by split. text must not be null.
        for (String word : text.split(" ")) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            // Only the first character changes and the rest keeps its case, so "eBook" gives
            // "EBook".
            builder.append(word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        return builder.toString();
    }

    public static String assign(String text) {
        // Turns null into "" but keeps text made only of spaces, unlike the two-argument form.
        return text == null ? "" : text;
    }

    public static String assign(String text, String defaultText) {
        // Blank text, spaces included, takes the default, so "  " gives defaultText.
        return isEmpty(text) ? defaultText : text;
    }

    public static String get(TextView textView) {
        // The text is trimmed, so a field holding only spaces reads as "".
        return textView.getText().toString().trim();
    }

    public static boolean isEqualToAnyone(String text, String... values) {
        for (String value : values) {
            // equals is called on each value, so no value may be null. A null text simply matches
            // nothing.
            if (value.equals(text)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isUrlValid(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * A number in international form, "+" and the country code first.
     */
    public static boolean isValidPhoneNumber(String phone) {
        try {
            // With no default region, parse accepts only numbers that start with "+". Any
            // exception while parsing gives false.
            return PhoneNumberUtil.getInstance().isValidNumber(PhoneNumberUtil.getInstance().parse(phone, null));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * "+15550100" as {"+1", "5550100"}; throws when the number has no country code.
     */
    public static String[] splitNumberByCode(Context context, String phone) throws Exception {
        // The national number is a long, so only its digits come back, without any spaces or
        // dashes from the input.
        Phonenumber.PhoneNumber number = PhoneNumberUtil.getInstance().parse(phone, null);
        return new String[]{"+" + number.getCountryCode(), String.valueOf(number.getNationalNumber())};
    }

    public static void setError(EditText editText, String message) {
        editText.setError(message);
    }

    public static void setErrorAndRequestFoucs(EditText editText, String message) {
        editText.setError(message);
        editText.requestFocus();
    }

    public static void scrollToView(NestedScrollView scrollView, View view) {
        if (scrollView != null && view != null) {
            // Posted so it runs after the pending layout pass, when getTop holds the laid-out
            // position. getTop is measured from the view's parent, so the target fits the scroll
            // only when that parent is the scroll view's content.
            scrollView.post(() -> scrollView.smoothScrollTo(0, view.getTop()));
        }
    }

    public static String getMimeType(String path) {
        // Guessed from the file name's extension alone, e.g. "a.png" gives "image/png"; the result
        // is null when the extension is unknown.
        return URLConnection.guessContentTypeFromName(path);
    }

    /**
     * The payment method the form charges with: a card where one is enabled, else cash or the
     * wallet; 0 when payment is off.
     */
    public static long getValuePayment(UserData userData) {
        // The result stays 0 when no method is enabled.
        long value = 0;
        for (Datum.PaymentMethod method : userData.getData().getFormSettings().get(0).getPaymentMethods()) {
            // The first enabled method is taken, and a later enabled one replaces it only while
            // the current choice is cash. So with X any method other than cash, enabled [cash, X]
            // gives X and [X, cash] keeps X.
            if (method.getEnabled() == 1 && (value == 0 || value == Constants.PaymentValue.CASH.value)) {
                value = method.getValue();
            }
        }
        return value;
    }

    /**
     * This build is the catalogue (n-level) app, not the multi-category one.
     */
    public static boolean isMultipleCategoryApp() {
        return false;
    }

    /**
     * What the app calls its agents, as configured.
     */
    public static String callFleetAs(Context context, boolean singular) {
        // A blank configured name falls back to the Driver string resource.
        String name = assign(AppConfig.getConfig(context).getCallFleetAs(), context.getString(R.string.Driver));
        // The plural just adds "s", so "Driver" gives "Drivers".
        return singular ? name : name + "s";
    }

    /**
     * What the form calls a task ("Task" unless configured), singular or plural, capitalised or
     * lower case.
     */
    public static String getCallTaskAs(UserData userData, boolean singular, boolean capitalised) {
        // assign never returns blank text here, so name has at least one character for the
        // substring below.
        String name = assign(userData.getData().getFormSettings().get(0).getCallTasksAs(), "Task");
        name = singular ? name : name + "s";
        // When capitalised, only the first letter is upper-cased: "job" in the plural gives
        // "Jobs". Otherwise the whole name is lower-cased, so "Jobs" gives "jobs".
        return capitalised ? name.substring(0, 1).toUpperCase() + name.substring(1) : name.toLowerCase();
    }

    public static String getCurrencyId() {
        // The ISO code of the default locale's currency, such as "USD" for a US locale.
        return NumberFormat.getCurrencyInstance().getCurrency().getCurrencyCode();
    }

    public static boolean isLastActivity(Activity activity) {
        return activity.isTaskRoot();
    }

    public static void logRequestBody(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Each pair is logged at error level under the tag "request" through the app's Log
            // wrapper.
            Log.e("request", entry.getKey() + " = " + entry.getValue());
        }
    }

    /**
     * Signs the customer in to the chat.
     */
    public static void initializeHippo(Activity activity, UserData userData) {
        HippoConfig.getInstance().setUserData(userData);
    }

    /**
     * A date then a time, from the initial one on; a time outside the work hours is refused and
     * the pickers open again.
     */
    public static void getDateAndTime(Activity activity, Date initial, long minTime,
                                      com.mivalio.models.workHourAvailability.Data workHours, DateTimeListener listener) {
        Calendar calendar = Calendar.getInstance();
        // An initial time before minTime is raised to minTime, so the pickers never open on a day
        // the date picker forbids.
        calendar.setTime(initial.getTime() < minTime ? new Date(minTime) : initial);
        // The date and time callbacks write into the same calendar, so the seconds of the start
        // time carry through. Starting at 10:30:15 and picking 14:05 gives 14:05:15.
        DatePickerDialog datePicker = new DatePickerDialog(activity, (view, year, month, day) -> {
            calendar.set(year, month, day);
            // The time picker opens on the calendar's current hour and minute, shown in 12-hour
            // form.
            new TimePickerDialog(activity, (timeView, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // A null workHours accepts any time.
                if (workHours != null && !workHours.isAvailable(calendar)) {
                    // Confirming the alert restarts both pickers from the original initial time,
                    // not from the refused choice.
                    new AlertDialog.Builder(activity).message(activity.getString(R.string.outside_work_hours))
                            .listener((which, bundle) -> getDateAndTime(activity, initial, minTime, workHours, listener))
                            .build().show();
                } else {
                    listener.onDateTimeSelected(calendar.getTime());
                }
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Days before the one holding minTime are disabled in the date picker.
        datePicker.getDatePicker().setMinDate(minTime - 1000);
        datePicker.show();
    }

    /**
     * The round pin of a task's status, in the status colour.
     */
    public static Drawable getTaskStatusPin(Context context, int colorRes) {
        // A new drawable is built on each call. It has no intrinsic size, so it fills the bounds
        // of the view it is set on.
        GradientDrawable pin = new GradientDrawable();
        pin.setShape(GradientDrawable.OVAL);
        pin.setColor(ContextCompat.getColor(context, colorRes));
        return pin;
    }

    /**
     * An unassigned task booked for more than the form's schedule offset (minutes) after its
     * creation shows as scheduled.
     */
    public static boolean isShowScheduledStatus(Context context, boolean isJobUnassigned, String creationDatetime,
                                                String jobPickupDatetime, int scheduleOffsetTime, Integer vertical) {
        // If either date parses to null, the result is false.
        Date created = DateUtils.getInstance().getServerDate(creationDatetime);
        Date pickup = DateUtils.getInstance().getServerDate(jobPickupDatetime);
        // The comparison is strict. With a 30-minute offset, a task created at 10:00 with pickup
        // at 10:45 gives true (45 > 30), but pickup at 10:30 gives false. 60000L keeps the product
        // in long arithmetic.
        return isJobUnassigned && created != null && pickup != null
                && pickup.getTime() - created.getTime() > scheduleOffsetTime * 60000L;
    }

    /**
     * This build is the catalogue app, not the taxi one.
     */
    public static boolean isTaxiApp() {
        return false;
    }

    /**
     * 12 for 11.6.
     */
    public static String showIntegerValue(double value) {
        // Math.round rounds halves up, so 2.5 gives "3" and -2.5 gives "-2". The result is a long,
        // so it has no decimal point.
        return String.valueOf(Math.round(value));
    }

    /**
     * Whether a pickup at "yyyy-MM-dd HH:mm:ss" is at least the offset (minutes) after now.
     */
    public static boolean isScheduledTask(Context context, Date now, String pickupDateTime, Integer offsetMinutes) {
        // String.valueOf turns a null pickup time into the text "null" before it is parsed.
        Date pickup = DateUtils.getInstance().getServerDate(String.valueOf(pickupDateTime));
        // The comparison includes equality, unlike isShowScheduledStatus: with an offset of 60 and
        // now at 09:00, a pickup at 10:00 counts as scheduled. offsetMinutes is unboxed, so it
        // must not be null.
        return pickup != null && pickup.getTime() >= now.getTime() + offsetMinutes * 60000L;
    }

    /**
     * Asks the customer on the payment screen for a coupon code (promo) or a tip of their own, and
     * hands it to the screen.
     */
    public static void showGenericDialog(MakePaymentActivity activity, boolean promo) {
        EditText input = new EditText(activity);
        input.setId(android.R.id.edit);
        // A tip accepts decimals such as 12.5, while a promo code takes plain text.
        input.setInputType(promo ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(promo ? R.string.enter_promo_code : R.string.enter_tip_manually)
                .setView(input)
                .setPositiveButton(R.string.ok_text, (dialog, which) -> {
                    // An empty or blank entry closes the dialog without calling the screen.
                    if (isEmpty(get(input))) {
                        return;
                    }
                    // Both branches pass the trimmed entry. Double.parseDouble reads a dot as the
                    // decimal separator whatever the locale.
                    if (promo) {
                        activity.apply(get(input));
                    } else {
                        activity.notifyTip(Double.parseDouble(get(input)));
                    }
                })
                .show();
    }
}
