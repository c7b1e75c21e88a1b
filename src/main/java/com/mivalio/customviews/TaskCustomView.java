/*
 * Builds and drives one appointment, pickup or delivery entry on the checkout screen. The
 * constructor inflates the layout, binds its widgets and attaches click, text and check listeners.
 * render then fills the entry from a JobDetails and sets it up by layout type, form workflow,
 * prefill setting and capacity rules. From then on the watchers, pickers and country picker write
 * user input straight into that JobDetails, so render must run before any input arrives. Custom
 * fields come from template, product or app-wide option lists. Results of camera, gallery,
 * document, barcode and permission requests are passed to whichever field last reported itself
 * through setCustomFieldPosition.
 */
package com.mivalio.customviews;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.CountryPickerListener;
import com.mivalio.R;
import com.mivalio.activity.CheckOutActivity;
import com.mivalio.activity.FavLocationActivity;
import com.mivalio.appdata.AppConfig;
import com.mivalio.appdata.Dependencies;
import com.mivalio.appdata.Restring;
import com.mivalio.dialog.AlertDialog;
import com.mivalio.listener.CustomFieldListener;
import com.mivalio.listener.JobItemListener;
import com.mivalio.models.userdata.Category;
import com.mivalio.models.userdata.Datum;
import com.mivalio.models.userdata.Item;
import com.mivalio.models.userdata.JobDetails;
import com.mivalio.models.userdata.UserData;
import com.mivalio.models.userdata.UserOptions;
import com.mivalio.models.workHourAvailability.WorkHourAvailability;
import com.mivalio.plugin.MaterialEditText;
import com.mivalio.utility.DateUtils;
import com.mivalio.utility.Log;
import com.mivalio.utility.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TaskCustomView implements View.OnClickListener, CountryPickerListener, CustomFieldListener, JobDetails.Listener {
    private final String TAG = TaskCustomView.class.getName();
    /**
     * Read for form settings, capacity management and the task label, and passed to
     * FavLocationActivity.
     */
    private final UserData mUserData;
    /**
     * The same object as mActivity, held through the listener interface for remove, position and
     * close-others callbacks.
     */
    private final JobItemListener jobItemListener;
    private final CheckOutActivity mActivity;
    private final View view;
    private final Context mContext;
    private final TextView tvTaskDetailsHeader, tvTaskPhoneText, tvTaskDetailsCountryCode;
    private final MaterialEditText etTaskDetailsAddress, etTaskDetailsName, etTaskDetailsPhoneNumber;
    private final MaterialEditText etEndDateTime, etTaskDetailsEmail, etTaskDetailsCapacity, etStartTime;
    private final LinearLayout llTaskCustomFields, llTaskDetailsChild;
    private final TextView tvTaskDetailsRemove;
    /**
     * Read only by getJobDescription, for the multi-category description lines.
     */
    private final List<Category> seletedServicesArrayList;
    private final RelativeLayout rlPhone;
    private final Switch cbOrderNow;
    private NestedScrollView scrollView;
    /**
     * Given by render and passed to the date-time picker, so render must run before either time
     * field is clicked.
     */
    private WorkHourAvailability availability;
    /**
     * Created on the first country-code click and reused afterwards, so its listener is set only
     * once.
     */
    private CountryPicker countryPicker;
    /**
     * Chosen in render from the layout type. It selects user options or delivery options for
     * custom fields and tells the listener which list this task belongs to.
     */
    private boolean isPickup = true;
    /**
     * The view object of the custom field that last asked for an outside result; the getCustom*
     * helpers cast it back by type.
     */
    private Object customFieldPositionView;
    /**
     * The model that every watcher and picker writes into; it is null until render is called.
     */
    private JobDetails jobDetails;

    public TaskCustomView(CheckOutActivity activity, UserData mUserData, List<Category> seletedServicesArrayList) {
        this.mActivity = activity;
        this.jobItemListener = activity;
        this.mUserData = mUserData;
        this.seletedServicesArrayList = seletedServicesArrayList;
        // Inflated with no parent, so the caller adds the returned view to its own container.
        this.view = LayoutInflater.from(mActivity).inflate(R.layout.layout_custom_task, null);
        this.mContext = view.getContext();

        tvTaskDetailsHeader = view.findViewById(R.id.tvTaskDetailsHeader);
        tvTaskPhoneText = view.findViewById(R.id.tvTaskPhoneText);
        etTaskDetailsAddress = view.findViewById(R.id.etTaskDetailsAddress);
        etTaskDetailsName = view.findViewById(R.id.etTaskDetailsName);
        etStartTime = view.findViewById(R.id.etStartDateTime);
        tvTaskDetailsCountryCode = view.findViewById(com.ode.customer.R.id.tvCountryCode);
        etTaskDetailsPhoneNumber = view.findViewById(R.id.etTaskDetailsPhone);
        etEndDateTime = view.findViewById(R.id.etEndDataTime);
        etTaskDetailsEmail = view.findViewById(R.id.etTaskDetailsEmail);
        llTaskCustomFields = view.findViewById(R.id.llTaskCustomFields);
        llTaskDetailsChild = view.findViewById(R.id.llTaskDetailsChild);
        tvTaskDetailsRemove = view.findViewById(R.id.tvTaskDetailsRemove);
        etTaskDetailsCapacity = view.findViewById(R.id.etTaskDetailsCapacity);
        RelativeLayout rlTaskDetailsHeader = view.findViewById(R.id.rlTaskDetailsHeader);
        LinearLayout llCountryCode = view.findViewById(R.id.llCountryCode);
        rlPhone = view.findViewById(R.id.rlPhone);
        cbOrderNow = view.findViewById(R.id.cbOrderNow);

        // Clicks on these views all go to onClick, which tells them apart by view id.
        Utils.setOnClickListener(this, tvTaskDetailsRemove, rlTaskDetailsHeader, etTaskDetailsAddress, etStartTime, llCountryCode, etEndDateTime);
        setAllTextChangeListeners();
        setOnCheckedListener();
        setHints();
    }

    /**
     * Resets the shared widgets and reconfigures them for the given JobDetails, so one instance
     * can be rendered again for another task. It returns the same inflated root view each time.
     */
    public View render(JobDetails jobDetails, NestedScrollView scrollView, boolean isFromTemplate, WorkHourAvailability availability) {
        this.availability = availability;
        this.jobDetails = jobDetails;
        // Registers this object as the JobDetails listener; getView at the end of the class
        // returns this object for it.
        jobDetails.setListener(this);
        this.scrollView = scrollView;
        etTaskDetailsAddress.setText(Utils.assign(jobDetails.getAddress()));
        Country country = Country.getCountryFromSIM(mContext);
        // Falls back to "+1" when no country can be read from the SIM.
        tvTaskDetailsCountryCode.setText(country != null ? country.getDialCode() : "+1");
        etStartTime.setText("");
        etEndDateTime.setText("");
        // Collapsing the section here lets openTaskDetails below expand it again and notify the
        // listener.
        llTaskDetailsChild.setVisibility(View.GONE);
        tvTaskDetailsRemove.setVisibility(jobDetails.isHideRemove() ? View.GONE : View.VISIBLE);
        // Layout types 1 and 2 share the appointment setup, 3 is pickup and 4 is delivery. Any
        // other value keeps the previous labels and isPickup.
        switch (jobDetails.getLayoutType()) {
            case 1:
            case 2:/*Appointment*/
                etStartTime.setFloatingLabelText(Restring.getString(mContext, R.string.start_time));
                etStartTime.setHint(Restring.getString(mContext, R.string.enter_start_time));
                isPickup = true;
                etEndDateTime.setVisibility(View.VISIBLE);
                tvTaskDetailsHeader.setText(String.format("%s %s", Utils.getCallTaskAs(mUserData, true, true), Restring.getString(mContext, R.string.details)));
                tvTaskDetailsHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_appointment, 0, 0, 0);
                break;
            case 3:/*Pickup*/
                tvTaskDetailsHeader.setText(mContext.getString(R.string.pick_up_details));
                etStartTime.setFloatingLabelText(mContext.getString(R.string.pickup_time));
                etStartTime.setHint(Restring.getString(mContext, R.string.enter_pickup_time));
                isPickup = true;
                tvTaskDetailsHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pickup_heading, 0, 0, 0);
                break;
            case 4:/*Delivery*/
                etStartTime.setFloatingLabelText(Restring.getString(mContext, R.string.delivery_time));
                etStartTime.setHint(Restring.getString(mContext, R.string.enter_delivery_time));
                isPickup = false;
                tvTaskDetailsHeader.setText(mContext.getString(R.string.delivery_details));
                tvTaskDetailsHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delivery_heading, 0, 0, 0);
                break;
        }
        // Runs after the switch because renderCustomFields reads isPickup to choose between user
        // options and delivery options.
        renderCustomFields(isFromTemplate);
        setEndTimeAccessibility();

        openTaskDetails();
        // Prefill is skipped only for a delivery entry in workflow 0. For example, workflow 0 with
        // layout 3 still prefills, and workflow 2 with layout 4 prefills too.
        if (mUserData.getData().getFormSettings().get(0).getWorkFlow() != 0 ||
                jobDetails.getLayoutType() != 4) {
            // A prefill setting of 0 fills nothing. Any other value fills name, email and phone; 1
            // also clears a phone that cannot be split, and 2 hides the filled fields afterwards.
            if (AppConfig.getShowPreFilledData(mContext) != 0) {
                etTaskDetailsName.setText(jobDetails.getUsername());
                etTaskDetailsEmail.setText(jobDetails.getEmail());
                try {
                    // The helper is expected to return the code and the local number. Any
                    // exception, including one from a null phone, falls back to the SIM dial code.
                    // Setting the number text fires the phone watcher, which stores code plus
                    // number back into the JobDetails.
                    String[] arr = Utils.splitNumberByCode(mContext, jobDetails.getPhoneNumber());
                    tvTaskDetailsCountryCode.setText(arr[0]);
                    etTaskDetailsPhoneNumber.setText(arr[1]);
                } catch (Exception e) {
                    tvTaskDetailsCountryCode.setText(country != null ? country.getDialCode() : "+1");
                    if (AppConfig.getShowPreFilledData(mActivity) == 1)
                        jobDetails.setPhoneNumber("");
                }
                if (AppConfig.getShowPreFilledData(mActivity) == 2)
                    Utils.setVisibility(View.GONE, etTaskDetailsName, etTaskDetailsEmail, rlPhone);
            }
        }


        // Workflows 3 and 4 count as workflow 0 for the order-now switch; for example, workflow 4
        // becomes 0 and the switch shows if order-now is enabled.
        int workFlow = mUserData.getData().getFormSettings().get(0).getWorkFlow();
        if (workFlow == 3 || workFlow == 4) {
            workFlow = 0;
        }
        // The first fill adds the 15-minute buffer inside setDateTime.
        setDateTime(true);
        if (Dependencies.isOrderNow(mContext) && workFlow == 0) {
            cbOrderNow.setVisibility(View.VISIBLE);
            // If the switch was unchecked, checking it fires the listener from
            // setOnCheckedListener. That disables the start field, stores the flag and reruns
            // setDateTime(false), which changes the label to the order-now text.
            cbOrderNow.setChecked(true);
        } else {
            cbOrderNow.setVisibility(View.GONE);
        }

        // Pickup-side layouts 1 to 3 show capacity and set capacity layout 3 while the activity
        // has at most one delivery. Otherwise they hide capacity and set layout 4.
        if (mUserData.getData().isCapacityManagementEnabled()) {
            if (jobDetails.getLayoutType() == 3 || jobDetails.getLayoutType() == 2 || jobDetails.getLayoutType() == 1) {
                if (mActivity.getDeliveryArrayList().size() <= 1) {
                    Dependencies.setCapacityLayout(mActivity, 3);
                    etTaskDetailsCapacity.setVisibility(View.VISIBLE);
                } else {
                    etTaskDetailsCapacity.setVisibility(View.GONE);
                    Dependencies.setCapacityLayout(mActivity, 4);
                }
            } else if (jobDetails.getLayoutType() == 4) {
                // A delivery entry hides capacity and sets layout 3 only when pickups exist and
                // there are no deliveries yet; otherwise it shows capacity and sets layout 4.
                if (!mActivity.getPickupArrayList().isEmpty() && mActivity.getDeliveryArrayList().size() <= 0) {
                    etTaskDetailsCapacity.setVisibility(View.GONE);
                    Dependencies.setCapacityLayout(mActivity, 3);
                } else {
                    Dependencies.setCapacityLayout(mActivity, 4);
                    etTaskDetailsCapacity.setVisibility(View.VISIBLE);
                }
            }


        }
        return view;
    }

    private void setHints() {
        etTaskDetailsAddress.setHint(Restring.getString(mContext, R.string.enter_address));
        etTaskDetailsName.setHint(Restring.getString(mContext, R.string.enter_name));
        etTaskDetailsPhoneNumber.setHint(Restring.getString(mContext, R.string.your_phone));
        etTaskDetailsEmail.setHint(Restring.getString(mContext, R.string.enter_email));
        tvTaskDetailsRemove.setText(Restring.getString(mContext, R.string.remove));
        etTaskDetailsCapacity.setHint(Restring.getString(mContext, R.string.enter_capacity));

        etTaskDetailsAddress.setFloatingLabelText(Restring.getString(mContext, R.string.address));
        etTaskDetailsName.setFloatingLabelText(Restring.getString(mContext, R.string.name));
        tvTaskPhoneText.setText(Restring.getString(mContext, R.string.phone));
        etTaskDetailsEmail.setFloatingLabelText(Restring.getString(mContext, R.string.email));
    }

    /**
     * Repeats render's capacity decision when the section is expanded again. Here a delivery entry
     * hides capacity with up to one delivery, so a delivery list of size 1 alone gives layout 3
     * and a hidden field.
     */
    public void setViewOfCapacity() {
        if (mUserData.getData().isCapacityManagementEnabled()) {
            if (jobDetails.getLayoutType() == 3 || jobDetails.getLayoutType() == 2 || jobDetails.getLayoutType() == 1) {
                if (mActivity.getDeliveryArrayList().size() <= 1) {
                    Dependencies.setCapacityLayout(mActivity, 3);
                    etTaskDetailsCapacity.setVisibility(View.VISIBLE);
                } else {
                    etTaskDetailsCapacity.setVisibility(View.GONE);
                    Dependencies.setCapacityLayout(mActivity, 4);
                }
            } else if (jobDetails.getLayoutType() == 4) {
                if (!mActivity.getPickupArrayList().isEmpty() && mActivity.getDeliveryArrayList().size() <= 1) {
                    etTaskDetailsCapacity.setVisibility(View.GONE);
                    Dependencies.setCapacityLayout(mActivity, 3);
                } else {
                    Dependencies.setCapacityLayout(mActivity, 4);
                    etTaskDetailsCapacity.setVisibility(View.VISIBLE);
                }
            }


        }
    }

    /**
     * Mirrors the switch state. It is true only when the switch was shown and checked, or checked
     * earlier.
     */
    public boolean isOrderNow() {
        return cbOrderNow.isChecked();
    }

    /**
     * Starts from the stored pickup time, or from now when none is stored (0). On the first call
     * it adds a 15-minute buffer. The result is then stored and shown according to workflow and
     * layout.
     */
    public void setDateTime(boolean isFirstTime) {
        Calendar cal = Calendar.getInstance();
        if (jobDetails.getPickupTime() != 0) {
            cal.setTimeInMillis(jobDetails.getPickupTime());
        }
        if (isFirstTime) {
            cal.add(Calendar.MINUTE, 15);// adding 15 mins to order confirm time as buffer time
        }
        try {
            int workFlow = mUserData.getData().getFormSettings().get(0).getWorkFlow();
            switch (workFlow) {
                case 0:
                    // In workflow 0, pickup entries take the computed time and appointment layouts
                    // 1 and 2 are left unchanged.
                    if (jobDetails.getLayoutType() == 3) {
                        jobDetails.setPickupTime(cal.getTimeInMillis());
                        if (cbOrderNow.isChecked())
                            etStartTime.setText(Restring.getString(mContext, R.string.order_now));
                        else
                            etStartTime.setText(DateUtils.getInstance().getFormattedDate(cal.getTime(), "dd MMM, yyyy, hh:mm aa"));
                    }
                    if (jobDetails.getLayoutType() == 4) {
                        // A delivery in workflow 0 ignores the computed time and uses the latest
                        // pickup plus 15 minutes. For example, a latest pickup of 12:30 gives
                        // 12:45.
                        cal.setTimeInMillis(mActivity.getMaxPickupTime());
                        cal.add(Calendar.MINUTE, 15);
                        jobDetails.setPickupTime(cal.getTimeInMillis());
                        if (cbOrderNow.isChecked())
                            etStartTime.setText(Restring.getString(mContext, R.string.order_now));
                        else
                            etStartTime.setText(DateUtils.getInstance().getFormattedDate(cal.getTime(), "dd MMM, yyyy, hh:mm aa"));
                    }
                    break;
                // Workflows 3 and 4 store the computed time for every layout type.
                case 3:
                case 4:
                    jobDetails.setPickupTime(cal.getTimeInMillis());
                    if (cbOrderNow.isChecked())
                        etStartTime.setText(Restring.getString(mContext, R.string.order_now));
                    else
                        etStartTime.setText(DateUtils.getInstance().getFormattedDate(cal.getTime(), "dd MMM, yyyy, hh:mm aa"));
                    break;
                // Other workflows store a start time and also derive an end time through
                // setDateTimeText.
                default:
                    setDateTimeText(cal.getTime(), true);
                    Log.e(TAG, "Start Time :: " + jobDetails.getPickupTime());
                    Log.e(TAG, "End Time :: " + jobDetails.getDeliveryTime());
                    break;
            }
        } catch (Exception e) {
            // Any exception, for example from get(0) on empty form settings, is printed and the
            // rest of the update is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Adds up duration times selected quantity over selected products that have a duration. The
     * end-time field stays editable and normally coloured only when the total is zero; for
     * example, one 1800-second product with quantity 2 gives 3600 and disables it.
     */
    private void setEndTimeAccessibility() {
        ArrayList<com.mivalio.models.ProductCatalogueData.Datum> datumList = Dependencies.getSelectedProductsArrayList();
        long totalSeconds = 0;
        for (com.mivalio.models.ProductCatalogueData.Datum datum : datumList) {
            if (datum.hasDuration()) {
                totalSeconds = totalSeconds + (datum.getDuration() * datum.getSelectedQuantity());
            }
        }
        etEndDateTime.setEnabled(totalSeconds <= 0);
        etEndDateTime.setTextColor(ContextCompat.getColor(mActivity, totalSeconds <= 0 ? R.color.et_text_color : R.color.black_30));
    }

    /**
     * Splits a second count into hours, minutes and seconds and adds each part to the calendar.
     * For example, 3725 seconds becomes 5 seconds, then 62 minutes, which is 2 minutes and 1 hour.
     */
    private void timeConversion(long seconds, Calendar deliveryCal) {
        int secondsComponent = (int) (seconds % 60);
        seconds /= 60;
        int minutesComponent = (int) seconds % 60;
        int hourComponent = (int) (seconds / 60);
        deliveryCal.add(Calendar.SECOND, secondsComponent);
        deliveryCal.add(Calendar.MINUTE, minutesComponent);
        deliveryCal.add(Calendar.HOUR, hourComponent);
        Log.e(TAG, hourComponent + " hours " + minutesComponent + " minutes " + secondsComponent + " seconds");
    }

    /**
     * Moves the given calendar forward in place. With product durations it moves by their total
     * and locks the end field; with none it moves by 15 minutes and leaves the end field editable.
     */
    private void setEndTimeBuffer(Calendar dateToSet) {
        ArrayList<com.mivalio.models.ProductCatalogueData.Datum> datumList = Dependencies.getSelectedProductsArrayList();
        long totalSeconds = 0;
        for (com.mivalio.models.ProductCatalogueData.Datum datum : datumList) {
            if (datum.hasDuration()) {
                totalSeconds = totalSeconds + (datum.getDuration() * datum.getSelectedQuantity());
            }
        }
        if (totalSeconds > 0) {
            timeConversion(totalSeconds, dateToSet);
            etEndDateTime.setEnabled(false);
        } else {
            dateToSet.add(Calendar.MINUTE, 15);
            etEndDateTime.setEnabled(true);
        }
    }

    /**
     * Each entry becomes a new Item built from the original, so edits made by this task's fields
     * do not land on the source list's objects.
     */
    private List<Item> getCopiedItemList(List<Item> items) {
        List<Item> copyItems = new ArrayList<>();
        for (Item item : items) {
            copyItems.add(new Item(item));
        }
        return copyItems;
    }

    /**
     * Rebuilds the custom-field area. For a template render, the source is the activity's delivery
     * template items, then the first selected product's options when all products share its parent
     * category, and then the app-wide user or delivery options. Otherwise only the additional
     * options are used.
     */
    public void renderCustomFields(boolean isForTemplate) {
        UserOptions userOptions = new UserOptions();
        llTaskCustomFields.removeAllViews();
        boolean isUserOptionDone = false;

        ArrayList<com.mivalio.models.ProductCatalogueData.Datum> parentArrayList = Dependencies.getSelectedProductsArrayList();
        if (isForTemplate) {
            if (Utils.hasData(mActivity.getDeliveryTypeTemplateItems())) {
                userOptions.setItems(getCopiedItemList(mActivity.getDeliveryTypeTemplateItems()));
                isUserOptionDone = true;
            } else if (!Utils.isEmpty(parentArrayList)) {
                boolean hasSameParentId = true;
                for (int i = 0; i < parentArrayList.size(); i++) {
                    // A null parent id on the first product already fails at i = 0. Ids 7, 7, 9
                    // fail at i = 2, and the loop stops there.
                    if (parentArrayList.get(0).getParentCategoryId() != null && parentArrayList.get(0).getParentCategoryId().equals(parentArrayList.get(i).getParentCategoryId()))
                        continue;
                    hasSameParentId = false;
                    break;
                }
                // The flag is set even when the side this task needs is null, for example a pickup
                // whose first product has only delivery options. In that case no items are set and
                // no fields are rendered.
                if (hasSameParentId && (parentArrayList.get(0).getUserOptions() != null || parentArrayList.get(0).getDeliveryOptions() != null)) {
                    if (isPickup) {
                        if (parentArrayList.get(0).getUserOptions() != null)
                            userOptions.setItems(getCopiedItemList(parentArrayList.get(0).getUserOptions().getItems()));
                    } else {
                        if (parentArrayList.get(0).getDeliveryOptions() != null)
                            userOptions.setItems(getCopiedItemList(parentArrayList.get(0).getDeliveryOptions().getItems()));
                    }
                    isUserOptionDone = true;
                }
            }
            // App-wide options are passed on without copying, unlike the template and product
            // sources above.
            if (!isUserOptionDone) {
                if (isPickup) {
                    if (Dependencies.getUserOptions(mActivity) != null)
                        userOptions.setItems(Dependencies.getUserOptions(mActivity).getItems());
                } else {
                    if (Dependencies.getDeliveryOptions(mActivity) != null)
                        userOptions.setItems(Dependencies.getDeliveryOptions(mActivity).getItems());
                }
            }
        } else {
            // Non-template renders ignore isPickup and always use the additional options.
            if (Dependencies.getAdditionalOptions(mActivity) != null)
                userOptions.setItems(Dependencies.getAdditionalOptions(mActivity).getItems());
        }

        if (!Utils.isEmpty(userOptions.getItems())) {
            ArrayList<Item> items = new ArrayList<>(userOptions.getItems());
            // The JobDetails gets a new list, but it holds the same Item objects that the views
            // below render and edit.
            jobDetails.setItems(items);
            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                // The task-details item is filled only in multi-category or n-level apps. Its view
                // is still not added, because of the display-name check further down.
                if (item.getLabel().equalsIgnoreCase("task_details"))
                    if (Utils.isMultipleCategoryApp() || mUserData.getData().getFormSettings().get(0).getIsNlevel()) {
                        item.setData(getJobDescription());
                    }

                // Promo, discount, tip and toll items are marked with app side "2".
                if (Utils.isEqualToAnyone(item.getLabel(), "promoUsed", "discount", "tipGiven", "tollCharge")) {
                    item.setAppSide("2");
                }

                // Any distance or time-taken item turns on the activity's distance flag.
                if (Utils.isEqualToAnyone(item.getLabel(), "job_distance", "totalTimeTaken")) {
                    mActivity.distanceEnabled = true;
                }

                if (item.isShow()) {
                    View view = null;
                    // Each data type maps to one field view class. Data types not listed here
                    // leave the view null, and nothing is added.
                    switch (item.getDataType()) {
                        case "Table":
                            view = new CustomFieldTableView(mContext, this).render(item);
                            break;
                        case "Text":
                        case "Date":
                        case "Datetime-Future":
                        case "Datetime-Past":
                        case "Date-Future":
                        case "Date-Past":
                        case "Date-Today":
                        case "Number":
                        case "Telephone":
                        case "Email":
                        case "Barcode":
                        case "URL":
                        case "Date-Time":
                            view = new CustomFieldTextView(mContext, this).render(item);
                            break;
                        case "Checkbox":
                        case "Dropdown":
                            view = new CustomFieldCheckbox(mContext).render(item);
                            break;
                        case "Image":
                            view = new CustomFieldImageView(mActivity, this).render(item);
                            break;
                        case "Document":
                            view = new CustomFieldDocumentView(mActivity, this, 0).render(item);
                            break;
                        case "Conditional-Checkbox":
                        case "Conditional-Dropdown":
                            view = new CustomFieldConditionalView(mActivity, mContext, this).render(item);
                            break;
                        case "BarcodeVerification":
                            view = new BarcodeVerificationView(mActivity).render(item);
                            break;
                        case "Checklist":
                            view = new CustomFieldCheckList(mActivity).render(item);
                            break;
                    }
                    if (view != null) {
                        // Order details and task details fields are not shown in the customer form.
                        if (!item.getDisplayName().equalsIgnoreCase("Order Details")
                                && !item.getDisplayName().equalsIgnoreCase("Task Details"))
                            llTaskCustomFields.addView(view);
                    }
                }
            }
        }
    }

    private String getJobDescription() {
        StringBuilder taskDescription = new StringBuilder();
        // N-level is checked first, so an app that is both n-level and multi-category gets the
        // product-list description.
        if (mUserData.getData().getFormSettings().get(0).getIsNlevel()) {
            taskDescription = new StringBuilder(Dependencies.getProductListDescription(false));
        } else if (Utils.isMultipleCategoryApp()) {
            if (Utils.hasData(seletedServicesArrayList)) {
                for (int i = 0; i < seletedServicesArrayList.size(); i++) {
                    // Each line is quantity, "X", tab, category name, two tabs, currency code and
                    // quantity times base fare. For example, quantity 2 with fare 10 ends in the
                    // code followed by 2 × 10. Newlines go between lines, not after the last one.
                    taskDescription.append(seletedServicesArrayList.get(i).getSelectedQuantity())
                            .append("X\t").append(seletedServicesArrayList.get(i).getCategoryName())
                            .append("\t\t").append(Utils.getCurrencyCode())
                            .append((seletedServicesArrayList.get(i).getSelectedQuantity()) * (seletedServicesArrayList.get(i).getBaseFare()))
                            .append(i == seletedServicesArrayList.size() - 1 ? "" : "\n");
                }
            }
        }
        return taskDescription.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCountryCode:
                Utils.hideSoftKeyboard(mContext, etTaskDetailsPhoneNumber);
                // The keyboard is hidden first so the picker dialog is not covered.
                if (countryPicker == null) {
                    countryPicker = CountryPicker.newInstance(Restring.getString(mContext, R.string.select_country));
                    countryPicker.setListener(this);
                }
                countryPicker.show(mActivity.getSupportFragmentManager(), "COUNTRY_PICKER");
                break;
            case R.id.tvTaskDetailsRemove:
                // Passes the root view and side so the listener can find and remove this task.
                jobItemListener.onTaskRemoved(view, isPickup);
                break;
            case R.id.etStartDateTime:
                openDateTimePicker(true);
                break;
            case R.id.etEndDataTime:
                openDateTimePicker(false);
                break;
            case R.id.etTaskDetailsAddress:
                // Without a connection only an alert is shown and the location screen does not
                // open.
                if (!Utils.internetCheck(mContext)) {
                    new AlertDialog.Builder(mActivity)
                            .message(Restring.getString(mContext, R.string.no_internet_try_again))
                            .build()
                            .show();
                    return;
                }
                gotoFavLocationActivity();
                break;
            case R.id.rlTaskDetailsHeader:
                // Expanding also reruns the capacity rules, since pickups or deliveries may have
                // changed while the section was collapsed.
                if (llTaskDetailsChild.getVisibility() == View.GONE) {
                    openTaskDetails();
                    setViewOfCapacity();
                } else {
                    closeTaskDetails();
                }
                break;
        }
    }

    private void gotoFavLocationActivity() {
        // Records this task's view and side with the listener before leaving the screen. Request
        // code 513 then identifies the result in the activity's onActivityResult.
        jobItemListener.setTaskItemPosition(view, isPickup);
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserData.class.getName(), (mUserData));
        Intent intent = new Intent(mContext, FavLocationActivity.class);
        intent.putExtras(bundle);
        mActivity.startActivityForResult(intent, 513);
    }

    @Override
    public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
        tvTaskDetailsCountryCode.setText(dialCode);
        etTaskDetailsPhoneNumber.requestFocus();
        // An empty dial code clears the stored phone. Otherwise the code is joined with the
        // current number text, so an empty number field stores the dial code alone.
        if (Utils.isEmpty(dialCode))
            jobDetails.setPhoneNumber("");
        else
            jobDetails.setPhoneNumber(dialCode + Utils.get(etTaskDetailsPhoneNumber));
        countryPicker.dismiss();
    }

    private void openDateTimePicker(final boolean isStartTime) {
        Utils.hideSoftKeyboard(mContext, etStartTime);
        Calendar cal = Calendar.getInstance();
        // Opens at the stored pickup or delivery time, with now passed as the lower bound and
        // render's availability data as the allowed hours.
        cal.setTimeInMillis(isStartTime ? jobDetails.getPickupTime() : jobDetails.getDeliveryTime());
        Utils.getDateAndTime(mActivity, cal.getTime(), System.currentTimeMillis(), availability.getData(), date -> {
            // Past selections are rejected and the picker opens again after the alert. A delivery
            // start must not fall before the latest pickup plus 15 minutes, for example pickup
            // 12:30 and chosen 12:40 is rejected.
            if (date.getTime() > System.currentTimeMillis()) {
                // This reuses the calendar that seeded the picker, so its earlier value is
                // overwritten before the comparison.
                if (isStartTime && jobDetails.getLayoutType() == 4) {
                    cal.setTimeInMillis(mActivity.getMaxPickupTime());
                    cal.add(Calendar.MINUTE, 15);
                    if ((cal.getTimeInMillis() > date.getTime())) {
                        new AlertDialog.Builder(mActivity)
                                .message(Restring.getString(mContext, R.string.invalid_delivery_time))
                                .button(Restring.getString(mContext, R.string.ok_text))
                                .build()
                                .show();
                        return;
                    }
                }
                // Reached only for a future time that passes the delivery check.
                setDateTimeText(date, isStartTime);
            } else {
                new AlertDialog.Builder(mActivity)
                        .message(Restring.getString(mContext, R.string.invalid_selected_date))
                        .button(Restring.getString(mContext, R.string.ok_text))
                        .listener((dialog, bundle) -> openDateTimePicker(isStartTime))
                        .build()
                        .show();
            }
        });
    }

    /**
     * A start selection stores the pickup time and then derives the end. The same calendar is
     * advanced by the product durations, or by 15 minutes, and stored as the delivery time. For
     * example, a 10:00 start with 5400 seconds of products ends at 11:30, and with no durations at
     * 10:15.
     */
    private void setDateTimeText(Date setTime, boolean isStartTime) {
        if (isStartTime) {
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(setTime);
            jobDetails.setPickupTime(startCal.getTimeInMillis());
            etStartTime.setText(DateUtils.getInstance().getFormattedDate(startCal.getTime(), "dd MMM, yyyy, hh:mm aa"));
            setEndTimeBuffer(startCal);
            jobDetails.setDeliveryTime(startCal.getTimeInMillis());
            etEndDateTime.setText(DateUtils.getInstance().getFormattedDate(startCal.getTime(), "dd MMM, yyyy, hh:mm aa"));
        } else {
            // An end selection changes only the delivery time and is not compared with the start
            // here.
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(setTime);
            jobDetails.setDeliveryTime(endCal.getTimeInMillis());
            etEndDateTime.setText(DateUtils.getInstance().getFormattedDate(endCal.getTime(), "dd MMM, yyyy, hh:mm aa"));
        }
    }

    @Override
    public void setCustomFieldPosition(Item item) {
        // Remembers which field asked, so that later camera, gallery, document, barcode or
        // permission results reach it. The listener is told which task holds that field.
        customFieldPositionView = item.getView();
        jobItemListener.setTaskItemPosition(view, isPickup);
    }

    public void updateTableFields(Item item) {
        CustomFieldTableView customFieldTableView = getCustomTableView();
        if (customFieldTableView != null)
            customFieldTableView.updateData(item);
    }

    private CustomFieldTableView getCustomTableView() {
        // Each getCustom* helper returns null unless the remembered field is of its type, so a
        // result of the wrong kind is dropped without effect.
        return (customFieldPositionView instanceof CustomFieldTableView) ? (CustomFieldTableView) customFieldPositionView : null;
    }

    private CustomFieldImageView getCustomFieldImageView() {
        return (customFieldPositionView instanceof CustomFieldImageView) ? (CustomFieldImageView) customFieldPositionView : null;
    }

    private CustomFieldTextView getCustomFieldBarcode() {
        return (customFieldPositionView instanceof CustomFieldTextView) ? (CustomFieldTextView) customFieldPositionView : null;
    }

    private CustomFieldDocumentView getCustomFieldDocumentView() {
        return (customFieldPositionView instanceof CustomFieldDocumentView) ? (CustomFieldDocumentView) customFieldPositionView : null;
    }

    public void onDocumentPicked(String documentPath) {
        CustomFieldDocumentView view = getCustomFieldDocumentView();
        if (view != null)
            view.uploadCustomFieldImage(documentPath);
    }

    @Override
    public void deleteCustomFieldDocument(int index) {
        CustomFieldDocumentView view = getCustomFieldDocumentView();
        if (view != null)
            view.deleteImage(index);
    }

    public void onCameraImagePicked() {
        CustomFieldImageView imageView = getCustomFieldImageView();
        if (imageView != null) {
            imageView.compressAndSaveImageBitmap();
        }
    }

    public void onGalleryImagePicked(Uri uri) {
        CustomFieldImageView imageView = getCustomFieldImageView();
        if (imageView != null) {
            try {
                // The picked file is copied first so the compress step works on the field's own
                // image file. A read failure shows a snackbar instead.
                imageView.imageUtils.copyFileFromUri(uri);
                imageView.compressAndSaveImageBitmap();
            } catch (IOException e) {
                e.printStackTrace();
                Utils.snackBar(mActivity, Restring.getString(mContext, R.string.could_not_read_image));
            }
        }
    }

    public void setTaskAddress(String address, double lat, double lng) {
        // The address field has no text watcher, so the JobDetails address and coordinates are set
        // here directly.
        this.etTaskDetailsAddress.setText(address);
        jobDetails.setAddress(address);
        jobDetails.setLatitude(lat);
        jobDetails.setLongitude(lng);
    }

    public void onBarcodeScanned(String resultString) {
        CustomFieldTextView barcodeView = getCustomFieldBarcode();
        if (barcodeView != null)
            barcodeView.addBarcode(resultString);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        CustomFieldImageView imageView = getCustomFieldImageView();
        if (imageView != null) {
            // Only image fields receive permission results.
            imageView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void deleteImage(int position) {
        CustomFieldImageView imageView = getCustomFieldImageView();
        if (imageView != null)
            imageView.deleteImage(position);
    }

    public void closeTaskDetails() {
        llTaskDetailsChild.setVisibility(View.GONE);
    }

    private void openTaskDetails() {
        // Only a collapsed section is opened and reported, so repeated calls from error handlers
        // do not notify the listener again.
        if (llTaskDetailsChild.getVisibility() == View.GONE) {
            llTaskDetailsChild.setVisibility(View.VISIBLE);
            jobItemListener.closeOtherItems(view, isPickup);
        }
    }

    public void setEmailError(String message) {
        // Expands first because a field inside a GONE container has no layout position to scroll
        // to.
        openTaskDetails();
        Utils.snackBar(mActivity, message);
        Utils.setErrorAndRequestFoucs(etTaskDetailsEmail, message);
        Utils.scrollToView(scrollView, etTaskDetailsEmail);
    }

    public void setAddressError(String message) {
        openTaskDetails();
        Utils.snackBar(mActivity, message);
        Utils.setErrorAndRequestFoucs(etTaskDetailsAddress, message);
        Utils.scrollToView(scrollView, etTaskDetailsAddress);
    }

    public void setPhoneError(String message) {
        openTaskDetails();
        Utils.snackBar(mActivity, message);
        Utils.setErrorAndRequestFoucs(etTaskDetailsPhoneNumber, message);
        Utils.scrollToView(scrollView, etTaskDetailsPhoneNumber);
    }

    public void setStartTimeError(String message) {
        openTaskDetails();
        Utils.snackBar(mActivity, message);
        // Unlike the other error methods, the start field gets only the snackbar and the scroll,
        // with no inline error or focus.
        Utils.scrollToView(scrollView, etStartTime);
    }

    public void setEndTimeError(String message) {
        openTaskDetails();
        Utils.snackBar(mActivity, message);
        Utils.setErrorAndRequestFoucs(etEndDateTime, message);
        Utils.scrollToView(scrollView, etEndDateTime);
    }

    public void setCustomFieldTextViewError(String message, Item item) {
        openTaskDetails();
        Utils.snackBar(mActivity, message);
        // Only text, checkbox, image, conditional and checklist views get an inline error. Table,
        // document and barcode-verification fields get only the snackbar.
        if (item.getView() != null) {
            if (item.getView() instanceof CustomFieldTextView)
                ((CustomFieldTextView) item.getView()).setError(message, scrollView);
            else if (item.getView() instanceof CustomFieldCheckbox)
                ((CustomFieldCheckbox) item.getView()).setError(message, scrollView);
            else if (item.getView() instanceof CustomFieldImageView)
                ((CustomFieldImageView) item.getView()).setError(message, scrollView);
            else if (item.getView() instanceof CustomFieldConditionalView)
                ((CustomFieldConditionalView) item.getView()).setError(message, scrollView);
            else if (item.getView() instanceof CustomFieldCheckList)
                ((CustomFieldCheckList) item.getView()).setError(message, scrollView);
        }
    }

    private void setAllTextChangeListeners() {
        etTaskDetailsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Name, email and capacity are stored on every keystroke, including when render
                // sets the text.
                jobDetails.setUsername(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etTaskDetailsPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The current country-code text is prefixed to the number, so "+44" and "7700"
                // give "+447700". An empty number stores an empty string, not the code alone.
                jobDetails.setPhoneNumber(s.toString().isEmpty() ?
                        "" : Utils.get(tvTaskDetailsCountryCode) + s.toString());
            }
        });

        etTaskDetailsEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jobDetails.setEmail(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etTaskDetailsCapacity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jobDetails.setCapacity(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void setOnCheckedListener() {
        cbOrderNow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // While order-now is on, the start time cannot be picked by hand.
            etStartTime.setEnabled(!isChecked);
            jobDetails.setDeliverNow(cbOrderNow.isChecked());
            // Passes false so toggling does not add another 15-minute buffer; the label switches
            // between the order-now text and the stored time.
            setDateTime(false);
        });
    }

    @Override
    public Object getView() {
        // Returns this object rather than the inflated layout; the layout itself is what render
        // returns.
        return this;
    }
}
