package com.mivalio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.activity.NLevelWorkFlowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The README's start command: the backend stand-in on 127.0.0.1, the launcher opened against it
 * under Robolectric (the host), and what the screen shows printed.
 * mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = Backend.start(Backend.ACCESS_TOKEN);
        System.out.println("Backend stand-in at " + server.getUrl());
        NLevelWorkFlowActivity activity = Robolectric.buildActivity(NLevelWorkFlowActivity.class).setup().get();
        Backend.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.rvNLevelWorkFlowList);
            return list != null && list.getChildCount() > 0;
        });
        System.out.println("The screen shows:");
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
