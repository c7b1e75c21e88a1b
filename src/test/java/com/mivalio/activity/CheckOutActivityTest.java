/*
 * Drives the checkout screen end to end under Robolectric against a local backend, reaching it as
 * a user would: from the launcher, with one product in the cart and the cart button tapped. Each
 * test starts the server with a customer's access token, and the token decides which customer and
 * form the checkout then loads. Work that finishes asynchronously is awaited by polling with
 * Backend.waitFor, and posted main-looper work is flushed with idle or idleFor. Screens the
 * checkout opens (place search, table editor, repeat rule, provider list) are built from the
 * captured intent, and their result is handed back through receiveResult. The server handle and
 * the shared cart persist across a test and are reset in tearDown after each one.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mivalio.Backend;
import com.mivalio.R;
import com.mivalio.appdata.Dependencies;
import com.mivalio.models.ProductCatalogueData.Datum;
import com.mivalio.customviews.TaskCustomView;
import com.mivalio.models.SendPaymentTask.SendPaymentForTask;
import com.mivalio.models.subtask.TableData;
import com.mivalio.models.userdata.Item;
import com.mivalio.models.userdata.JobDetails;
import com.mivalio.models.userdata.UserData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CheckOutActivityTest {

    /**
     * Assigned only in checkoutFromLauncher, so every test must reach that helper before tearDown
     * calls stop on it; all tests here do, through the helpers.
     */
    BackendServer server;

    @After
    public void tearDown() {
        // Stopping the server first and then emptying the cart keeps the product added by
        // checkoutFromLauncher from reaching the next test, since Dependencies keeps the cart
        // outside any single activity.
        server.stop();
        Dependencies.getSelectedProductsArrayList().clear();
    }

    /**
     * A tap after the app's double-tap guard (half a second) has passed.
     */
    static void tap(View view) {
        // Advancing the main looper's clock by one second, twice the guard, means consecutive taps
        // in a test are never dropped as a double tap; any work posted with a delay inside that
        // second also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /**
     * The next screen the activity started, passing over system requests (permissions).
     */
    private static Intent nextScreen(android.app.Activity activity) {
        Intent intent;
        // Each getNextStartedActivity call removes one intent from the queue, so the loop discards
        // component-less intents and stops at the first explicit screen, or at null once the queue
        // is empty.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /**
     * The customer whose form has pickup and delivery, payment on and the delivery type "Express".
     */
    private static final String PICKUP_AND_DELIVERY_CUSTOMER = "customer-token-3";

    /**
     * The checkout of the customer with pickup and delivery, once the delivery type's fields are in.
     */
    private CheckOutActivity pickupAndDeliveryCheckout() throws Exception {
        // The setup call creates, starts and resumes the activity, but the form arrives
        // asynchronously, so the helper waits until the delivery type label reads Express and one
        // delivery card exists before returning.
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, checkoutFromLauncher(PICKUP_AND_DELIVERY_CUSTOMER)).setup().get();
        Backend.waitFor(() -> "Express".contentEquals(((TextView) checkout.findViewById(R.id.tvDeliveryTypeValue)).getText())
                && checkout.getDeliveryArrayList().size() == 1);
        return checkout;
    }

    /**
     * The first task card of the pickups or the deliveries.
     */
    private static View card(CheckOutActivity checkout, boolean pickup) {
        // Only child 0 is read; the forms used here each yield one pickup card and at most one
        // delivery card.
        return ((ViewGroup) checkout.findViewById(pickup ? R.id.llPickupTaskList : R.id.llDeliveryTaskList)).getChildAt(0);
    }

    /**
     * The view of a card's custom field, by its place in the form.
     */
    private static View field(CheckOutActivity checkout, boolean pickup, int index) {
        // The index counts children of the card's custom fields container in form order; for the
        // pickup-and-delivery customer, index 0 of the pickup is the note field labelled
        // express_note.
        return ((ViewGroup) card(checkout, pickup).findViewById(R.id.llTaskCustomFields)).getChildAt(index);
    }

    /**
     * From the launcher: a product in the cart and the cart bar tapped give the checkout intent.
     */
    Intent checkoutFromLauncher() throws Exception {
        // Uses the backend's default access token, the customer most tests run as.
        return checkoutFromLauncher(Backend.ACCESS_TOKEN);
    }

    private Intent checkoutFromLauncher(String accessToken) throws Exception {
        // The server starts before the launcher is built so the launcher's first requests already
        // reach it; the handle is kept for tearDown and for the lastParams checks.
        server = Backend.start(accessToken);
        NLevelWorkFlowActivity launcher = Robolectric.buildActivity(NLevelWorkFlowActivity.class).setup().get();
        // Waiting until the work flow list has at least one row means the launcher has finished
        // loading before the cart is touched.
        Backend.waitFor(() -> launcher.findViewById(R.id.rvNLevelWorkFlowList) != null
                && ((RecyclerView) launcher.findViewById(R.id.rvNLevelWorkFlowList)).getChildCount() > 0);
        // One product priced 0.5 with quantity 2 goes into the cart, which is why the checkout
        // later shows 0.5 × 2 = $1.00.
        Dependencies.addCartItem(new Gson().fromJson("{\"product_id\":100,\"name\":\"Apple\",\"price\":0.5,\"selectedQuantity\":2}", Datum.class));
        tap(launcher.findViewById(R.id.btnBookNow));
        Intent intent = nextScreen(launcher);
        // Checking the target class and the UserData extra here makes every test fail early if the
        // launcher stops handing the checkout its customer data.
        assertEquals(CheckOutActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(intent.getSerializableExtra(UserData.class.getName()));
        return intent;
    }

    @Test
    public void confirmedFormCreatesTheTaskAndShowsSuccess() throws Exception {
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, checkoutFromLauncher()).setup().get();
        Backend.waitFor(() -> checkout.getPickupArrayList().size() == 1);
        // The note and the address are set on the model directly, skipping the card's widgets and
        // the place search.
        checkout.getPickupArrayList().get(0).getItems().get(0).setData("Leave at the door");
        checkout.getPickupArrayList().get(0).setAddress("12 Harbour Street, Port Town");
        tap(checkout.findViewById(R.id.tvProceedToPay));
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btnOk)).performClick();
        // A one-element array lets the lambda store the intent; the short-circuit keeps the first
        // intent found, so later polls do not pop further intents off the queue.
        Intent[] success = new Intent[1];
        Backend.waitFor(() -> success[0] != null || (success[0] = nextScreen(checkout)) != null);
        assertEquals(NLevelWorkFlowActivity.class.getName(), success[0].getComponent().getClassName());
        assertEquals("Task created", success[0].getStringExtra("success_message"));
    }

    @Test
    public void openCartShowsItsSubtotal() throws Exception {
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, checkoutFromLauncher()).setup().get();
        // The header shows the cart total before the cart is expanded: 0.5 × 2 gives $1.00.
        assertEquals("$1.00", ((TextView) checkout.findViewById(R.id.tvCartAction)).getText().toString());
        // Tapping the header expands the cart body, and its subtotal must match the header's
        // figure.
        tap(checkout.findViewById(R.id.rlCartHeader));
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.llCartChild).getVisibility());
        assertEquals("$1.00", ((TextView) checkout.findViewById(R.id.tvSubTotal)).getText().toString());
    }

    @Test
    public void formTakesPickupAndDeliveryFieldsAndRefusesAnEmptyMandatoryFieldOrABadEmail() throws Exception {
        CheckOutActivity checkout = pickupAndDeliveryCheckout();
        assertEquals(checkout.getString(R.string.pick_up_details), ((TextView) card(checkout, true).findViewById(R.id.tvTaskDetailsHeader)).getText().toString());
        assertEquals(checkout.getString(R.string.delivery_details), ((TextView) card(checkout, false).findViewById(R.id.tvTaskDetailsHeader)).getText().toString());
        JobDetails pickup = checkout.getPickupArrayList().get(0);
        JobDetails delivery = checkout.getDeliveryArrayList().get(0);
        assertEquals("express_note", pickup.getItems().get(0).getLabel());
        // The delivery card of this form carries five custom fields.
        assertEquals(5, ((ViewGroup) card(checkout, false).findViewById(R.id.llTaskCustomFields)).getChildCount());
        // The customer's details fill the pickup; its time is ahead, the delivery's 15 minutes after.
        assertEquals("Sam Jones", ((TextView) card(checkout, true).findViewById(R.id.etTaskDetailsName)).getText().toString());
        // The pickup card's name and country code are filled from the customer's saved details.
        assertEquals("+44", ((TextView) card(checkout, true).findViewById(R.id.tvCountryCode)).getText().toString());
        assertTrue(pickup.getPickupTime() > System.currentTimeMillis());
        // The delivery starts 15 × 60000 = 900000 ms after the pickup.
        assertEquals(pickup.getPickupTime() + 15 * 60000, delivery.getPickupTime());
        // Each address field opens the place search; the result is fed back, and it must land on
        // the card that asked, which the delivery's address then shows.
        for (boolean isPickup : new boolean[]{true, false}) {
            tap(card(checkout, isPickup).findViewById(R.id.etTaskDetailsAddress));
            Intent place = nextScreen(checkout);
            assertEquals(FavLocationActivity.class.getName(), place.getComponent().getClassName());
            shadowOf(checkout).receiveResult(place, Activity.RESULT_OK, new Intent().putExtra("address", isPickup ? "12 Harbour Street" : "88 Hill Road")
                    .putExtra("latitude", 30.7333).putExtra("longitude", 76.7794));
        }
        assertEquals("88 Hill Road", delivery.getAddress());
        ((EditText) card(checkout, false).findViewById(R.id.etTaskDetailsPhone)).setText("6502530000");
        // Typing digits into the delivery phone updates the model with that card's country code,
        // here +1, in front.
        assertEquals("+16502530000", delivery.getPhoneNumber());

        // With the pickup's mandatory note still empty, proceeding puts an error on that field
        // instead of sending.
        tap(checkout.findViewById(R.id.tvProceedToPay));
        EditText pickupNote = field(checkout, true, 0).findViewById(R.id.etCustomFieldValue);
        assertEquals("Express note is required", pickupNote.getError().toString());

        // The fields are, by index, the pickup note, the delivery note, a phone field, a checkbox
        // and a spinner, each set through its widget.
        pickupNote.setText("Ring twice");
        ((EditText) field(checkout, false, 0).findViewById(R.id.etCustomFieldValue)).setText("Leave at the door");
        ((EditText) field(checkout, true, 2).findViewById(R.id.etCustomFieldValue)).setText("6502530001");
        ((CheckBox) field(checkout, true, 3).findViewById(R.id.cbCustomField)).setChecked(true);
        ((Spinner) field(checkout, true, 4).findViewById(R.id.spnCustomFieldValues)).setSelection(2);
        // Idling lets the listeners' posted updates reach the model before the asserts read it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ring twice", pickup.getItems().get(0).getData());
        assertEquals("Leave at the door", delivery.getItems().get(0).getData());
        // A phone-type custom field stores its digits with the card's country code in front, as
        // the main phone does.
        assertEquals("+16502530001", pickup.getItems().get(2).getData());
        // The checkbox stores its state as the string "true", not as a boolean.
        assertEquals("true", pickup.getItems().get(3).getData());
        // Spinner position 2 stores that option's label, Large, rather than the index.
        assertEquals("Large", pickup.getItems().get(4).getData());

        EditText deliveryEmail = card(checkout, false).findViewById(R.id.etTaskDetailsEmail);
        // With every mandatory field now filled, the malformed email alone must stop the send; the
        // assertNull shows no payment request reached the server at any point in the test.
        deliveryEmail.setText("not-an-email");
        tap(checkout.findViewById(R.id.tvProceedToPay));
        assertEquals(checkout.getString(R.string.invalid_email), deliveryEmail.getError().toString());
        assertNull(server.lastParams("/send_payment_for_task"));
    }

    /**
     * A card's start time picked on its date and time pickers.
     */
    private static void pickStartTime(CheckOutActivity checkout, boolean pickup, Calendar time) {
        // The date dialog comes first; idling after its positive button lets the time dialog show,
        // so getLatestDialog then returns the time picker.
        tap(card(checkout, pickup).findViewById(R.id.etStartDateTime));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, the same as DatePickerDialog expects, so the month
        // passes through unchanged.
        date.updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDeliveryStartingBeforeThePickupIsRefused() throws Exception {
        CheckOutActivity checkout = pickupAndDeliveryCheckout();
        Calendar time = Calendar.getInstance();
        // The pickup is set two hours ahead, and the delivery then to 1 hour 55 minutes ahead,
        // five minutes before the pickup.
        time.add(Calendar.HOUR_OF_DAY, 2);
        pickStartTime(checkout, true, time);
        JobDetails delivery = checkout.getDeliveryArrayList().get(0);
        // Captured after the pickup is picked, so the comparison is against whatever that pick
        // left on the delivery.
        long deliveryTime = delivery.getPickupTime();
        time.add(Calendar.MINUTE, -5);
        pickStartTime(checkout, false, time);
        assertEquals(checkout.getString(R.string.invalid_delivery_time),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The refused pick must leave the delivery's time as it was, not just show the message.
        assertEquals(deliveryTime, delivery.getPickupTime());
    }

    /**
     * The customer whose form holds a saved phone number, a read-only link and a gift-wrap checkbox
     * with fields for "true" only.
     */
    @Test
    public void savedFieldsShowAsSavedAndFollowTheCountryTheCheckboxAndALinkTap() throws Exception {
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, checkoutFromLauncher("customer-token-fields")).setup().get();
        Backend.waitFor(() -> checkout.getPickupArrayList().size() == 1);
        List<Item> items = checkout.getPickupArrayList().get(0).getItems();
        View phone = field(checkout, true, 0);
        // The saved number is split into the +44 code and the local digits, while the model holds
        // the joined +447400999888.
        assertEquals("+44", ((TextView) phone.findViewById(R.id.tvCountryCode)).getText().toString());
        assertEquals("7400999888", ((TextView) phone.findViewById(R.id.etCustomFieldValue)).getText().toString());
        assertEquals("+447400999888", items.get(0).getData());
        tap(phone.findViewById(R.id.llCountryCode));
        shadowOf(Looper.getMainLooper()).idle();
        ListView countries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The entry is found by its label rather than by a fixed position, so the order of the
        // country list doesn't matter.
        int india = 0;
        while (!countries.getItemAtPosition(india).toString().equals("India (+91)")) india++;
        shadowOf(countries).performItemClick(india);
        // Choosing India swaps only the prefix: +91 joined to the same digits.
        assertEquals("+917400999888", items.get(0).getData());

        // The read-only link opens in the web view, and no date picker comes with it.
        tap(field(checkout, true, 1).findViewById(R.id.etCustomFieldValue));
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = nextScreen(checkout);
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://example.com/Track_Order", link.getStringExtra("url_webview"));
        // The link tap must not also open a date picker; the latest dialog is checked to be of
        // another kind.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);

        // Unticked has no child entry of its own: no fields show, ticked shows the message field.
        ViewGroup giftFields = field(checkout, true, 2).findViewById(R.id.llConditionalFields);
        // Unticked, the checkbox has no child fields; the first tap ticks it and shows one, and
        // the second unticks it, storing "false" and clearing the fields again.
        assertEquals(0, giftFields.getChildCount());
        tap(field(checkout, true, 2).findViewById(R.id.rlParent));
        assertEquals(1, giftFields.getChildCount());
        tap(field(checkout, true, 2).findViewById(R.id.rlParent));
        assertEquals("false", items.get(2).getData());
        assertEquals(0, giftFields.getChildCount());
    }

    @Test
    public void paymentOnSendsTheTaskForPaymentWithItsDistanceThenOpensThePaymentScreen() throws Exception {
        CheckOutActivity checkout = pickupAndDeliveryCheckout();
        JobDetails pickup = checkout.getPickupArrayList().get(0);
        JobDetails delivery = checkout.getDeliveryArrayList().get(0);
        // Both cards get their mandatory note and a phone number on the model so that proceeding
        // passes the checks.
        for (JobDetails task : new JobDetails[]{pickup, delivery}) {
            task.getItems().get(0).setData("Handle with care");
            task.setPhoneNumber("+16502530000");
        }
        ((TaskCustomView) pickup.getView()).setTaskAddress("12 Harbour Street, Port Town", 30.7333, 76.7794);
        ((TaskCustomView) delivery.getView()).setTaskAddress("88 Hill Road, Upton", 30.9, 76.9);
        tap(checkout.findViewById(R.id.tvProceedToPay));
        Intent[] payment = new Intent[1];
        // The send-payment request must complete before the payment screen is started, so the
        // intent is polled for.
        Backend.waitFor(() -> payment[0] != null || (payment[0] = nextScreen(checkout)) != null);

        assertEquals(MakePaymentActivity.class.getName(), payment[0].getComponent().getClassName());
        // The payment screen receives the amount, the payment flag and the parsed reply of the
        // send-payment request with its per-task cost.
        assertEquals(8, payment[0].getLongExtra("VALUE_PAYMENT", 0));
        assertTrue(payment[0].getBooleanExtra("is_payment_enabled", false));
        assertEquals(10.0, ((SendPaymentForTask) payment[0].getParcelableExtra("send_payment")).getData().getPerTaskCost(), 0.001);
        // The activity passes along the map of parameters it sent, keyed by its class name;
        // matching its pickups against what the server got shows the same JSON reached both.
        HashMap<?, ?> sent = (HashMap<?, ?>) payment[0].getSerializableExtra(CheckOutActivity.class.getName());
        assertEquals(server.lastParams("/send_payment_for_task").get("pickups"), sent.get("pickups"));
        assertEquals(String.valueOf(pickup.getPickupTime()), String.valueOf(sent.get("job_pickup_datetime")));
        assertTrue(sent.containsKey("job_delivery_datetime"));
        // The distance field carries the route's length from the maps server (meters).
        float[] meters = new float[1];
        // The straight-line distance between the two points serves as the reference for the
        // distance field.
        android.location.Location.distanceBetween(30.7333, 76.7794, 30.9, 76.9, meters);
        // Entry 1 of the pickup's template_data is the distance entry, and its data holds meters
        // as a string.
        JSONObject distance = new JSONArray(String.valueOf(sent.get("pickups"))).getJSONObject(0).getJSONArray("template_data").getJSONObject(1);
        assertEquals("job_distance", distance.getString("label"));
        // The tolerance is one percent of the reference, meters / 100, so the route's length must
        // be that close to the straight line.
        assertEquals(meters[0], Double.parseDouble(distance.getString("data")), meters[0] / 100);
    }

    @Test
    public void tableRowsAreAddedEditedGivenAPlaceCheckedAndReturnedToTheirField() throws Exception {
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, checkoutFromLauncher()).setup().get();
        Backend.waitFor(() -> checkout.getPickupArrayList().size() == 1);
        // Index 6 is the pickup's table field, whose tap opens the row editor.
        View table = field(checkout, true, 6);
        tap(table);
        Intent open = nextScreen(checkout);
        assertEquals(SubTaskActivity.class.getName(), open.getComponent().getClassName());
        // The controller is kept so that the editor can be recreated later in the test.
        ActivityController<SubTaskActivity> screen = Robolectric.buildActivity(SubTaskActivity.class, open).setup();
        SubTaskActivity sub = screen.get();
        RecyclerView rows = sub.findViewById(R.id.rvCheckList);
        // Adding gives two rows and deleting the second returns to one; idling for a second lets
        // the list lay out the change before it is counted.
        tap(sub.findViewById(R.id.btnAddItem));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, rows.getChildCount());
        tap(rows.getChildAt(1).findViewById(R.id.tvDeleteRow));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, rows.getChildCount());

        // The row's location cell takes a place from the search.
        tap(((ViewGroup) rows.getChildAt(0).findViewById(R.id.llCells)).getChildAt(2));
        Intent search = nextScreen(sub);
        assertEquals(FavLocationActivity.class.getName(), search.getComponent().getClassName());
        pickTheOnePlaceFound(sub, search, "Market");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup cells = rows.getChildAt(0).findViewById(R.id.llCells);
        assertEquals("4 Market Square, Port Town", ((EditText) cells.getChildAt(2)).getText().toString());

        ((EditText) cells.getChildAt(1)).setText("3");
        tap(sub.findViewById(R.id.header_option));
        assertNull(shadowOf(sub).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sub.getString(R.string.please_fill_all_mandatory_fields),
                ((TextView) sub.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // Recreated, the screen stays in edit mode with the row and its entry, the refused cell still open.
        sub = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cells = ((RecyclerView) sub.findViewById(R.id.rvCheckList)).getChildAt(0).findViewById(R.id.llCells);
        assertEquals(View.VISIBLE, sub.findViewById(R.id.header_option).getVisibility());
        assertEquals("3", ((EditText) cells.getChildAt(1)).getText().toString());
        assertTrue(cells.getChildAt(0).isEnabled());

        ((EditText) cells.getChildAt(0)).setText("Apples");
        tap(sub.findViewById(R.id.header_option));
        // With the text cell filled, saving sets RESULT_OK, and that result intent is handed back
        // to the checkout.
        assertEquals(Activity.RESULT_OK, shadowOf(sub).getResultCode());
        shadowOf(checkout).receiveResult(open, Activity.RESULT_OK, shadowOf(sub).getResultIntent());
        // The table field shows the row count from the table_rows string, here 1.
        assertEquals(checkout.getString(R.string.table_rows, 1), ((TextView) table.findViewById(R.id.tvRows)).getText().toString());
        // The table's rows travel as JSON in the item's fleet data string, and Gson reads them
        // back as TableData.
        TableData sent = new Gson().fromJson(checkout.getPickupArrayList().get(0).getItems().get(6).getFleetDataString(), TableData.class);
        assertEquals("Apples", sent.getBody().get(0).get(0).getVal("text"));
        assertEquals("3", sent.getBody().get(0).get(1).getVal("number"));
        assertEquals("4 Market Square, Port Town", sent.getBody().get(0).get(2).getVal("location"));
        // The location cell's value under an empty key carries the picked place's latitude as a
        // quoted string.
        assertTrue(sent.getBody().get(0).get(2).getVal("").contains("\"lat\":\"30.741\""));
    }

    /**
     * On the place search that the activity opened with the request: the query typed, its one
     * place tapped, and the result handed back to the activity.
     */
    static void pickTheOnePlaceFound(Activity activity, Intent request, String query) throws InterruptedException {
        // The search is built from the intent that the caller started, so its result goes back
        // against that same request.
        FavLocationActivity search = Robolectric.buildActivity(FavLocationActivity.class, request).setup().get();
        ((TextView) search.findViewById(R.id.etSearch)).setText(query);
        ListView places = search.findViewById(R.id.lvPlaces);
        // Waits for the query to give exactly one place before tapping position 0; the click is
        // made with a null view.
        Backend.waitFor(() -> places.getAdapter().getCount() == 1);
        places.performItemClick(null, 0, 0);
        // The search's result intent is delivered to the caller as if the search had finished.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    /**
     * A weekly rule on Mondays, ending after 3 times, saved on the checkout's repeat screen.
     */
    static void repeatWeeklyOnMonday(CheckOutActivity checkout) {
        tap(checkout.findViewById(R.id.rlRepeatTask));
        // The next started intent is taken directly here, so the repeat screen must be the first
        // intent in the queue.
        Intent ruleRequest = shadowOf(checkout).getNextStartedActivity();
        RepeatTaskActivity rule = Robolectric.buildActivity(RepeatTaskActivity.class, ruleRequest).setup().get();
        tap(rule.findViewById(R.id.tvMonday));
        tap(rule.findViewById(R.id.rbEndsAfter));
        ((TextView) rule.findViewById(R.id.etEndsAfterOccurence)).setText("3");
        tap(rule.findViewById(R.id.btnSaveRepetition));
        shadowOf(checkout).receiveResult(ruleRequest, Activity.RESULT_OK, shadowOf(rule).getResultIntent());
        assertEquals("Weekly on Monday till 3 occurrences",
                ((TextView) checkout.findViewById(R.id.tvRepeatTaskSummary)).getText().toString());
    }

    private Intent bookWithTheNearestProvider(String accessToken) throws Exception {
        // Books without a repeat rule.
        return bookWithTheNearestProvider(accessToken, false);
    }

    /**
     * As a customer with service providers on: the checkout filled in (weekly, if asked) and sent
     * lists the providers for the pickup's point, nearest first, and the nearest is tapped; the
     * screen that comes next.
     */
    private Intent bookWithTheNearestProvider(String accessToken, boolean weekly) throws Exception {
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, checkoutFromLauncher(accessToken)).setup().get();
        Backend.waitFor(() -> checkout.getPickupArrayList().size() == 1);
        // The weekly rule is set before the card is filled, so the request that follows goes out
        // as a recurring one.
        if (weekly) {
            repeatWeeklyOnMonday(checkout);
        }
        JobDetails pickup = checkout.getPickupArrayList().get(0);
        pickup.getItems().get(0).setData("Leave at the door");
        ((TaskCustomView) pickup.getView()).setTaskAddress("12 Harbour Street, Port Town", 30.7333, 76.7794);
        // With service providers on, the proceed button reads Select Driver instead of leading to
        // payment.
        assertEquals("Select Driver", ((TextView) checkout.findViewById(R.id.tvProceedToPay)).getText().toString());
        tap(checkout.findViewById(R.id.tvProceedToPay));
        Intent[] open = new Intent[1];
        Backend.waitFor(() -> open[0] != null || (open[0] = nextScreen(checkout)) != null);
        assertEquals(SelectAgentActivity.class.getName(), open[0].getComponent().getClassName());
        SelectAgentActivity agents = Robolectric.buildActivity(SelectAgentActivity.class, open[0]).setup().get();
        ListView providers = agents.findViewById(R.id.lvAgents);
        // The list must hold two providers, nearest to the pickup's point first, before position 0
        // is tapped.
        Backend.waitFor(() -> providers.getAdapter().getCount() == 2);
        assertEquals("Priya Nair", providers.getAdapter().getItem(0));
        assertEquals("Tom Becker", providers.getAdapter().getItem(1));
        providers.performItemClick(null, 0, 0);
        Intent[] next = new Intent[1];
        // What follows the tap depends on the customer's payment setting, so the next screen of
        // the provider list is returned for the caller to check.
        Backend.waitFor(() -> next[0] != null || (next[0] = nextScreen(agents)) != null);
        return next[0];
    }

    @Test
    public void withPaymentOffTheChosenProviderGetsTheTaskAndTheCustomerGoesHome() throws Exception {
        Intent home = bookWithTheNearestProvider("customer-token-providers");
        assertEquals(NLevelWorkFlowActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Task created", home.getStringExtra("success_message"));
        // The vendor task request carries fleet_id 301, the value the test expects for the tapped
        // provider.
        assertEquals("301", server.lastParams("/create_task_via_vendor").get("fleet_id"));
    }

    @Test
    public void withPaymentOffAWeeklyRuleBooksARecurringTaskForTheChosenProvider() throws Exception {
        Intent home = bookWithTheNearestProvider("customer-token-providers", true);
        assertEquals("Recurring task created", home.getStringExtra("success_message"));
        Map<String, String> sent = server.lastParams("/create_vendor_recurring_task");
        assertEquals("301", new JSONObject(sent.get("task_body")).getString("fleet_id"));
        // The cycle definition marks key "1" with 1 and leaves key "2" at 0 for the Monday rule,
        // and no one-off vendor task is created alongside it.
        assertEquals(1, new JSONObject(sent.get("cycle_def")).getInt("1"));
        assertEquals(0, new JSONObject(sent.get("cycle_def")).getInt("2"));
        assertNull(server.lastParams("/create_task_via_vendor"));
    }

    @Test
    public void withPaymentOnTheChosenProviderGoesToThePaymentScreenWithTheBooking() throws Exception {
        Intent payment = bookWithTheNearestProvider("customer-token-providers-paying");
        assertEquals(MakePaymentActivity.class.getName(), payment.getComponent().getClassName());
        // With payment on, the provider's id travels on the payment intent, and the vendor task is
        // not created before payment.
        assertEquals("301", payment.getStringExtra("fleet_id"));
        assertEquals(8, payment.getLongExtra("VALUE_PAYMENT", 0));
        HashMap<?, ?> sent = (HashMap<?, ?>) payment.getSerializableExtra(CheckOutActivity.class.getName());
        assertEquals(server.lastParams("/send_payment_for_task").get("pickups"), sent.get("pickups"));
        assertNull(server.lastParams("/create_task_via_vendor"));
    }

    /**
     * The image field of the pickup card, with a picture picked from the gallery and uploaded.
     */
    View imageFieldWithAPicture(CheckOutActivity checkout) throws Exception {
        Backend.waitFor(() -> checkout.getPickupArrayList().size() == 1);
        // Index 5 of the pickup card is the image field.
        View images = field(checkout, true, 5);
        tap(images.findViewById(R.id.tvAddImage));
        androidx.appcompat.app.AlertDialog chooser = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The chooser's second entry is the gallery, whose request is then taken directly from the
        // queue.
        chooser.getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(checkout).getNextStartedActivity();

        File picture = new File(checkout.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 2048 × 1024 PNG is written to the cache so that the picked image is large enough
            // to be compressed.
            Bitmap.createBitmap(2048, 1024, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(checkout).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The thumbnail appears only once the upload returns, so the test waits for it rather than
        // checking at once.
        Backend.waitFor(() -> ((ViewGroup) images.findViewById(R.id.llImages)).getChildCount() == 1);
        return images;
    }

    @Test
    public void imageFieldUploadsTheGalleryPickCompressed() throws Exception {
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, checkoutFromLauncher()).setup().get();
        imageFieldWithAPicture(checkout);
        String uploaded = server.lastParams("/upload_reference_images").get("ref_image");
        // The uploaded name must contain "_compressed.", and the field's data is a one-element
        // list holding that same name.
        assertTrue(uploaded, uploaded.contains("_compressed."));
        assertEquals(Collections.singletonList(uploaded), checkout.getPickupArrayList().get(0).getItems().get(5).getData());
    }

    @Test
    public void imageFieldUploadsThePickUncompressedWhenCompressingFails() throws Exception {
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, checkoutFromLauncher()).setup().get();
        // A file where the compressed images' folder goes leaves nowhere to write them.
        assertTrue(new File(checkout.getExternalFilesDir(null), checkout.getString(com.ode.customer.R.string.app_name)).createNewFile());
        imageFieldWithAPicture(checkout);
        String uploaded = server.lastParams("/upload_reference_images").get("ref_image");
        // The upload then falls back to the picked copy, named picked_ with digits and .jpg, and
        // the latest dialog is left dismissed.
        assertTrue(uploaded, uploaded.matches(".*picked_\\d+\\.jpg"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theImageFieldsPictureOpensInTheViewerWhereDeleteTakesItOff() throws Exception {
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, checkoutFromLauncher()).setup().get();
        ViewGroup pictures = imageFieldWithAPicture(checkout).findViewById(R.id.llImages);
        // Tapping the thumbnail opens the viewer; delete asks for confirmation, and after OK the
        // thumbnail and the field's data are both emptied.
        tap(pictures.getChildAt(0));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        tap(viewer.findViewById(R.id.rlDelete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        Backend.waitFor(() -> pictures.getChildCount() == 0);
        assertEquals(Collections.emptyList(), checkout.getPickupArrayList().get(0).getItems().get(5).getData());
    }

    @Test
    public void sideMenuShowsTheCustomerAndItsItemsAndOpensEachScreenAndAsksBeforeLogout() throws Exception {
        CheckOutActivity checkout = pickupAndDeliveryCheckout();
        assertEquals("Sam Jones", ((TextView) checkout.findViewById(R.id.slider_tv_name)).getText().toString());
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.tvWallet).getVisibility());
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.tvReferalAndEarn).getVisibility());
        // For this customer the wallet and referral items show and the chat item is hidden.
        assertEquals(View.GONE, checkout.findViewById(R.id.llHippoChat).getVisibility());
        // The two arrays are paired by position: each menu item must open the screen at the same
        // index.
        int[] items = {R.id.tvAllOrders, R.id.tvWallet, R.id.tvReferalAndEarn, R.id.tvPaymentMethod, com.ode.customer.R.id.rlFleetImage};
        Class<?>[] screens = {AllTasksActivity.class, CustomerWalletActivity.class, ReferActivity.class, PaymentMethodActivity.class, ProfileActivity.class};
        for (int i = 0; i < items.length; i++) {
            tap(checkout.findViewById(items[i]));
            assertEquals(screens[i].getName(), nextScreen(checkout).getComponent().getClassName());
        }
        tap(checkout.findViewById(R.id.ivLogout));
        assertEquals(checkout.getString(R.string.sure_to_logout),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        // The token is still stored while the logout prompt is open, so only the OK clears it and
        // returns to the launcher.
        assertEquals(PICKUP_AND_DELIVERY_CUSTOMER, Dependencies.getAccessToken(checkout));
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btnOk)).performClick();
        assertEquals(NLevelWorkFlowActivity.class.getName(), nextScreen(checkout).getComponent().getClassName());
        assertEquals("", Dependencies.getAccessToken(checkout));
    }
}
