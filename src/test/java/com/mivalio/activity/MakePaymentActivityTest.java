/*
 * Drives the payment screen end to end under Robolectric against a local backend started for each
 * test. openPayment walks from the launcher through the cart and checkout to the payment screen,
 * and sets the server and payment fields the other helpers read. The pending-amount test starts
 * its own server and reaches the payment screen straight from the launcher. Each test then checks
 * the bill, coupons, tips or a payment outcome against what the screen shows or what the backend
 * recorded. Taps first advance the main looper clock past the app's double-tap guard, and waits
 * poll through Backend.waitFor until the screen reaches the expected state.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mivalio.Backend;
import com.mivalio.R;
import com.mivalio.appdata.Dependencies;
import com.mivalio.models.ProductCatalogueData.Datum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MakePaymentActivityTest {

    private BackendServer server;
    private MakePaymentActivity payment;

    /**
     * Stops the backend and empties the cart list kept in Dependencies, which outlives the
     * activity, so a leftover item cannot change the next test's bill.
     */
    @After
    public void tearDown() {
        server.stop();
        Dependencies.getSelectedProductsArrayList().clear();
    }

    /**
     * A tap after the app's double-tap guard (half a second) has passed.
     */
    private static void tap(View view) {
        // Idling for one second moves Robolectric's clock past the half-second guard, so a second
        // tap in the same test is not dropped as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    private String text(int id) {
        return ((TextView) payment.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Returns an empty string when the latest dialog has no standard message view, so waitFor
        // conditions can compare it directly.
        return message == null ? "" : message.getText().toString();
    }

    /**
     * From the launcher, as the customer whose form takes card and cash: a product in the cart, the
     * checkout filled in and sent, and the payment screen it opens, with its bill and methods.
     */
    private void openPayment() throws Exception {
        server = Backend.start("customer-token-2");
        NLevelWorkFlowActivity launcher = Robolectric.buildActivity(NLevelWorkFlowActivity.class).setup().get();
        // The launcher has finished loading once its category list shows rows, and only then is
        // the cart filled and the book button tapped.
        Backend.waitFor(() -> launcher.findViewById(R.id.rvNLevelWorkFlowList) != null
                && ((RecyclerView) launcher.findViewById(R.id.rvNLevelWorkFlowList)).getChildCount() > 0);
        // Gson fills a Datum straight from JSON, giving a cart item with product id 100, price 0.5
        // and quantity 2.
        Dependencies.addCartItem(new Gson().fromJson("{\"product_id\":100,\"name\":\"Apple\",\"price\":0.5,\"selectedQuantity\":2}", Datum.class));
        tap(launcher.findViewById(R.id.btnBookNow));
        // The checkout is built from the intent the launcher actually started, so it receives the
        // extras the book button set.
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, nextScreen(launcher)).setup().get();
        // Waits until the checkout holds exactly one pickup task, then fills that task's first
        // field and its address before proceeding.
        Backend.waitFor(() -> checkout.getPickupArrayList().size() == 1);
        checkout.getPickupArrayList().get(0).getItems().get(0).setData("Leave at the door");
        checkout.getPickupArrayList().get(0).setAddress("12 Harbour Street, Port Town");
        tap(checkout.findViewById(R.id.tvProceedToPay));
        Intent paymentIntent = nextScreen(checkout);
        // nextScreen returns whatever activity was started, so the target is checked before the
        // payment screen is built from it.
        assertEquals(MakePaymentActivity.class.getName(), paymentIntent.getComponent().getClassName());
        payment = Robolectric.buildActivity(MakePaymentActivity.class, paymentIntent).setup().get();
        RecyclerView methods = payment.findViewById(R.id.rvPaymentCardList);
        // Ready once the total text is filled and three method rows are laid out; the tests read
        // rows 0 and 1 by index and rely on this.
        Backend.waitFor(() -> !text(R.id.tvTotal).isEmpty() && methods.getChildCount() == 3);
    }

    private String method(int row) {
        // getChildAt counts laid-out child views, not adapter positions.
        return ((TextView) ((RecyclerView) payment.findViewById(R.id.rvPaymentCardList)).getChildAt(row).findViewById(R.id.tvPaymentMethod)).getText().toString();
    }

    /**
     * The next screen the activity starts (an intent naming its activity).
     */
    private static Intent nextScreen(Activity activity) throws Exception {
        // A one-element array lets the lambda keep the intent it found, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> {
            // Drains started intents until one names a component, skipping any without one; it
            // stops when the queue is empty so waitFor can poll again.
            while ((next[0] == null || next[0].getComponent() == null) && shadowOf(activity).peekNextStartedActivity() != null) {
                next[0] = shadowOf(activity).getNextStartedActivity();
            }
            return next[0] != null && next[0].getComponent() != null;
        });
        return next[0];
    }

    /**
     * Types into the latest dialog's standard edit field and presses its positive button; the cast
     * expects an AppCompat AlertDialog.
     */
    private void enterInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Pays with the method selected, confirming the booking.
     */
    private void pay() throws Exception {
        // The pay button opens a confirmation dialog whose OK sends the booking; the wait ends
        // only once /create_task_via_vendor has been recorded, so callers read the parameters
        // actually posted.
        tap(payment.findViewById(R.id.tvAmountPrice));
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btnOk)).performClick();
        Backend.waitFor(() -> server.lastParams("/create_task_via_vendor") != null);
    }

    @Test
    public void billIsShownAndRepricedByATip() throws Exception {
        openPayment();
        assertEquals("$5.00", text(R.id.tvSubTotal));
        // The backend's bill puts the total $0.75 above the $5.00 subtotal; the first tip choice
        // then adds $1.00, giving $6.75.
        assertEquals("$5.75", text(R.id.tvTotal));
        assertEquals("Pay $5.75", text(R.id.tvAmountPrice));
        // Row 1 is the wallet, and row 0 is the card that cardPaymentIsDeclined taps.
        assertEquals("Pay from wallet", method(1));
        tap(payment.findViewById(R.id.tvTip1));
        // The new total arrives asynchronously, so the test waits for it instead of asserting at
        // once.
        Backend.waitFor(() -> text(R.id.tvTotal).equals("$6.75"));
        assertEquals("$1.00", text(R.id.tvTip));
    }

    @Test
    public void couponLowersTheTotalAndAnUnknownOneIsRefused() throws Exception {
        openPayment();
        tap(payment.findViewById(R.id.tvAddAnotherPromo));
        enterInDialog("FLAT2");
        // Both the discount and the total are checked, because the total is not the old total
        // minus the discount ($5.75 - $2.00 would give $3.75).
        Backend.waitFor(() -> text(R.id.tvTotal).equals("$3.45"));
        assertEquals("- $2.00", text(R.id.tvDiscount));
        // Collapsed, the bill's header shows the total, after the first total struck through.
        tap(payment.findViewById(R.id.tvBillHeader));
        assertEquals("$3.45", text(R.id.tvBillAction));
        // The struck-through first total is expected as "$5.8", with one decimal place, unlike the
        // two-place bill lines.
        assertEquals("$5.8", text(R.id.tvInitialAmount));

        tap(payment.findViewById(R.id.tvAddAnotherPromo));
        enterInDialog("NOPE");
        // Waiting for the backend to record the refused code ties the error dialog that follows to
        // this request.
        Backend.waitFor(() -> "NOPE".equals(server.lastParams("/assign_coupon").get("promo_code")));
        Backend.waitFor(() -> dialogMessage().equals("This coupon code is not valid"));
        // The refused coupon leaves the FLAT2 total in place.
        assertEquals("$3.45", text(R.id.tvBillAction));
    }

    @Test
    public void cashPaymentCreatesTheTaskAndShowsSuccess() throws Exception {
        openPayment();
        // A coupon given by access id alone goes with the task.
        tap(payment.findViewById(R.id.tvAddAnotherPromo));
        enterInDialog("ONEOFF");
        // The $4.60 wait confirms the coupon is applied before paying, so the task request carries
        // it.
        Backend.waitFor(() -> text(R.id.tvTotal).equals("$4.60"));
        pay();
        Intent success = nextScreen(payment);
        // No method row is tapped, so the method the screen starts with is paid; the recorded
        // request pins its value.
        assertEquals("8", server.lastParams("/create_task_via_vendor").get("payment_method"));
        assertEquals("6", server.lastParams("/create_task_via_vendor").get("access_id"));
        assertEquals(NLevelWorkFlowActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("Task created", success.getStringExtra("success_message"));
        // Location allowed, so no request for it takes the message's place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        NLevelWorkFlowActivity home = Robolectric.buildActivity(NLevelWorkFlowActivity.class, success).setup().get();
        // Running the posted work lets the launcher show the success message as a snackbar.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Task created", ((TextView) home.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void aPendingAmountIsPaidBeforeTheCatalogueShows() throws Exception {
        // With this token the launcher opens the payment screen at start instead of listing
        // categories.
        server = Backend.start("customer-token-4");
        NLevelWorkFlowActivity launcher = Robolectric.buildActivity(NLevelWorkFlowActivity.class).setup().get();
        Intent pending = nextScreen(launcher);
        assertEquals(MakePaymentActivity.class.getName(), pending.getComponent().getClassName());
        payment = Robolectric.buildActivity(MakePaymentActivity.class, pending).setup().get();
        // A pending amount offers a single method row, and that row is cash.
        Backend.waitFor(() -> ((RecyclerView) payment.findViewById(R.id.rvPaymentCardList)).getChildCount() == 1);
        assertEquals("Pay $12.50", text(R.id.tvAmountPrice));
        assertEquals("Cash", method(0));
        tap(payment.findViewById(R.id.tvAmountPrice));
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btnOk)).performClick();
        NLevelWorkFlowActivity home = Robolectric.buildActivity(NLevelWorkFlowActivity.class, nextScreen(payment)).setup().get();
        // A pending amount is paid through /make_pending_payment rather than the task endpoint,
        // and afterwards the launcher's catalogue must fill.
        assertEquals("8", server.lastParams("/make_pending_payment").get("payment_method"));
        Backend.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rvNLevelWorkFlowList)) != null
                && ((RecyclerView) home.findViewById(R.id.rvNLevelWorkFlowList)).getChildCount() > 0);
    }

    @Test
    public void cardPaymentIsDeclined() throws Exception {
        openPayment();
        // Tapping row 0 selects the saved card card_1, which the backend declines.
        tap(((RecyclerView) payment.findViewById(R.id.rvPaymentCardList)).getChildAt(0));
        pay();
        assertEquals("card_1", server.lastParams("/create_task_via_vendor").get("card_id"));
        Backend.waitFor(() -> dialogMessage().equals("Your card was declined"));
        // After a decline the payment screen stays open.
        assertFalse(payment.isFinishing());
    }
}
