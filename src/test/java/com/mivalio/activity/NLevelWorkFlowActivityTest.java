/*
 * Exercises the launcher, a multi-level list of categories and products, against a local backend
 * that start launches with a given access token. The open helper taps a named category row and
 * waits until the list has moved on: to product rows, which have no category name, to a different
 * first category, or to the no-products view. Tests cover sign-in and its error dialog, product
 * paging, the cart quantity buttons and checkout bar, the pickup address on a map level, and the
 * side menu. setUp empties the shared cart list before each test, and tearDown stops the server,
 * so every test must call start.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.mivalio.Backend;
import com.mivalio.R;
import com.mivalio.appdata.Dependencies;
import com.mivalio.location.LocationUtils;
import com.mivalio.models.ProductCatalogueData.Datum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NLevelWorkFlowActivityTest {

    private BackendServer server;
    private NLevelWorkFlowActivity activity;

    @Before
    public void setUp() {
        // The cart lives outside the activity, so items left by an earlier test would otherwise
        // show in the checkout bar.
        Dependencies.getSelectedProductsArrayList().clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start(String accessToken) throws Exception {
        server = Backend.start(accessToken);
        activity = Robolectric.buildActivity(NLevelWorkFlowActivity.class).setup().get();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rvNLevelWorkFlowList);
    }

    private int rows() {
        // A list with an adapter but no laid-out children counts as empty, so waitFor does not
        // pass before rows can be read.
        return list() == null || list().getAdapter() == null || list().getChildCount() == 0 ? 0 : list().getAdapter().getItemCount();
    }

    private String text(int row, int id) {
        return ((TextView) list().getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Taps the category row with this name and waits for the next level to show rows. */
    private void open(String category) throws Exception {
        // Waits for category rows before searching them by name.
        Backend.waitFor(() -> rows() > 0 && list().getChildAt(0).findViewById(R.id.tvCategoryName) != null);
        for (int i = 0; i < list().getChildCount(); i++) {
            if (text(i, R.id.tvCategoryName).equals(category)) {
                list().getChildAt(i).performClick();
            }
        }
        // The next level counts as shown when its first row has no category name (a product), when
        // the first category differs from the tapped one, or when the no-products view is visible;
        // without the last case an empty category would never satisfy the wait.
        Backend.waitFor(() -> rows() > 0 && list().getChildAt(0).findViewById(R.id.tvCategoryName) == null
                || activity.findViewById(R.id.tvCategoryName) != null && !text(0, R.id.tvCategoryName).equals(category)
                || activity.findViewById(R.id.rlNoProduct).getVisibility() == View.VISIBLE);
    }

    @Test
    public void startSignsInWithTheSavedTokenAndShowsTheTopCategories() throws Exception {
        start(Backend.ACCESS_TOKEN);
        // The adapter count and the laid-out children must both be three, so rows 0 and 2 can be
        // read.
        Backend.waitFor(() -> rows() == 3 && list().getChildCount() == 3);
        assertEquals("Groceries", text(0, R.id.tvCategoryName));
        assertEquals("Rides", text(2, R.id.tvCategoryName));
        // The app's device token must be non-empty and must be the one sent with the access-token
        // login.
        String token = Dependencies.getDeviceToken(activity);
        assertFalse(token.isEmpty());
        assertEquals(token, server.lastParams("/vendor_login_via_access_token").get("device_token"));
    }

    @Test
    public void aWrongAccessTokenShowsTheServersError() throws Exception {
        start("not-a-token");
        // The wait ends only once the latest dialog is showing and has a message view.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your session has expired. Please sign in again.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A failed sign-in leaves the catalogue empty.
        assertEquals(0, rows());
    }

    @Test
    public void categoriesOpenTheirLevelAndProductsLoadPageByPage() throws Exception {
        start(Backend.ACCESS_TOKEN);
        open("Groceries");
        assertEquals(2, rows());
        open("Fruit");
        // The first product page holds 20 rows; scrolling to the end loads page 2, which brings
        // the list to 25.
        assertEquals(20, rows());
        assertEquals("3", server.lastParams("/get_products_for_category").get("parent_category_id"));
        // Scrolling far past the end reaches the last row, which triggers loading of the next
        // page.
        list().scrollBy(0, 100000);
        Backend.waitFor(() -> rows() == 25);
        assertEquals("2", server.lastParams("/get_products_for_category").get("page_no"));
        // The list stays scrolled down after the new page arrives instead of jumping back to the
        // top.
        assertTrue(((LinearLayoutManager) list().getLayoutManager()).findFirstVisibleItemPosition() > 0);

        // Back returns one level, from the Fruit products to the Groceries sub-categories.
        activity.onBackPressed();
        open("Vegetables");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlNoProduct).getVisibility());
        // An empty category shows the no-products view without an error; any dialog left over must
        // be hidden or have no message.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()
                || ShadowDialog.getLatestDialog().findViewById(android.R.id.message) == null);

        // Bakery's one sub-category is a placeholder (dummy), so its products show at once.
        activity.onBackPressed();
        // Two backs leave the empty Vegetables level and the Groceries sub-categories, reaching
        // the top level.
        activity.onBackPressed();
        open("Bakery");
        assertEquals(3, rows());
        assertEquals("5", server.lastParams("/get_products_for_category").get("parent_category_id"));
    }

    @Test
    public void quantityButtonsFillTheCartAndTheBarShowsCountAndSubtotal() throws Exception {
        start(Backend.ACCESS_TOKEN);
        open("Groceries");
        open("Fruit");
        // The first add tap puts the product in the cart and brings up the plus and minus buttons.
        list().getChildAt(0).findViewById(R.id.tvAddButton).performClick();
        Backend.waitFor(() -> list().getChildAt(0).findViewById(R.id.ivAddButton).getVisibility() == View.VISIBLE);
        list().getChildAt(0).findViewById(R.id.ivAddButton).performClick();
        // Plus raises row 0 to 2, adding row 1 puts a second product in the cart, and minus takes
        // row 0 back to 1.
        Backend.waitFor(() -> text(0, R.id.tvProductQuantity).equals("2"));
        list().getChildAt(1).findViewById(R.id.tvAddButton).performClick();
        Backend.waitFor(() -> Dependencies.getCartSize() == 2);
        list().getChildAt(0).findViewById(R.id.ivMinusButton).performClick();
        Backend.waitFor(() -> text(0, R.id.tvProductQuantity).equals("1"));

        assertEquals(1, Dependencies.getSelectedProductsArrayList().get(1).getSelectedQuantity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlTotalQuantity).getVisibility());
        assertEquals("Checkout (2 items)", ((TextView) activity.findViewById(R.id.tvTotalQuantity)).getText().toString());
        // Two products at quantity 1 give a subtotal ending in 1.25; only the ending is compared,
        // so the currency sign is left out.
        assertTrue(((TextView) activity.findViewById(R.id.tvSubTotal)).getText().toString().endsWith("1.25"));
    }

    /** The customer drags the map of the level on screen to this point. */
    private void pan(double latitude, double longitude) {
        // Finds the map inside the fragment shown in the level container and moves its camera; the
        // pickup text then changes to the address of the new centre.
        Fragment level = activity.getSupportFragmentManager().findFragmentById(R.id.flNLevelContainer);
        ((SupportMapFragment) level.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(map -> map.moveCamera(
                CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(latitude, longitude)).build())));
    }

    @Test
    public void theSavedLocationGivesThePickupAddressAndPansAndSearchesReplaceIt() throws Exception {
        Location saved = new Location("test");
        saved.setLatitude(30.7405);
        saved.setLongitude(76.7690);
        // The location saved before start is where the map level begins, which gives the first
        // pickup address.
        LocationUtils.saveLocation(RuntimeEnvironment.getApplication(), saved);
        start(Backend.ACCESS_TOKEN);
        open("Rides");
        open("Cars");
        TextView pickup = activity.findViewById(R.id.tvPickUpLocation);
        Backend.waitFor(() -> pickup.getText().toString().equals("4 Market Square, Port Town"));
        pan(30.9, 76.9);
        Backend.waitFor(() -> pickup.getText().toString().equals("88 Hill Road, Upton"));

        pickup.performClick();
        // Tapping the pickup text starts a place search for a result, which a helper from the
        // checkout tests answers with the single match for the query.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        CheckOutActivityTest.pickTheOnePlaceFound(activity, request, "harbour");
        Backend.waitFor(() -> pickup.getText().toString().equals("12 Harbour Street, Port Town"));

        // Panning back near the saved point replaces the searched place, so whichever of pan or
        // search came last sets the pickup.
        pan(30.741, 76.768);
        Backend.waitFor(() -> pickup.getText().toString().equals("4 Market Square, Port Town"));
        Dependencies.addCartItem(new Gson().fromJson("{\"product_id\":100,\"name\":\"Apple\",\"price\":0.5,\"selectedQuantity\":1}", Datum.class));
        // Moves past the double-tap guard before booking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.btnBookNow).performClick();
        Intent checkout = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("4 Market Square, Port Town", checkout.getStringExtra("pickup_address"));
        // The booking intent carries the address and latitude of the last pan, compared to within
        // 1e-9.
        assertEquals(30.741, checkout.getDoubleExtra("pickup_latitude", 0), 1e-9);
    }

    @Test
    public void theMenuIconOpensTheSideMenuWhoseItemsOpenTheirScreens() throws Exception {
        start(Backend.ACCESS_TOKEN);
        Backend.waitFor(() -> rows() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.llBack).performClick();
        // Gives the drawer's slide time to start before a frame is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A frame drawn once the drawer's slide is over ends it (nothing draws under Robolectric).
        View screen = activity.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertEquals("Alex Smith", ((TextView) activity.findViewById(R.id.slider_tv_name)).getText().toString());
        // Each menu item is paired by index with the activity it must start, so both arrays have
        // to stay in the same order and length.
        int[] items = {R.id.tvPaymentMethod, R.id.tvAllOrders, R.id.tvWallet, R.id.tvReferalAndEarn, com.ode.customer.R.id.rlFleetImage};
        Class<?>[] screens = {PaymentMethodActivity.class, AllTasksActivity.class, CustomerWalletActivity.class, ReferActivity.class, ProfileActivity.class};
        Intent[] opened = new Intent[items.length];
        for (int i = 0; i < items.length; i++) {
            assertEquals(View.VISIBLE, activity.findViewById(items[i]).getVisibility());
            activity.findViewById(items[i]).performClick();
            // Each click is followed by a second of idling, so the next item's tap passes the
            // guard.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen just started.
            opened[i] = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened[i].getComponent().getClassName());
        }
        // The orders screen is built from the intent at index 1 and must list two orders from the
        // backend.
        RecyclerView orders = Robolectric.buildActivity(AllTasksActivity.class, opened[1]).setup().get().findViewById(R.id.rvAllTasks);
        Backend.waitFor(() -> orders.getChildCount() == 2);

        activity.findViewById(R.id.llHippoChat).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The chat item shows a snackbar reading Support.
        assertEquals("Support", ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }
}
