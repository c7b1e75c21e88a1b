package com.mivalio.appdata;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.mivalio.BuildConfig;
import com.mivalio.models.NLevelWorkFlowModel.NLevelWorkFlowData;
import com.mivalio.models.ProductCatalogueData.Datum;
import com.mivalio.R;
import com.mivalio.models.jungleworks.MapConfig;
import com.mivalio.models.repeatTask.RepeatTaskModel;
import com.mivalio.models.userdata.JobDetails;
import com.mivalio.models.userdata.UserOptions;
import com.mivalio.utility.DateUtils;
import com.mivalio.models.userdata.UserData;
import com.mivalio.utility.Prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * What the screens share: the signed-in customer's settings, the catalogue and the cart.
 */
public class Dependencies {

    /**
     * These are the keys in Prefs; renaming one loses what earlier runs saved.
     */
    private static final String ACCESS_TOKEN = "access_token";
    private static final String DEVICE_TOKEN = "device_token";
    private static final String USER_DATA = "user_data";
    private static final String JOB_DETAILS = "job_details";
    private static final String CAPACITY_LAYOUT = "capacity_layout";

    public static FirebaseAnalytics mFirebaseAnalytics;

    private static NLevelWorkFlowData nLevelData = new NLevelWorkFlowData();
    /**
     * The cart lives only in memory and is never saved to Prefs, so it is gone once the process
     * ends. The getter hands out this same list, so changes to it change the cart.
     */
    private static final ArrayList<Datum> selectedProducts = new ArrayList<>();

    public static String getAccessToken(Context context) {
        return Prefs.with(context).getString(ACCESS_TOKEN, "");
    }

    public static void saveDeviceToken(Context context, String token) {
        Prefs.with(context).save(DEVICE_TOKEN, token);
    }

    public static String getDeviceToken(Context context) {
        return Prefs.with(context).getString(DEVICE_TOKEN, "");
    }

    public static void saveUserData(Context context, UserData userData) {
        Prefs.with(context).save(USER_DATA, new Gson().toJson(userData));
    }

    private static UserData getUserData(Context context) {
        // With nothing saved, "{}" still parses to an empty UserData, so this never returns null.
        return new Gson().fromJson(Prefs.with(context).getString(USER_DATA, "{}"), UserData.class);
    }

    public static String getVendorID(Context context) {
        Integer vendorId = getUserData(context).getData().getVendorDetails().getVendorId();
        // The check keeps a missing id as null rather than the text "null".
        return vendorId == null ? null : String.valueOf(vendorId);
    }

    public static MapConfig getMapConfig(Context context) {
        return AppConfig.getConfig(context).getMapConfig();
    }

