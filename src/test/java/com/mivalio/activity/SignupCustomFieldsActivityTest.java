/*
 * Checks that the sign-up custom-fields screen builds one row per field item passed in its intent
 * and writes what the user enters into the Item objects the test keeps. start parses a JSON list
 * of items with Gson, launches the activity with it, and keeps both the list and the field
 * container. field builds one item's JSON from a label, a data type and extra raw JSON. The tests
 * then drive text input, country codes, date and time pickers, barcode scans, links and
 * conditional fields, and compare the views with the items.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivalio.R;
import com.mivalio.models.userdata.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SignupCustomFieldsActivityTest {

    private ArrayList<Item> items;
    private ViewGroup fields;

    private SignupCustomFieldsActivity start(String json) {
        items = new Gson().fromJson(json, new TypeToken<ArrayList<Item>>() {}.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignupCustomFieldsActivity.class).putExtra("custom_fields", items);
        SignupCustomFieldsActivity activity = Robolectric.buildActivity(SignupCustomFieldsActivity.class, intent).setup().get();
        fields = activity.findViewById(R.id.llCustomFields);
        return activity;
    }

    private static String field(String label, String type, String more) {
        // Joins the JSON by hand, so labels and types must not contain quotes; the label doubles
        // as the display name.
        return "{\"label\":\"" + label + "\",\"display_name\":\"" + label + "\",\"data_type\":\"" + type + "\"" + more + "}";
    }

    private EditText input(View field) {
        return field.findViewById(R.id.etCustomFieldValue);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fieldsRenderAndWhatIsTypedOrPickedGoesIntoTheItems() {
        start("[" + field("first_name", "Text", "") + "," + field("phone", "Telephone", "") + ","
                + field("birth_date", "Date", "") + "," + field("vehicle", "Conditional-Dropdown",
                ",\"dropdown\":[{\"value\":\"Car\"},{\"value\":\"Bike\"}],\"child_items\":[{\"value\":\"Car\",\"items\":["
                        + field("plate_number", "Text", "") + "]}]") + "]");
        // Four top-level fields give four rows; the plate-number child is not a row of its own.
        assertEquals(4, fields.getChildCount());
        // The shown label is formatted from first_name rather than taken as it stands.
        assertEquals("First name", ((TextView) fields.getChildAt(0).findViewById(R.id.tvLabel)).getText().toString());

        input(fields.getChildAt(0)).setText("Ann");
        assertEquals("Ann", items.get(0).getData());

        View phone = fields.getChildAt(1);
        input(phone).setText("5551234");
        // The phone value is stored with a default +1 prefix before any country is picked.
        assertEquals("+15551234", items.get(1).getData());
        phone.findViewById(R.id.llCountryCode).performClick();
        idle();
        ListView countries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int india = 0;
        while (!countries.getItemAtPosition(india).toString().equals("India (+91)")) india++;
        shadowOf(countries).performItemClick(india);
        // Picking another country swaps the prefix and keeps the typed digits.
        assertEquals("+915551234", items.get(1).getData());

        input(fields.getChildAt(2)).performClick();
        idle();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 0 is January, and the stored value is
        // month/day/year without padding.
        datePicker.updateDate(1990, 0, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1/5/1990", items.get(2).getData());

        View vehicle = fields.getChildAt(3);
        ((Spinner) vehicle.findViewById(R.id.spnCustomFieldValues)).setSelection(1);
        idle();
        assertEquals("Car", items.get(3).getData());
        ViewGroup children = vehicle.findViewById(R.id.llConditionalFields);
        // Car has one child item, so one conditional row appears, and its input writes into the
        // nested child item.
        assertEquals(1, children.getChildCount());
        input(children.getChildAt(0)).setText("KA 01 1234");
        assertEquals("KA 01 1234", items.get(3).getChildItemList().get(0).getItems().get(0).getData());
    }

    @Test
    public void storedEmailAndLinkShowAndStayAsSaved() {
        SignupCustomFieldsActivity activity = start("[" + field("work_email", "Email", ",\"data\":\"Ann_Lee@Example.com\"") + ","
                + field("portfolio", "URL", ",\"app_side\":\"2\",\"data\":\"https://example.com/Ann_Lee/CV\"") + "]");
        // The stored email is shown and kept with its letter case unchanged.
        assertEquals("Ann_Lee@Example.com", input(fields.getChildAt(0)).getText().toString());
        assertEquals("Ann_Lee@Example.com", items.get(0).getData());
        input(fields.getChildAt(1)).performClick();
        // Clicking this URL field starts a screen that receives the link as url_webview, and the
        // item keeps the stored link.
        assertEquals("https://example.com/Ann_Lee/CV", shadowOf(activity).getNextStartedActivity().getStringExtra("url_webview"));
        assertEquals("https://example.com/Ann_Lee/CV", items.get(1).getData());
    }

    private String snackbarText(Activity activity) {
        idle();
        // Idles first, so a snackbar posted by the last action is on screen.
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void scannedOrCanceledBarcodeComesBackToTheFieldThatAsked() {
        SignupCustomFieldsActivity activity = start("[" + field("parcel", "Barcode", "") + "]");
        input(fields.getChildAt(0)).performClick();
        // The barcode field shows a dialog first, and its OK starts the scanner for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // The scan is started with request code 504, and receiveResult returns the SCAN_RESULT
        // extra under it.
        assertEquals(504, scan.requestCode);
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "ABC-123"));
        assertEquals("ABC-123", items.get(0).getData());

        input(fields.getChildAt(0)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // A canceled scan with no data shows the canceled message and keeps the earlier value.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.canceled_text), snackbarText(activity));
        assertEquals("ABC-123", items.get(0).getData());
    }

    private void pickDateTime(View field, int year, int month, int day, int hour, int minute) {
        input(field).performClick();
        idle();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(year, month, day);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the date opens a time picker, so the value is set only after both dialogs.
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(hour, minute);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void pastDateTimeFieldRefusesATimeAheadWithItsMessage() {
        SignupCustomFieldsActivity activity = start("[" + field("delivered_at", "Datetime-Past", "") + "]");
        // The last minute of next year is in the future on any day the test runs.
        pickDateTime(fields.getChildAt(0), Calendar.getInstance().get(Calendar.YEAR) + 1, 11, 31, 23, 59);
        // A future time is refused: the data stays empty and the past-only message shows.
        assertEquals("", items.get(0).getData());
        assertEquals(activity.getString(R.string.please_select_past_date_time), snackbarText(activity));
        pickDateTime(fields.getChildAt(0), 2000, 0, 1, 10, 30);
        // The time is stored after the date in 12-hour form with AM or PM.
        assertEquals("1/1/2000 10:30 AM", items.get(0).getData());
    }

    @Test
    public void conditionalCheckboxShowsTheFieldsOfItsValueAndAReadOnlyOneLocksThem() {
        // The true branch holds one prefilled text child and the false branch holds none.
        String children = ",\"child_items\":[{\"value\":\"true\",\"items\":[" + field("gst_number", "Text", ",\"data\":\"29AB\"") + "]},{\"value\":\"false\",\"items\":[]}]";
        start("[" + field("business", "Conditional-Checkbox", children) + ","
                + field("verified", "Conditional-Checkbox", ",\"app_side\":\"2\",\"data\":\"true\"" + children) + "]");
        View business = fields.getChildAt(0);
        ViewGroup businessFields = business.findViewById(R.id.llConditionalFields);
        // Unchecked at start, so no child rows show.
        assertEquals(0, businessFields.getChildCount());
        // Each click on the row flips the value between true and false and rebuilds the children
        // for the new value.
        business.findViewById(R.id.rlParent).performClick();
        assertEquals("true", items.get(0).getData());
        assertEquals(1, businessFields.getChildCount());
        assertTrue(input(businessFields.getChildAt(0)).isEnabled());
        business.findViewById(R.id.rlParent).performClick();
        assertEquals("false", items.get(0).getData());
        assertEquals(0, businessFields.getChildCount());

        ViewGroup verifiedFields = fields.getChildAt(1).findViewById(R.id.llConditionalFields);
        // The second field starts stored as true, so its child row shows, but that child input is
        // disabled.
        assertFalse(input(verifiedFields.getChildAt(0)).isEnabled());
    }
}
