package com.mivalio.activity;

import static com.mivalio.activity.CheckOutActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.Backend;
import com.google.gson.Gson;
import com.mivalio.R;
import com.mivalio.adapters.AllTasksAdapter;
import com.mivalio.models.alltaskdata.Data;
import com.mivalio.models.userdata.Item;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Order history and task details, reached from the launcher: a task booked through cart and
 * checkout, then the side menu's order history.
 */
@RunWith(RobolectricTestRunner.class)
public class AllTasksActivityTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own checkout
     * helper and, through it, its own server.
     */
    private final CheckOutActivityTest checkoutTest = new CheckOutActivityTest();

    @After
    public void tearDown() {
        // The helper owns the server and state these tests borrow, so its own cleanup is what runs
        // here.
        checkoutTest.tearDown();
    }

    /**
     * Books a pickup with a note, a picture and the gift wrap ticked, then opens the order history
     * from the side menu of the checkout; returns its first row once shown, above the data file's
     * two tasks.
     */
    private View bookedRow() throws Exception {
        // The default books a one-off task, which is why the first test expects the recurring icon
        // to stay hidden.
        return bookedRow(false);
    }

    /**
     * When weekly is true, a weekly-on-Monday repeat is set just before paying; the rest of the
     * booking is the same, so every caller reads the same first row.
     */
    private View bookedRow(boolean weekly) throws Exception {
        Intent intent = checkoutTest.checkoutFromLauncher();
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, intent).setup().get();
        // The picture attached here is what the details test later finds, shown under its uploaded
        // file name.
        checkoutTest.imageFieldWithAPicture(checkout);
        // These fields are addressed by index: 0 is the note, and 4 is the gift wrap checkbox,
        // whose first child list holds the gift message. Reordering the fields in the data file
        // breaks these indexes.
        ArrayList<Item> fields = checkout.getPickupArrayList().get(0).getItems();
        fields.get(0).setData("Leave at the door");
        // The checkbox is stored as the string "true", and the details screen then shows the child
        // gift message beneath it.
        fields.get(4).setData("true");
        fields.get(4).getChildItemList().get(0).getItems().get(0).setData("Happy birthday");
        checkout.getPickupArrayList().get(0).setAddress("12 Harbour Street, Port Town");
        if (weekly) {
            CheckOutActivityTest.repeatWeeklyOnMonday(checkout);
        }
        // Proceeding opens a dialog, and only its OK button sends the booking.
        tap(checkout.findViewById(R.id.tvProceedToPay));
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btnOk)).performClick();
        // The checkout starting its next screen shows that the booking has been answered.
        Backend.waitFor(() -> shadowOf(checkout).getNextStartedActivity() != null);

        // A second checkout is built from the same intent because the first has already started
        // another screen; its tvAllOrders link opens the history.
        CheckOutActivity again = Robolectric.buildActivity(CheckOutActivity.class, intent).setup().get();
        tap(again.findViewById(R.id.tvAllOrders));
        Intent history = shadowOf(again).getNextStartedActivity();
        assertEquals(AllTasksActivity.class.getName(), history.getComponent().getClassName());
        AllTasksActivity allTasks = Robolectric.buildActivity(AllTasksActivity.class, history).setup().get();
        RecyclerView rvAllTasks = allTasks.findViewById(R.id.rvAllTasks);
        // Three rows are expected: the new task sorted above the data file's two tasks, so the
        // booked task is child 0.
        Backend.waitFor(() -> rvAllTasks.getChildCount() == 3);
        return rvAllTasks.getChildAt(0);
    }

    @Test
    public void orderHistoryShowsTheBookedTaskAndOpensItsDetails() throws Exception {
        View row = bookedRow();
        assertEquals("12 Harbour Street, Port Town", ((TextView) row.findViewById(R.id.tvPickupAddress)).getText().toString());
        assertEquals("Unassigned", ((TextView) row.findViewById(R.id.tvOrderStatus)).getText().toString());
        RecyclerView rows = (RecyclerView) row.getParent();
        assertEquals("Assigned", ((TextView) rows.getChildAt(1).findViewById(R.id.tvOrderStatus)).getText().toString());
        assertEquals("Completed", ((TextView) rows.getChildAt(2).findViewById(R.id.tvOrderStatus)).getText().toString());
        // The task booked here has no delivery part and no repeat, so the delivery block and the
        // recurring icon are both hidden.
        assertEquals(View.GONE, row.findViewById(R.id.llDeliveryTask).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ivRecurring).getVisibility());
        String date = ((TextView) row.findViewById(R.id.tvPickupDate)).getText().toString();
        // The date is matched only by pattern, for example "P - 06 Jan 2026, 10:00 AM", because
        // the test does not fix the booked time.
        assertEquals(true, date.matches("P - \\d\\d \\w{3} \\d{4}, \\d\\d:\\d\\d [AP]M"));

        tap(row.findViewById(R.id.llParent));
        Intent details = shadowOf((Activity) row.getContext()).getNextStartedActivity();
        assertEquals(TaskDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getIntExtra("job_id", 0));
    }

    /**
     * Checks that a recycled row rebinds and ignores a stale tap. A row first bound to a lone
     * delivery must show the delivery date once it is rebound to a pickup-and-delivery pair.
     */
    @Test
    public void aRowRecycledFromALoneDeliveryShowsBothDatesAndATapWhileTheListChangesIsDropped() throws Exception {
        RecyclerView rows = (RecyclerView) bookedRow().getParent();
        AllTasksAdapter adapter = (AllTasksAdapter) rows.getAdapter();
        Gson gson = new Gson();
        Data pickup = gson.fromJson("{\"job_id\":8,\"job_type\":0,\"job_status\":6,\"task_status\":6,\"job_pickup_address\":\"4 Market Square\","
                + "\"job_pickup_datetime\":\"2026-01-06 10:00:00\",\"job_delivery_datetime\":\"2026-01-06 10:00:00\",\"creation_datetime\":\"2026-01-06 09:00:00\"}", Data.class);
        Data delivery = gson.fromJson("{\"job_id\":9,\"job_type\":1,\"job_status\":6,\"task_status\":6,\"job_address\":\"88 Hill Road\","
                + "\"job_pickup_datetime\":\"2026-01-06 11:30:00\",\"job_delivery_datetime\":\"2026-01-06 11:30:00\",\"creation_datetime\":\"2026-01-06 09:00:00\"}", Data.class);
        // A single group holding only the delivery is bound first; idling for a second lets the
        // list lay out, and that row hides tvDeliveryDate.
        adapter.updateList(new ArrayList<>(List.of(new ArrayList<>(List.of(delivery)))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = rows.getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.tvDeliveryDate).getVisibility());

        // Empties the record of started activities, so the null check below can only see a start
        // caused by the tap.
        Activity history = (Activity) row.getContext();
        while (shadowOf(history).getNextStartedActivity() != null) ;
        adapter.updateList(new ArrayList<>(List.of(new ArrayList<>(List.of(pickup, delivery)))));
        // The list has been swapped but not laid out yet, so this click reaches a row whose
        // position is stale, and it must start nothing.
        row.findViewById(R.id.llParent).performClick();
        assertNull(shadowOf(history).getNextStartedActivity());
        // After idling, row 0 is bound to the pair, and the delivery's 11:30:00 time gives the
        // expected "D - 06 Jan 2026, 11:30 AM".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tvDeliveryDate).getVisibility());
        assertEquals("D - 06 Jan 2026, 11:30 AM", ((TextView) rows.getChildAt(0).findViewById(R.id.tvDeliveryDate)).getText().toString());
    }

    @Test
    public void aWeeklyRuleFromCheckoutBooksARecurringTaskWhoseRowOpensItsRule() throws Exception {
        View row = bookedRow(true);
        assertEquals("1", checkoutTest.server.lastParams("/create_vendor_recurring_task").get("cycle"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivRecurring).getVisibility());
        // On a recurring row, tapping the status area rather than the whole row opens the rule
        // screen.
        tap(row.findViewById(R.id.llTaskStatus));
        Intent rule = shadowOf((Activity) row.getContext()).getNextStartedActivity();
        assertEquals(RecurringRuleActivity.class.getName(), rule.getComponent().getClassName());
        TextView ruleText = Robolectric.buildActivity(RecurringRuleActivity.class, rule).setup().get().findViewById(R.id.tvRecurringRule);
        // The rule text arrives after a server answer; only its prefix is checked because a start
        // date follows it.
        Backend.waitFor(() -> ruleText.getText().length() > 0);
        assertTrue(ruleText.getText().toString(), ruleText.getText().toString().startsWith("Repeats Weekly on Monday from "));
    }

    @Test
    public void taskDetailsShowTheFieldsReadOnlyWithTheConditionalChoiceAndThePictures() throws Exception {
        View row = bookedRow();
        tap(row.findViewById(R.id.llParent));
        Intent intent = shadowOf((Activity) row.getContext()).getNextStartedActivity();
        TaskDetailsActivity details = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        LinearLayout fields = details.findViewById(R.id.llTaskFields);
        Backend.waitFor(() -> fields.getChildCount() > 0);

        // The children of llTaskFields keep the checkout's field order: 0 is the note, 4 the gift
        // wrap, and 5 the image field.
        assertEquals("Note", ((TextView) fields.getChildAt(0).findViewById(R.id.tvLabel)).getText().toString());
        assertEquals("Leave at the door", ((TextView) fields.getChildAt(0).findViewById(R.id.tvValue)).getText().toString());
        View giftWrap = fields.getChildAt(4);
        assertEquals("Gift wrap", ((TextView) giftWrap.findViewById(R.id.tvPlaceHolder)).getText().toString());
        // The tick is checked through the icon's tag, which holds the id of the drawable that was
        // set.
        assertEquals(R.drawable.ic_icon_checkbox_ticked, giftWrap.findViewById(R.id.vCustomFieldIcon).getTag());
        View giftMessage = ((LinearLayout) giftWrap.findViewById(R.id.llConditionalFields)).getChildAt(0);
        assertEquals("Happy birthday", ((TextView) giftMessage.findViewById(R.id.tvValue)).getText().toString());
        // A disabled row means the checkbox cannot be changed on the details screen.
        assertFalse(giftWrap.findViewById(R.id.rlParent).isEnabled());

        TextView picture = (TextView) ((ViewGroup) fields.getChildAt(5).findViewById(R.id.llImages)).getChildAt(0);
        String link = checkoutTest.server.lastParams("/upload_reference_images").get("ref_image");
        // The picture is labelled with the last path segment of the uploaded ref_image link; a
        // link ending in "/files/a.jpg" would show "a.jpg".
        assertEquals(link.substring(link.lastIndexOf('/') + 1), picture.getText().toString());
        tap(picture);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
