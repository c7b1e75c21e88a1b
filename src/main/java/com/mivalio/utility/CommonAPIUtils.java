package com.mivalio.utility;

import android.app.Activity;
import android.content.Intent;

import com.mivalio.activity.NLevelWorkFlowActivity;
import com.mivalio.models.userdata.UserData;

/**
 * Server calls more than one screen makes.
 */
public class CommonAPIUtils {

    /**
     * The customer's catalogue loaded anew: home, the catalogue screen that signs in and loads it,
     * opens on a cleared stack, and the calling screen closes when asked.
     */
    public static void getSuperCategories(UserData userData, Activity activity, boolean showProgress, boolean finish) {
        // CLEAR_TOP closes any screens above an existing catalogue screen.
        Intent intent = new Intent(activity, NLevelWorkFlowActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // Finishes only after the catalogue has been started.
        if (finish) {
            activity.finish();
        }
    }
}