    /**
     * The channel the maps server bills a request to: this app.
     */
    public static String getChannel(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersionCode(Context context) {
        return String.valueOf(BuildConfig.VERSION_CODE);
    }

    public static String getAppVersionName(Context context) {
        return BuildConfig.VERSION_NAME;
    }

    public static String getDeviceType(Context context) {
        return String.valueOf(BuildConfig.ANDROID_DEVICE_TYPE);
    }

    public static String getDeviceOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static NLevelWorkFlowData getNLevelData() {
        return nLevelData;
    }

    public static void setNLevelData(NLevelWorkFlowData data) {
        nLevelData = data;
    }

    public static ArrayList<Datum> getSelectedProductsArrayList() {
        return selectedProducts;
    }

    /**
     * Puts the product in the cart with its selected quantity, replacing an earlier entry of the
     * same product; a quantity of 0 takes it out.
     */
    public static void addCartItem(Datum product) {
        // The loop stops at the first match, because this method never leaves two entries for one
        // product.
        for (int i = 0; i < selectedProducts.size(); i++) {
            if (selectedProducts.get(i).getProductId() == product.getProductId()) {
                selectedProducts.remove(i);
                break;
            }
        }
        // The new entry goes last, which the last-selected getters rely on. A quantity of 0 or
        // below leaves the product out.
        if (product.getSelectedQuantity() > 0) {
            selectedProducts.add(product);
        }
    }

    /**
     * Takes out of the cart, and unselects in the shown list, the products under the given parent
     * categories.
     */
    public static void removeSelectedProductListByParentId(List<Integer> parentId, List<Datum> dataList) {
        // A null list removes nothing.
        if (parentId == null) {
            return;
        }
        // The loop walks backwards so that a removal doesn't shift entries still to be checked.
        for (int i = selectedProducts.size() - 1; i >= 0; i--) {
            if (parentId.contains(selectedProducts.get(i).getParentCategoryId())) {
                selectedProducts.remove(i);
            }
        }
        if (dataList != null) {
            for (Datum product : dataList) {
                if (parentId.contains(product.getParentCategoryId())) {
                    // Zeroing the quantity here keeps the shown rows in step with the emptied
                    // cart.
                    product.setSelectedQuantity(0);
                }
            }
        }
    }

    /**
     * The number of products in the cart.
     */
    public static int getCartSize() {
        // This counts entries, not units: three of one product counts as 1.
        return selectedProducts.size();
    }

    public static double getProductListSubtotal() {
        double subtotal = 0;
        for (Datum product : selectedProducts) {
            // For example, a price of 2.5 at quantity 3 adds 7.5.
            subtotal += product.getPrice() * product.getSelectedQuantity();
        }
        return subtotal;
    }

    /**
     * The custom fields of the customer's form for a pickup (or appointment).
     */
    public static UserOptions getUserOptions(Context context) {
        // Only the first form setting is read.
        return getUserData(context).getData().getFormSettings().get(0).getUserOptions();
    }

    public static UserOptions getDeliveryOptions(Context context) {
        return getUserData(context).getData().getFormSettings().get(0).getDeliveryOptions();
    }

    /**
     * The custom fields of every task after the first.
     */
    public static UserOptions getAdditionalOptions(Context context) {
        return getUserData(context).getData().getFormSettings().get(0).getAdditionalOptions();
    }

    public static boolean isOrderNow(Context context) {
        return AppConfig.getConfig(context).isOrderNow();
    }

    public static boolean isGuestLogin(Context context) {
        return AppConfig.getConfig(context).isGuestLogin();
    }

    /**
     * A showcase build shows no customer profile; this build is not one.
     */
    public static boolean isShowCaseApp() {
        return false;
    }

    /**
     * Which side carries the capacity when several pickups or deliveries share it: 3 pickups, 4
     * deliveries.
     */
    public static void setCapacityLayout(Context context, int layout) {
        Prefs.with(context).save(CAPACITY_LAYOUT, String.valueOf(layout));
    }

    public static int getCapacityLayout(Context context) {
        // The value is saved as text; with nothing saved it reads 3, pickups.
        return Integer.parseInt(Prefs.with(context).getString(CAPACITY_LAYOUT, "3"));
    }

    /**
     * The task details the payment screen starts from.
     */
    public static void setJobDetails(Context context, JobDetails jobDetails) {
        Prefs.with(context).save(JOB_DETAILS, new Gson().toJson(jobDetails));
    }

    public static JobDetails getJobDetails(Context context) {
        // With nothing saved, Gson gets null and returns null, so callers must check.
        return new Gson().fromJson(Prefs.with(context).getString(JOB_DETAILS, null), JobDetails.class);
    }

    /**
     * The place of the product last put in the cart, where it has one.
     */
    public static String getLastSelectedProductAddress() {
        // The last entry is the product added most recently, because addCartItem appends.
        return selectedProducts.isEmpty() ? null : selectedProducts.get(selectedProducts.size() - 1).getGeofenceAddress();
    }

    public static Location getLastSelectedProductLocation() {
        return selectedProducts.isEmpty() ? null : selectedProducts.get(selectedProducts.size() - 1).getGeofenceLocation();
    }

    /**
     * One line per product in the cart, "2 X Apple", with its price when asked.
     */
    public static String getProductListDescription(boolean withPrice) {
        StringBuilder description = new StringBuilder();
        for (Datum product : selectedProducts) {
            if (description.length() > 0) {
                description.append("\n");
            }
            // Lines are joined by newlines with none at the end; the price shown is the line
            // total, price times quantity.
            description.append(product.getSelectedQuantity()).append(" X ").append(product.getName());
            if (withPrice) {
                description.append("\t").append(product.getPrice() * product.getSelectedQuantity());
            }
        }
        return description.toString();
    }

    /**
     * The device's offset from UTC in minutes.
     */
    public static int getTimeZoneInMinutes() {
        // Passing the current time counts daylight saving. For example, UTC+5:30 gives 330.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    /**
     * The cycle of a repeat mode: its place in the list of modes (0 daily, 1 weekly, 2 monthly,
     * 3 yearly).
     */
    public static int getCycleValue(Context context, String repeatMode) {
        // A mode not in the list gives -1, which the switch below treats as daily.
        return Arrays.asList(context.getResources().getStringArray(R.array.repeat_task_mode)).indexOf(repeatMode);
    }

    /**
     * The day of the rule's last occurrence when it ends after a number of times; a weekly rule
     * counts its repeat weekdays from the start.
     */
    public static String getEndDateForOccurance(Context context, Date start, RepeatTaskModel model) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        // Zero or fewer occurrences count as one, which gives the start day itself.
        int occurrences = Math.max(model.getEndsAfterOccurances(), 1);
        switch (getCycleValue(context, model.getRepeatTaskMode())) {
            case 1:
                // Days are walked only when some weekday is marked 1; without one the loop below
                // would never end.
                if (model.getRepeatTaskWeekDays().contains(1)) {
                    int found = 0;
                    // Stepping back one day first makes the first pass check the start day itself.
                    for (calendar.add(Calendar.DATE, -1); found < occurrences; ) {
                        calendar.add(Calendar.DATE, 1);
                        // The list is indexed by DAY_OF_WEEK - 1, from 0 for Sunday to 6 for
                        // Saturday. For example, a Monday start with Monday and Wednesday marked
                        // and 3 occurrences ends on the next Monday.
                        if (model.getRepeatTaskWeekDays().get(calendar.get(Calendar.DAY_OF_WEEK) - 1) == 1) {
                            found++;
                        }
                    }
                } else {
                    // With no weekday marked, the rule repeats on the start's weekday, so 3
                    // occurrences end two weeks later.
                    calendar.add(Calendar.WEEK_OF_YEAR, occurrences - 1);
                }
                break;
            case 2:
                calendar.add(Calendar.MONTH, occurrences - 1);
                break;
            case 3:
                calendar.add(Calendar.YEAR, occurrences - 1);
                break;
            default:
                // Daily rules, and unknown modes, land here: 5 occurrences end 4 days after the
                // start.
                calendar.add(Calendar.DATE, occurrences - 1);
        }
        // The start's time of day is kept.
        return DateUtils.getInstance().getFormattedDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }
}
