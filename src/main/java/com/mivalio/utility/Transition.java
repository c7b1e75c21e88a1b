package com.mivalio.utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mivalio.activity.CheckOutActivity;
import com.mivalio.activity.NLevelWorkFlowActivity;
import com.mivalio.appdata.Dependencies;
import com.mivalio.models.userdata.UserData;

/**
 * Moves between screens.
 */
public class Transition {

    public static void transitForResult(Activity activity, Class<?> target, int requestCode, Bundle extras) {
        Intent intent = new Intent(activity, target);
        // Null extras start the screen with none.
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The same, finishing the current screen when asked.
     */
    public static void transitForResult(Activity activity, Class<?> target, int requestCode, Bundle extras, boolean finish) {
        transitForResult(activity, target, requestCode, extras);
        if (finish) {
            activity.finish();
        }
    }

    public static void startActivity(Activity activity, Class<?> target, Bundle extras, boolean finish) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    public static void exit(Activity activity) {
        activity.finish();
    }

    /**
     * Back to the given screen, closing the current one.
     */
    public static void exit(Activity activity, Class<?> target, Bundle extras) {
        startActivity(activity, target, extras, true);
    }

    /**
     * After a booking: the cart is emptied and the customer is back home (the catalogue, or the
     * form where there is none), which shows the success message it is handed.
     */
    public static void transitBookingSuccess(Activity activity, Bundle extras, boolean fromPayment) {
        // The cart is emptied first so home opens with no selected products.
        Dependencies.getSelectedProductsArrayList().clear();
        // extras must not be null. The user data is stored under its class name as the key.
        UserData userData = (UserData) extras.getSerializable(UserData.class.getName());
        // Without user data the customer goes to the form. Only the first form setting decides.
        boolean catalogue = userData != null && userData.getData().getFormSettings().get(0).getIsNlevel();
        Intent intent = new Intent(activity, catalogue ? NLevelWorkFlowActivity.class : CheckOutActivity.class);
        intent.putExtras(extras);
        // CLEAR_TOP closes the screens above an existing home screen instead of stacking a new one
        // on them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The same after a payment.
     */
    public static void transitBookingSuccess(Activity activity, Bundle extras) {
        transitBookingSuccess(activity, extras, true);
    }
}
