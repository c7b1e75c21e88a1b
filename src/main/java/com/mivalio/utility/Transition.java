package com.mivalio.utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Moves between screens.
 */
public class Transition {

    public static void transitForResult(Activity activity, Class<?> target, int requestCode, Bundle extras) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
