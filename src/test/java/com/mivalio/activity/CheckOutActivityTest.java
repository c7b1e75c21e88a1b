package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mivalio.Backend;
import com.mivalio.R;
import com.mivalio.appdata.Dependencies;
import com.mivalio.models.ProductCatalogueData.Datum;
import com.mivalio.models.userdata.UserData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CheckOutActivityTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
        Dependencies.getSelectedProductsArrayList().clear();
    }

    /**
     * A tap after the app's double-tap guard (half a second) has passed.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /**
     * From the launcher: a product in the cart and the cart bar tapped give the checkout intent.
     */
    private Intent checkoutFromLauncher() throws Exception {
        server = Backend.start(Backend.ACCESS_TOKEN);
        NLevelWorkFlowActivity launcher = Robolectric.buildActivity(NLevelWorkFlowActivity.class).setup().get();
        Backend.waitFor(() -> launcher.findViewById(R.id.rvNLevelWorkFlowList) != null
                && ((RecyclerView) launcher.findViewById(R.id.rvNLevelWorkFlowList)).getChildCount() > 0);
        Dependencies.addCartItem(new Gson().fromJson("{\"product_id\":100,\"name\":\"Apple\",\"price\":0.5,\"selectedQuantity\":2}", Datum.class));
        tap(launcher.findViewById(R.id.btnBookNow));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        while (intent.getComponent() == null) {
            intent = shadowOf(launcher).getNextStartedActivity();
        }
        assertEquals(CheckOutActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(intent.getSerializableExtra(UserData.class.getName()));
        return intent;
    }

    @Test
    public void confirmedFormCreatesTheTaskAndShowsSuccess() throws Exception {
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, checkoutFromLauncher()).setup().get();
        Backend.waitFor(() -> checkout.getPickupArrayList().size() == 1);
        checkout.getPickupArrayList().get(0).getItems().get(0).setData("Leave at the door");
        checkout.getPickupArrayList().get(0).setAddress("12 Harbour Street, Port Town");
        tap(checkout.findViewById(R.id.tvProceedToPay));
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btnOk)).performClick();
        Intent[] success = new Intent[1];
        Backend.waitFor(() -> (success[0] = shadowOf(checkout).getNextStartedActivity()) != null);
        assertEquals(NLevelWorkFlowActivity.class.getName(), success[0].getComponent().getClassName());
        assertEquals("Task created", success[0].getStringExtra("success_message"));
    }
}
