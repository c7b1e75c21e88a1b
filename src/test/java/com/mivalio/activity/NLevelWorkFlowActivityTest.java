package com.mivalio.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.Backend;
import com.mivalio.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NLevelWorkFlowActivityTest {

    private BackendServer server;
    private ActivityController<NLevelWorkFlowActivity> controller;

    @After
    public void tearDown() {
        server.stop();
    }

    private NLevelWorkFlowActivity start(String accessToken) throws Exception {
        server = Backend.start(accessToken);
        controller = Robolectric.buildActivity(NLevelWorkFlowActivity.class).setup();
        return controller.get();
    }

    private static RecyclerView list(NLevelWorkFlowActivity activity) {
        return activity.findViewById(R.id.rvNLevelWorkFlowList);
    }

    @Test
    public void startSignsInAndShowsTheTopCategories() throws Exception {
        NLevelWorkFlowActivity activity = start(Backend.ACCESS_TOKEN);
        Backend.waitFor(() -> list(activity) != null && list(activity).getChildCount() == 2);
        assertEquals("Groceries", ((TextView) list(activity).getChildAt(0).findViewById(R.id.tvCategoryName)).getText().toString());
        assertEquals("Bakery", ((TextView) list(activity).getChildAt(1).findViewById(R.id.tvCategoryName)).getText().toString());
    }
}
