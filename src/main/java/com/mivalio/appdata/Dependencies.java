package com.mivalio.appdata;

import android.content.Context;
import android.os.Build;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.mivalio.BuildConfig;
import com.mivalio.models.NLevelWorkFlowModel.NLevelWorkFlowData;
import com.mivalio.models.ProductCatalogueData.Datum;
import com.mivalio.models.jungleworks.MapConfig;
import com.mivalio.models.userdata.UserData;
import com.mivalio.utility.Prefs;

import java.util.ArrayList;
import java.util.List;

/**
 * What the screens share: the signed-in customer's settings, the catalogue and the cart.
 */
public class Dependencies {

    private static final String ACCESS_TOKEN = "access_token";
    private static final String DEVICE_TOKEN = "device_token";
    private static final String USER_DATA = "user_data";

    public static FirebaseAnalytics mFirebaseAnalytics;

    private static NLevelWorkFlowData nLevelData = new NLevelWorkFlowData();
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
        return new Gson().fromJson(Prefs.with(context).getString(USER_DATA, "{}"), UserData.class);
    }

    public static String getVendorID(Context context) {
        Integer vendorId = getUserData(context).getData().getVendorDetails().getVendorId();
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
        for (int i = 0; i < selectedProducts.size(); i++) {
            if (selectedProducts.get(i).getProductId() == product.getProductId()) {
                selectedProducts.remove(i);
                break;
            }
        }
        if (product.getSelectedQuantity() > 0) {
            selectedProducts.add(product);
        }
    }

    /**
     * Takes out of the cart, and unselects in the shown list, the products under the given parent
     * categories.
     */
    public static void removeSelectedProductListByParentId(List<Integer> parentId, List<Datum> dataList) {
        if (parentId == null) {
            return;
        }
        for (int i = selectedProducts.size() - 1; i >= 0; i--) {
            if (parentId.contains(selectedProducts.get(i).getParentCategoryId())) {
                selectedProducts.remove(i);
            }
        }
        if (dataList != null) {
            for (Datum product : dataList) {
                if (parentId.contains(product.getParentCategoryId())) {
                    product.setSelectedQuantity(0);
                }
            }
        }
    }

    /**
     * The number of products in the cart.
     */
    public static int getCartSize() {
        return selectedProducts.size();
    }

    public static double getProductListSubtotal() {
        double subtotal = 0;
        for (Datum product : selectedProducts) {
            subtotal += product.getPrice() * product.getSelectedQuantity();
        }
        return subtotal;
    }
}
