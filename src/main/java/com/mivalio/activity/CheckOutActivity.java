/*
 * Runs the checkout screen where a customer fills in pickup, delivery or appointment task forms
 * and submits them as one job. onCreate reads UserData from the intent and requests work-hour
 * availability. Only that call's success or failure callback adds the first forms and loads the
 * delivery-type template. Each task is a JobDetails kept in pickupArrayList or deliveryArrayList,
 * and its TaskCustomView sits at the same index of the matching layout; form callbacks record
 * which form is active so that activity results reach it. Submitting validates every form, may
 * fetch the route distance, then requests a payment quote, opens agent selection, or creates a
 * plain or recurring task.
 */
package com.mivalio.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sydedex.HippoConfig;
import com.sydedex.UnreadCount;
import com.sydedex.langs.Restring;
import com.mivalio.R;
import com.mivalio.adapters.CartAdapter;
import com.mivalio.appdata.AppConfig;
import com.mivalio.appdata.AppManager;
import com.mivalio.appdata.Constants;
import com.mivalio.appdata.Dependencies;
import com.mivalio.customviews.TaskCustomView;
import com.mivalio.dialog.AlertDialog;
import com.mivalio.dialog.BottomOptionChooser;
import com.mivalio.dialog.OptionsDialog;
import com.mivalio.dialog.ProgressDialog;
import com.mivalio.listener.JobItemListener;
import com.mivalio.location.LocationUtils;
import com.mivalio.mapfiles.MapUtils;
import com.mivalio.models.BarcodeVerificationFieldItem;
import com.mivalio.models.BaseModel;
import com.mivalio.models.SendPaymentTask.Data;
import com.mivalio.models.SendPaymentTask.SendPaymentForTask;
import com.mivalio.models.UniversalPojo;
import com.mivalio.models.jungleworks.DirectionData;
import com.mivalio.models.jungleworks.DistanceMatrix;
import com.mivalio.models.repeatTask.RepeatTaskModel;
import com.mivalio.models.subtask.TableData;
import com.mivalio.models.userdata.Category;
import com.mivalio.models.userdata.ChildItem;
import com.mivalio.models.userdata.Datum;
import com.mivalio.models.userdata.Dropdown;
import com.mivalio.models.userdata.Item;
import com.mivalio.models.userdata.JobDetails;
import com.mivalio.models.userdata.UserData;
import com.mivalio.models.workHourAvailability.WorkHourAvailability;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.CommonParamJson;
import com.mivalio.retrofit2.CommonParams;
import com.mivalio.retrofit2.ResponseResolver;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.structure.BaseActivity;
import com.mivalio.utility.DateUtils;
import com.mivalio.utility.DocumentUtils;
import com.mivalio.utility.Log;
import com.mivalio.utility.SideMenuTransition;
import com.mivalio.utility.Transition;
import com.mivalio.utility.UIManager;
import com.mivalio.utility.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives JobItemListener callbacks from each rendered TaskCustomView: which form is active,
 * which form stays expanded, and which form was removed.
 */
public class CheckOutActivity extends BaseActivity implements View.OnClickListener, JobItemListener {

    private RecyclerView rvCart;
    /**
     * Pickup task models in on-screen order. Entry i always pairs with child i of
     * llPickupTaskList, because addAnotherPickup and onTaskRemoved append or remove both at the
     * same position. getCustomTaskView and setTaskItemPosition depend on that pairing.
     */
    private ArrayList<JobDetails> pickupArrayList;
    /**
     * Delivery task models in on-screen order, paired index for index with the children of
     * llDeliveryTaskList. In the order-now and validation code, a delivery's scheduled time is
     * read from its pickupTime field.
     */
    private ArrayList<JobDetails> deliveryArrayList;
    private TextView tvSubTotal, tvQuantityAgents, tvCartSize;
    private LinearLayout llPickupTaskList, llDeliveryTaskList, llCartChild;
    private TextView tvCartHeader, tvAddPickup, tvAddDelivery, tvProceedToPay, tvCartAction;
    /**
     * Categories from the "selected_services_list" extra. They feed the multi-category subtotal
     * and job description, and are handed to every TaskCustomView this activity creates.
     */
    private List<Category> seletedServicesArrayList;
    private RelativeLayout rlDescriptionHeader;
    private DrawerLayout mDrawerLayout;
    private UserData userData;
    private TextView tvNumberOfAgents, tvHippoChatCount;
    private NestedScrollView svCheckout;
    private ToggleButton tbRepeatTask;
    /**
     * Public and never assigned inside this class. When it is true and both lists hold tasks,
     * proceedToPayClick first fetches the route distance, and createTask runs only if that lookup
     * returns a distance.
     */
    public boolean distanceEnabled;
    /**
     * Stays null until RepeatTaskActivity returns under request 519. A non-null model together
     * with a checked tbRepeatTask sends the confirm dialog down the recurring-task path, and
     * isValidateTask checks its end date whenever it is non-null.
     */
    private RepeatTaskModel repeatTaskModel;
    private TextView tvRepeatTaskSummary;
    private RelativeLayout rlRepeatTask;
    /**
     * Payment method code from Utils.getValuePayment. 0 turns the payment step off; any other
     * value is sent as "payment_method" with the quote request.
     */
    private long valueEnabledPayment;
    /**
     * This flag and currentTaskPosition are set only by setTaskItemPosition. Together they name
     * the form that last reported itself, and the no-argument getCustomTaskView uses them to
     * deliver picker, camera, scan and permission results to that form.
     */
    private boolean isPickupPosition;
    private int currentTaskPosition;
    /**
     * Filled as a string by whichever distance lookup ran, together with totalTime. Both are empty
     * or null until then, and setParamsOfCustomFields copies them only into the job_distance and
     * totalTimeTaken fields.
     */
    private String totalDistance;
    private String totalTime;
    private View llNumberOfAgents;
    /**
     * Quote returned by the sendPaymentForTask call. getCommonParamsBuilder reads its toll taxes
     * by delivery index. It is set to null when request 509 returns, so the next submit fetches a
     * new quote.
     */
    private SendPaymentForTask sendPaymentForTask;
    /**
     * Stays null until the availability call succeeds. It is passed to each TaskCustomView.render,
     * so forms created after a failed call receive null.
     */
    private WorkHourAvailability mWorkAvailability;
    /**
     * Cache of the comma-separated template names from AppConfig. Arrays.asList makes it a
     * fixed-size list.
     */
    private List<String> templateList;
    /**
     * Custom-field items fetched for the chosen delivery type. updateTaskTemplates installs them
     * on the first pickup and the first delivery only.
     */
    private ArrayList<Item> deliveryTypeTemplate;
    /**
     * Stays null until a template fetch succeeds. It is sent as "template_name" and lets
     * setDeliveryTypeTemplate skip reselecting the same name.
     */
    private String selectedDeliveryType;

    private LinearLayout llDeliveryType;
    private TextView tvDeliveryTypeValue;
    private EditText etDescription;
    private ImageView ibArrow;
    /**
     * Agents requested for the job. onClick keeps it between 1 and 9, and it is sent only when the
     * agent-count row applies.
     */
    private int agentNumber = 1;

    /**
     * Both flags are set only by showPaymentSlider. paymentMethodEnabled picks between the quote
     * flow and direct creation in createTask, and decides the submit label.
     */
    private boolean paymentMethodEnabled = false, isPaymentSliderEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
       // On Android 13 and later this asks for notification permission under request code 1.
       // onRequestPermissionsResult acts only on codes 2 and 4, so the answer is not used here.
       checkNotificationPermissions();
        Log.e("activity", "Checkout Activity");
        mActivity = CheckOutActivity.this;
        UIManager.isGetSuperCategoriesInProgress = false;
        sendPaymentForTask = new SendPaymentForTask();
        // Every later method dereferences userData.getData().getFormSettings().get(0). This extra
        // must therefore be present with at least one form setting before anything below runs.
        userData = (UserData) getIntent().getSerializableExtra(UserData.class.getName());
        Utils.initializeHippo(CheckOutActivity.this, userData);

        // Asynchronous. The first task forms and the delivery-type row are created only in its
        // callbacks, so both task lists stay empty until the response arrives.
        getWorkHourAvailability();
        seletedServicesArrayList = (List<Category>) getIntent().getExtras().getSerializable("selected_services_list");

        // The snackbar is anchored on the note field. A success message wins when both extras are
        // present.
        if (getIntent().getStringExtra("success_message") != null) {
            Utils.snackbarSuccess(mActivity, getIntent().getStringExtra("success_message"), findViewById(R.id.etDescription));
        } else if (getIntent().getStringExtra("failure_message") != null) {
            Utils.snackBar(mActivity, getIntent().getStringExtra("failure_message"), findViewById(R.id.etDescription));
        }
        // A single-workflow, single-category, non-N-level app shows a menu icon that opens the
        // drawer. Any other setup shows a back arrow and locks the drawer closed. onClick repeats
        // this same condition for ibBack, so the two must change together.
        if (!AppConfig.isMultipleWorkflow(mActivity) && !Utils.isMultipleCategoryApp() && !userData.getData().getFormSettings().get(0).getIsNlevel()) {
            ((AppCompatImageButton) findViewById(com.ode.customer.R.id.ibBack)).setImageResource(R.drawable.ic_icon_menu_white);
        } else {
            ((AppCompatImageButton) findViewById(com.ode.customer.R.id.ibBack)).setImageResource(R.drawable.ic_back);
            ((DrawerLayout) findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        mDrawerLayout = findViewById(R.id.drawer_layout);
        // The lists are created here, before the availability callback can call addAnotherPickup
        // or addAnotherDelivery.
        pickupArrayList = new ArrayList<>();
        deliveryArrayList = new ArrayList<>();

        // Must come first: it binds tvHippoChatCount, tvProceedToPay and the other views that the
        // following calls touch.
        initializeFields();
        showPaymentSlider();
        hippoNotificationHandle();
        setHippoCount();
        // The agent-count row appears only when service-provider selection is off and multiple
        // agents are configured as 1. The same condition controls whether getCommonParamsBuilder
        // sends "no_of_agents".
        if (!AppConfig.isShowServiceProviders(this)) {
            if (AppConfig.getIsMultipleAgents(this) == 1) {
                llNumberOfAgents.setVisibility(View.VISIBLE);
            }
        }
        String numberOfDrivers = Restring.getString(CheckOutActivity.this, R.string.number_of_drivers);
        // Swaps the generic driver word in the label for the fleet name configured through
        // Utils.callFleetAs.
        numberOfDrivers = numberOfDrivers.replace(Restring.getString(CheckOutActivity.this, R.string.Driver), Utils.callFleetAs(this, true));
        tvNumberOfAgents.setText(numberOfDrivers);
        // The posted scroll runs after the pending layout of the cart list, so the screen still
        // opens at the top once that list has measured. The direct call covers the current frame.
        rvCart.post(() -> svCheckout.scrollTo(0, 0));
        svCheckout.scrollTo(0, 0);
        // Forms that are not N-level always turn provider selection off. This happens before the
        // label choice below and before every later isShowServiceProviders check.
        if (!userData.getData().getFormSettings().get(0).getIsNlevel()) {
            AppConfig.setShowServiceProviders(mActivity, false);
        }
        // The submit label is set again here because initializeFields ran before showPaymentSlider
        // and saw paymentMethodEnabled still false. Only this pass reflects the payment setting.
        if (AppConfig.isShowServiceProviders(mActivity)) {
            String selectDriver = Restring.getString(CheckOutActivity.this, R.string.select_driver_text);
            selectDriver = selectDriver.replace(Restring.getString(CheckOutActivity.this, R.string.driver_en), Utils.callFleetAs(this, true));
            tvProceedToPay.setText(selectDriver);
        } else {
            if (paymentMethodEnabled) {
                tvProceedToPay.setText(Restring.getString(CheckOutActivity.this, R.string.proceed_to_pay));
            } else {
                tvProceedToPay.setText(Restring.getString(CheckOutActivity.this, R.string.submit));
            }
        }
        AppManager.getInstance().checkAppInSoftUpdate(CheckOutActivity.this);
    }
    private void checkNotificationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, new String[]{ android.Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
        }
    }

    /**
     * Seeds the task forms for the configured workflow. Passing true hides the form's remove
     * control, which makes that form mandatory. Workflows 1 and 2 always get one fixed pickup-list
     * form. Workflows 3 and 4 get either an add button or one fixed form, depending on the
     * multiple-task setting. Any other workflow value adds nothing.
     */
    private void setPredefinedTasks() {

        switch (userData.getData().getFormSettings().get(0).getWorkFlow()) {
            case 1:
            case 2:
                addAnotherPickup(true);
                break;
            case 3:
                if (AppConfig.isMultipleTaskAllowed(CheckOutActivity.this))
                    tvAddPickup.setVisibility(View.VISIBLE);
                else
                    addAnotherPickup(true);
                break;
            case 4:
                if (AppConfig.isMultipleTaskAllowed(CheckOutActivity.this))
                    tvAddDelivery.setVisibility(View.VISIBLE);
                else
                    addAnotherDelivery(true);
                break;
            // Workflow 0 with multiple tasks allowed starts with no forms, only both add buttons.
            // Otherwise forcePickupDelivery 1 adds one fixed pickup and one fixed delivery. Any
            // other value adds a removable pickup and leaves delivery optional behind its button.
            case 0:
                if (AppConfig.isMultipleTaskAllowed(CheckOutActivity.this)) {
                    tvAddPickup.setVisibility(View.VISIBLE);
                    tvAddDelivery.setVisibility(View.VISIBLE);
                } else {
                    if (userData.getData().getFormSettings().get(0).getForcePickupDelivery() == 1) {
                        addAnotherPickup(true);
                        addAnotherDelivery(true);
                    } else {
                        addAnotherPickup(false);
                        tvAddDelivery.setVisibility(View.VISIBLE);
                    }
                }

                break;
        }
    }

    /**
     * Hides the chat badge and registers an unread-count listener on the HippoConfig singleton.
     * The badge becomes visible only for counts above zero, so a count of 0 hides it again. The
     * listener is registered again after request 512 returns.
     */
    private void setHippoCount() {
        tvHippoChatCount.setVisibility(View.GONE);
        HippoConfig.getInstance().setCallbackListener(new UnreadCount() {
            @Override
            public void count(int unreadCount) {
                Log.e(SideMenuTransition.class.getName(), "Count :: " + unreadCount);
                tvHippoChatCount.setText(String.valueOf(unreadCount));
                tvHippoChatCount.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);


            }

            @Override
            public void unreadCountFor(int userId) {

            }

            @Override
            public void unreadAnnouncementsCount(int unreadCount) {

            }
        });

    }

    /**
     * Binds the views, sets the static labels, wires the click, toggle and touch handlers, and
     * sizes the cart. It reads userData in several places, so onCreate must assign userData before
     * calling it.
     */
    private void initializeFields() {
        TextView heading;
        heading = findViewById(com.ode.customer.R.id.tvHeading);
        tvProceedToPay = findViewById(R.id.tvProceedToPay);
        svCheckout = findViewById(R.id.svCheckout);
        tvHippoChatCount = mActivity.findViewById(com.ode.customer.R.id.tvHippoCount);
        LinearLayout cartView = findViewById(R.id.llCartView);
        RelativeLayout cartHeader = findViewById(R.id.rlCartHeader);
        llCartChild = findViewById(R.id.llCartChild);
        tvCartAction = findViewById(R.id.tvCartAction);
        tvSubTotal = findViewById(R.id.tvSubTotal);
        rvCart = findViewById(R.id.rvCart);
        tvCartSize = findViewById(R.id.tvCartSize);
        ibArrow = findViewById(R.id.ibArrow);
        etDescription = findViewById(R.id.etDescription);
        llNumberOfAgents = findViewById(R.id.ll_number_of_agents);
        ImageButton ibAddButton_agents = findViewById(R.id.ibAddButton_agents);
        ImageButton ibMinusButton_agents = findViewById(R.id.ibMinusButton_agents);
        tvQuantityAgents = findViewById(R.id.tvQuantity_agents);
        tvNumberOfAgents = findViewById(R.id.tvNumberOfAgents);
        llPickupTaskList = findViewById(R.id.llPickupTaskList);
        llDeliveryTaskList = findViewById(R.id.llDeliveryTaskList);
        tvAddPickup = findViewById(R.id.tvAddPickup);
        tvAddDelivery = findViewById(R.id.tvAddDelivery);
        tbRepeatTask = findViewById(R.id.tbRepeatTask);
        rlRepeatTask = findViewById(R.id.rlRepeatTask);
        llDeliveryType = findViewById(R.id.llDeliveryType);
        tvDeliveryTypeValue = findViewById(R.id.tvDeliveryTypeValue);
        // The repeat-task row shows only when isRecurringEnable allows it. With N-level forms that
        // also requires every selected product to be recurring.
        rlRepeatTask.setVisibility(isRecurringEnable() ? View.VISIBLE : View.GONE);
        tvRepeatTaskSummary = findViewById(R.id.tvRepeatTaskSummary);
        rlDescriptionHeader = findViewById(R.id.rlDescriptionHeader);
        tvCartHeader = findViewById(R.id.tvCartHeader);

        ((TextView)findViewById(R.id.tvRepeatTask)).setText(Restring.getString(CheckOutActivity.this, R.string.repeat_this_task));
        tvCartHeader.setText(getString(R.string.notes));
        AppCompatImageButton imageHeaderOption = findViewById(R.id.header_option);
        imageHeaderOption.setVisibility(View.GONE);

        if (userData.getData().getFormSettings().get(0).getIsNlevel()) {
            heading.setText(Restring.getString(CheckOutActivity.this, R.string.checkout));
        } else {
            heading.setText(Restring.getString(CheckOutActivity.this, R.string.details));
        }


        // Nested scrolling is off so that the cart list scrolls with the outer NestedScrollView
        // instead of on its own. The adapter is given the selected-products list held in
        // Dependencies.
        rvCart.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCart.setNestedScrollingEnabled(false);
        rvCart.setAdapter(new CartAdapter(this, Dependencies.getSelectedProductsArrayList()));

        Utils.setOnClickListener(this, findViewById(com.ode.customer.R.id.ibBack), tvProceedToPay, cartHeader, tvCartAction, ibAddButton_agents, ibMinusButton_agents, tvAddPickup, tvAddDelivery, rlRepeatTask, llDeliveryType, rlDescriptionHeader);
        // Checking the toggle with no model yet opens the repeat editor through a simulated click.
        // If that editor returns nothing, onActivityResult unchecks the toggle again. Unchecking
        // only hides the summary and keeps repeatTaskModel.
        tbRepeatTask.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (repeatTaskModel == null) {
                    Log.e(TAG, "On Check Changed :: Repeat Task Click");
                    rlRepeatTask.performClick();
                } else {
                    tvRepeatTaskSummary.setVisibility(!Utils.isEmpty(repeatTaskModel.getSummary()) ? View.VISIBLE : View.GONE);
                }
            } else {
                tvRepeatTaskSummary.setVisibility(View.GONE);
            }
        });
        // Only N-level apps show the subtotal on the collapsed cart header. Other apps keep
        // whatever tvCartAction already shows until setSubTotal is called.
        if (AppConfig.getIsNLevelApp(mActivity)) {
            tvCartAction.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(getSubTotal())));
        }
        setCartSize();
        // A rotation of 90 marks the collapsed cart. The rlCartHeader click turns the arrow to -90
        // when it expands the cart and back to 90 when it collapses it.
        ibArrow.setRotation(90);
        etDescription.setHint(Restring.getString(CheckOutActivity.this, R.string.enter_note));
        // Caps the note at five visible lines and lets longer text scroll inside the field.
        etDescription.setScroller(new Scroller(CheckOutActivity.this));
        etDescription.setMaxLines(5);
        etDescription.setVerticalScrollBarEnabled(true);
        etDescription.setMovementMethod(new ScrollingMovementMethod());
        // While a finger is down on the note, the parent is asked not to intercept touches, so a
        // drag scrolls the text rather than the page. ACTION_UP releases that hold. Returning
        // false leaves normal EditText handling in place.
        etDescription.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.etDescription) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            return false;
        });
        if (AppConfig.isShowServiceProviders(mActivity)) {
            String selectDriver = Restring.getString(CheckOutActivity.this, R.string.select_driver_text);
            selectDriver = selectDriver.replace(Restring.getString(CheckOutActivity.this, R.string.driver_en), Utils.callFleetAs(this, true));
            tvProceedToPay.setText(selectDriver);
        } else {
            if (paymentMethodEnabled) {
                tvProceedToPay.setText(Restring.getString(CheckOutActivity.this, R.string.proceed_to_pay));
            } else {
                tvProceedToPay.setText(Restring.getString(CheckOutActivity.this, R.string.submit));
            }
        }
        // The cart block is shown only for N-level forms.
        int visibility = this.userData.getData().getFormSettings().get(0).getIsNlevel() ? View.VISIBLE : View.GONE;
        cartView.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {

        // Every tap is dropped whenever Utils.preventMultipleClicks() returns false, before any
        // case below runs.
        if (!Utils.preventMultipleClicks()) {
            return;
        }
        switch (v.getId()) {

            case R.id.ibAddButton_agents:
                // Upper bound of 9 agents. For example, a tap at 9 changes nothing, and a tap at 3
                // shows 4.
                if (agentNumber < 9) {
                    agentNumber++;
                    tvQuantityAgents.setText(String.valueOf(agentNumber));
                }
                break;

            case R.id.ibMinusButton_agents:
                // Lower bound of 1 agent, so a tap at 1 has no effect.
                if (agentNumber > 1) {
                    agentNumber--;
                    tvQuantityAgents.setText(String.valueOf(agentNumber));
                }
                break;

            case R.id.tvProceedToPay:
                 proceedToPayClick();
                break;

            case R.id.tvAddPickup:
                addAnotherPickup(false);
                break;

            case R.id.tvAddDelivery:
                addAnotherDelivery(false);
                break;
            // Toggles the cart details. The collapsed header shows the price in tvCartAction and
            // an arrow at 90; the expanded state hides the price and turns the arrow to -90.
            case R.id.rlCartHeader:
                if (llCartChild.getVisibility() == View.GONE) {
                    llCartChild.setVisibility(View.VISIBLE);
                    tvCartAction.setVisibility(View.INVISIBLE);
                    ibArrow.setRotation(-90);
                } else {
                    llCartChild.setVisibility(View.GONE);
                    ibArrow.setRotation(90);
                    tvCartAction.setVisibility(View.VISIBLE);
                }
                break;
            case com.ode.customer.R.id.ibBack:
                // Same condition as in onCreate: when the icon was set to the menu, this opens the
                // drawer; otherwise it behaves like the system back key.
                if (!AppConfig.isMultipleWorkflow(mActivity) && !Utils.isMultipleCategoryApp() && !userData.getData().getFormSettings().get(0).getIsNlevel()) {
                    mDrawerLayout.openDrawer(Gravity.START);
                } else {
                    performBackAction();
                }
                break;
            case R.id.rlRepeatTask:
                Log.e(TAG, "Repeat Task Click");
                Bundle bundle = new Bundle();
                // The earliest scheduled time among all tasks becomes the recurrence start shown
                // in the editor. 0 means no task has a time yet, and then an existing model keeps
                // its own start date.
                long pickupDatetime = getRecurringStartDate();
                if (repeatTaskModel != null && pickupDatetime != 0) {
                    repeatTaskModel.setStartDate(pickupDatetime);
                }
                bundle.putLong("repeat_task_start_date", pickupDatetime);
                bundle.putParcelable("repeat_task_model", repeatTaskModel);
                // Request 519 brings the edited model back through onActivityResult.
                Transition.transitForResult(CheckOutActivity.this, RepeatTaskActivity.class, 519, bundle);
                break;
            case R.id.llDeliveryType:
                openTemplateChooser();
                break;
            case com.ode.customer.R.id.tvHome:
                mDrawerLayout.closeDrawer(Gravity.START); // close drawer when item is tapped
                break;
            case R.id.rlDescriptionHeader:
                // Shows or hides the note field, then scrolls to the bottom once layout has run so
                // that the newly shown field is on screen.
                etDescription.setVisibility(etDescription.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                svCheckout.post(new Runnable() {
                    @Override
                    public void run() {
                        svCheckout.fullScroll(View.FOCUS_DOWN);
                    }
                });
                break;
        }

    }
    /**
     * Returns the earliest pickupTime across pickups and deliveries, or 0 when both lists are
     * empty. For example, a pickup at 10:00 and a delivery at 09:30 give 09:30. Deliveries count
     * because their time is kept in pickupTime as well.
     */
    private long getRecurringStartDate() {
        ArrayList<JobDetails> details = new ArrayList<>();
        if (Utils.hasData(pickupArrayList)) {
            details.addAll(pickupArrayList);
        }
        if (Utils.hasData(deliveryArrayList)) {
            details.addAll(deliveryArrayList);
        }
        long selectedTime = 0;
        if (!Utils.isEmpty(details)) {
            selectedTime = details.get(0).getPickupTime();
            for (JobDetails jobDetails : details) {
                if (jobDetails.getPickupTime() < selectedTime) {
                    selectedTime = jobDetails.getPickupTime();
                }
            }
        }
        return selectedTime;
    }

    /**
     * Builds a delivery model, renders its form and appends the form and the model at the same
     * index. removeButton set to true hides the form's remove control.
     */
    private void addAnotherDelivery(boolean removeButton) {
        // Also replaces the list when it is empty, which keeps later add calls working if the
        // field was ever null.
        if (Utils.isEmpty(deliveryArrayList)) {
            deliveryArrayList = new ArrayList<>();
        }

        JobDetails jobDetails = new JobDetails();
        jobDetails.setLayoutType(4);
        jobDetails.setHideRemove(removeButton);

        // Vendor contact details are prefilled on deliveries only in workflow 4, and only when the
        // prefill setting is 1 or 2. Pickups are prefilled in every workflow.
        if (userData.getData().getFormSettings().get(0).getWorkFlow() == 4 && (AppConfig.getShowPreFilledData(mActivity) == 1 || AppConfig.getShowPreFilledData(mActivity) == 2)) {
            jobDetails.setPhoneNumber(userData.getData().getVendorDetails().getPhoneNo());
            jobDetails.setUsername(userData.getData().getVendorDetails().getFirstName() + " " + userData.getData().getVendorDetails().getLastName());
            jobDetails.setEmail(userData.getData().getVendorDetails().getEmail());
        }
        String address = getIntent().getStringExtra("pickup_address");
        int layoutType = userData.getData().getFormSettings().get(0).getWorkFlow();
        double latitude, longitude;
        // In workflow 4 an address passed in as "pickup_address" is taken for the delivery, with
        // missing coordinates defaulting to 0.0.
        if (!Utils.isEmpty(address) && layoutType == 4) {
            address = getIntent().getStringExtra("pickup_address");
            latitude = getIntent().getDoubleExtra("pickup_latitude", 0.0D);
            longitude = getIntent().getDoubleExtra("pickup_longitude", 0.0D);
        } else {
            address = Dependencies.getLastSelectedProductAddress();
            Location selectedProductLocation = Dependencies.getLastSelectedProductLocation();
            Location filterLocation = LocationUtils.getFilterLocation(this);
            String filterAddress = LocationUtils.getFilterAddress(this);

            // Falls back in order: the last selected product's address and location, then the
            // saved filter location, then empty. Workflow 0 uses only the product location, and
            // every other workflow starts blank.
            if (layoutType == 4) {
                if (!Utils.isEmpty(address) && !Utils.isEmpty(selectedProductLocation)) {
                    latitude = selectedProductLocation.getLatitude();
                    longitude = selectedProductLocation.getLongitude();
                } else if (!Utils.isEmpty(filterAddress) && !Utils.isEmpty(filterLocation)) {
                    address = filterAddress;
                    latitude = filterLocation.getLatitude();
                    longitude = filterLocation.getLongitude();
                } else {
                    latitude = 0.0D;
                    longitude = 0.0D;
                    address = "";
                }
            } else if (layoutType == 0) {
                if (!Utils.isEmpty(address) && !Utils.isEmpty(selectedProductLocation)) {
                    latitude = selectedProductLocation.getLatitude();
                    longitude = selectedProductLocation.getLongitude();
                } else {
                    latitude = 0.0D;
                    longitude = 0.0D;
                    address = "";
                }
            } else {
                latitude = 0.0D;
                longitude = 0.0D;
                address = "";
            }
        }


        jobDetails.setLatitude(latitude);
        jobDetails.setLongitude(longitude);
        jobDetails.setAddress(address);
        TaskCustomView customView = new TaskCustomView(this, userData, seletedServicesArrayList);
        // The third argument is true only for the first delivery, because the model is added to
        // the list after rendering.
        View taskView = customView.render(jobDetails, svCheckout, Utils.isEmpty(deliveryArrayList), mWorkAvailability);
        // The view is added at the end of the layout and the model at the end of the list, which
        // keeps their indices aligned for getCustomTaskView.
        llDeliveryTaskList.addView(taskView);
        llDeliveryTaskList.setVisibility(View.VISIBLE);
        deliveryArrayList.add(jobDetails);
        if (!deliveryArrayList.isEmpty()) {
            tvAddDelivery.setText(getString(R.string.add_another_delivery));
        }
        // With single tasks configured, the add button disappears after one delivery.
        // onTaskRemoved shows it again when the list empties.
        if (!AppConfig.isMultipleTaskAllowed(CheckOutActivity.this))
            tvAddDelivery.setVisibility(View.GONE);
        setMultiplePoints();
    }

    /**
     * Builds a pickup or appointment model, renders its form and appends the form and the model at
     * matching positions. removeButton set to true hides the form's remove control.
     */
    private void addAnotherPickup(boolean removeButton) {
        if (Utils.isEmpty(pickupArrayList)) {
            pickupArrayList = new ArrayList<>();
        }
        JobDetails jobDetails = new JobDetails();
        jobDetails.setHideRemove(removeButton);
        if (AppConfig.getShowPreFilledData(mActivity) == 1 || AppConfig.getShowPreFilledData(mActivity) == 2) {
            jobDetails.setPhoneNumber(userData.getData().getVendorDetails().getPhoneNo());
            jobDetails.setUsername(userData.getData().getVendorDetails().getFirstName() + " " + userData.getData().getVendorDetails().getLastName());
            jobDetails.setEmail(userData.getData().getVendorDetails().getEmail());
        }
        // A new pickup starts at the time of the last existing pickup. For example, after a pickup
        // at 14:00, the next form opens at 14:00.
        if (Utils.hasData(pickupArrayList)) {
            jobDetails.setPickupTime(pickupArrayList.get(pickupArrayList.size() - 1).getPickupTime());
        }
        // In workflow 0, pickups are rendered with layout type 3. Workflows 1 to 4 pass their own
        // value through.
        if (userData.getData().getFormSettings().get(0).getWorkFlow() == 0) {
            jobDetails.setLayoutType(3);
        } else {
            jobDetails.setLayoutType(userData.getData().getFormSettings().get(0).getWorkFlow());
        }

        double latitude, longitude;


        // An address passed in as "pickup_address" wins in every workflow. Only when it is absent
        // do the fallbacks below apply.
        String address = getIntent().getStringExtra("pickup_address");
        if (address == null || address.isEmpty()) {
            int layoutType = userData.getData().getFormSettings().get(0).getWorkFlow();
            address = Dependencies.getLastSelectedProductAddress();
            Location selectedProductLocation = Dependencies.getLastSelectedProductLocation();
            Location filterLocation = LocationUtils.getFilterLocation(this);
            String filterAddress = LocationUtils.getFilterAddress(this);
            switch (layoutType) {
                // Workflow 0 pickups use only the saved filter location and ignore the last
                // product address. Deliveries in workflow 0 do the reverse.
                case 0:
                    if (!Utils.isEmpty(filterAddress) && !Utils.isEmpty(filterLocation)) {
                        address = filterAddress;
                        latitude = filterLocation.getLatitude();
                        longitude = filterLocation.getLongitude();
                    } else {
                        latitude = 0.0D;
                        longitude = 0.0D;
                        address = "";
                    }
                    break;
                // Workflows 1 to 3 prefer the last selected product's address and location, then
                // fall back to the filter location, then to empty.
                case 1:
                case 2:
                case 3:
                    if (!Utils.isEmpty(address) && !Utils.isEmpty(selectedProductLocation)) {
                        latitude = selectedProductLocation.getLatitude();
                        longitude = selectedProductLocation.getLongitude();
                    } else if (!Utils.isEmpty(filterAddress) && !Utils.isEmpty(filterLocation)) {
                        address = filterAddress;
                        latitude = filterLocation.getLatitude();
                        longitude = filterLocation.getLongitude();
                    } else {
                        latitude = 0.0D;
                        longitude = 0.0D;
                        address = "";
                    }
                    break;
                default:
                    latitude = 0.0D;
                    longitude = 0.0D;
                    address = "";
            }
        } else {
            address = getIntent().getStringExtra("pickup_address");
            latitude = getIntent().getDoubleExtra("pickup_latitude", 0.0D);
            longitude = getIntent().getDoubleExtra("pickup_longitude", 0.0D);
        }

        jobDetails.setLatitude(latitude);
        jobDetails.setLongitude(longitude);
        jobDetails.setAddress(address);
        TaskCustomView customView = new TaskCustomView(this, userData, seletedServicesArrayList);
        // True only for the first pickup, because the model is appended after rendering.
        View taskView = customView.render(jobDetails, svCheckout, Utils.isEmpty(pickupArrayList), mWorkAvailability);
        llPickupTaskList.addView(taskView);
        llPickupTaskList.setVisibility(View.VISIBLE);
        pickupArrayList.add(jobDetails);
        if (!pickupArrayList.isEmpty()) {
            tvAddPickup.setText(getString(R.string.add_another_pickup));
        }
        if (!AppConfig.isMultipleTaskAllowed(CheckOutActivity.this))
            tvAddPickup.setVisibility(View.GONE);

        setMultiplePoints();
    }

    @Override
    public void onBackPressed() {
        performBackAction();
    }

    /**
     * Closes an open drawer first. Otherwise N-level and multi-category apps either open
     * NLevelWorkFlowActivity (when this is the last activity) or return RESULT_OK with userData to
     * the caller. Multiple-workflow apps restart the workflow picker, and all other apps require a
     * second press within two seconds to exit.
     */
    public void performBackAction() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START))
            mDrawerLayout.closeDrawer(Gravity.START);
        else {
            if (Utils.isMultipleCategoryApp() || userData.getData().getFormSettings().get(0).getIsNlevel()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(UserData.class.getName(), userData);
                if (Utils.isLastActivity(CheckOutActivity.this)) {
                    Transition.exit(CheckOutActivity.this, NLevelWorkFlowActivity.class, bundle);
                } else {
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else if (AppConfig.isMultipleWorkflow(mActivity)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(UserData.class.getName(), userData);
                Intent intent = new Intent(this, MultipleWorkflowActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            } else {
                // Double press to exit. With a press at 0 ms, a second press at 1500 ms exits,
                // while a second press at 2500 ms shows the hint again and restarts the window.
                // The first press always shows the hint, because lastBackPressed starts at 0.
                long currentBackPressed = System.currentTimeMillis();
                if (currentBackPressed - lastBackPressed > 2000) {
                    Utils.snackBar(CheckOutActivity.this, Restring.getString(CheckOutActivity.this, R.string.tap_again_to_exit_text), etDescription);
                    lastBackPressed = currentBackPressed;
                } else {
                    Transition.exit(CheckOutActivity.this);
                }
            }

        }
    }

    /**
     * Public so that side-menu items can route here. The current payment value and drawer are
     * passed along so the side menu can act on them.
     */
    public void sideMenuClick(View view) {
        SideMenuTransition.sideMenuClick(view, mActivity, userData, valueEnabledPayment, mDrawerLayout);
    }

    /**
     * Time of the last back press that showed the hint. It starts at 0.
     */
    private long lastBackPressed;

    /**
     * The badge counts units, not lines. For example, quantities 2 and 3 show 5.
     */
    private void setCartSize() {
        int count = 0;
        for (int index = 0; index < Dependencies.getSelectedProductsArrayList().size(); index++) {
            count = count + Dependencies.getSelectedProductsArrayList().get(index).getSelectedQuantity();
        }
        tvCartSize.setText(String.valueOf(count));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code picks the child screen that returned. Most cases forward to
        // getCustomTaskView(), which is the form that last reported itself through
        // setTaskItemPosition.
        switch (requestCode) {
            // Address picker result. Missing coordinates default to 0.0.
            case 513:
                if (resultCode == RESULT_OK) {
                    TaskCustomView customView = getCustomTaskView();
                    if (customView != null) {
                        customView.setTaskAddress(data.getStringExtra("address"),
                                data.getDoubleExtra("latitude", 0.0D),
                                data.getDoubleExtra("longitude", 0.0D));
                    }
                }
                break;

            // Camera capture for the active form. No intent data is passed on.
            case 502:
                if (resultCode == RESULT_OK) {
                    TaskCustomView customView = getCustomTaskView();
                    if (customView != null) {
                        customView.onCameraImagePicked();
                    }
                }
                break;

            case 503:
                if (resultCode == RESULT_OK) {
                    TaskCustomView customView = getCustomTaskView();
                    if (customView != null) {
                        customView.onGalleryImagePicked(data.getData());
                    }
                }
                break;

            // Document pick. This case runs whatever the result code is, and stops only if there
            // is no intent. The content URI is resolved to a file path on a background thread
            // while a progress dialog is shown, and the result is checked on the main thread.
            case 546:
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                new AsyncTask<Uri, Integer, String>() {

                    @Override
                    protected void onPreExecute() {
                        ProgressDialog.show(CheckOutActivity.this);
                    }

                    @Override
                    protected String doInBackground(Uri... uris) {
                        String picturePath = DocumentUtils.getFilePath(CheckOutActivity.this, uris[0]);
                        return picturePath;
                    }

                    @Override
                    protected void onProgressUpdate(Integer... values) {
                        super.onProgressUpdate(values);
                    }

                    @Override
                    protected void onPostExecute(String filePath) {
                        ProgressDialog.dismiss();
                        // Only PDF, CSV, plain text, and Word, PowerPoint or Excel files in the
                        // old or the OpenXML formats reach the form. An unresolved path, an
                        // unknown MIME type or any other type shows the unsupported-document
                        // alert.
                        if (!Utils.isEmpty(filePath) && Utils.getMimeType(filePath) != null) {
                            if (Utils.getMimeType(filePath).equals("application/pdf") ||
                                    Utils.getMimeType(filePath).equals("text/csv") ||
                                    Utils.getMimeType(filePath).equals("text/comma-separated-values") ||
                                    Utils.getMimeType(filePath).equals("application/msword") ||
                                    Utils.getMimeType(filePath).equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document") ||
                                    Utils.getMimeType(filePath).equals("application/vnd.ms-powerpoint") ||
                                    Utils.getMimeType(filePath).equals("application/vnd.openxmlformats-officedocument.presentationml.presentation") ||
                                    Utils.getMimeType(filePath).equals("application/vnd.ms-excel") ||
                                    Utils.getMimeType(filePath).equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") ||
                                    Utils.getMimeType(filePath).equals("text/plain")) {
                                TaskCustomView customView = getCustomTaskView();
                                if (customView != null) {
                                    customView.onDocumentPicked(filePath);
                                }
                            } else {
                                AlertDialog alertDialog = new AlertDialog.Builder(CheckOutActivity.this).message(getResources().getString(R.string.unsupported_documented_added))
                                        .button(R.string.ok_text)
                                        .build();
                                alertDialog.show();
                            }
                        } else {
                            AlertDialog alertDialog = new AlertDialog.Builder(CheckOutActivity.this).message(getResources().getString(R.string.unsupported_documented_added))
                                    .button(R.string.ok_text)
                                    .listener((which, bundle) -> {

                                    })
                                    .build();
                            alertDialog.show();
                        }
                    }
                }.execute(uri);
                break;

            // Takes back an updated UserData from the child screen. The side menu is refreshed
            // only when the returned copy is non-null, and the chat badge listener is registered
            // again.
            case 512:
                if (resultCode == RESULT_OK && data.getExtras() != null) {
                    userData = (UserData) data.getExtras().getSerializable(UserData.class.getName());
                    if (userData != null)
                        SideMenuTransition.setSliderUI(mActivity, userData);
                    setHippoCount();
                }
                break;

            // The table editor returns the edited Item, and it is applied to the active form's
            // table field.
            case 548:
                if (resultCode == RESULT_OK && data != null) {
                    TaskCustomView customView = getCustomTaskView();
                    Item mItem = (Item) data.getSerializableExtra(Item.class.getName());
                    if (customView != null) {
                        customView.updateTableFields(mItem);
                    }

                }
                break;
            // Returning from payment or agent selection, whatever the result, drops the quote, so
            // the next submit requests a fresh one.
            case 509:
                sendPaymentForTask = null;
                break;
            // Checking the toggle fires its listener with a non-null model, which shows the
            // summary. If the model is still null after a cancel, the toggle is unchecked, which
            // undoes a check that had only opened this screen.
            case 519:
                if (resultCode == RESULT_OK && data != null) {
                    repeatTaskModel = data.getParcelableExtra("repeat_task_detail");
                    tbRepeatTask.setChecked(true);
                    tvRepeatTaskSummary.setText(repeatTaskModel.getSummary());
                    tvRepeatTaskSummary.setVisibility(!Utils.isEmpty(repeatTaskModel.getSummary()) ? View.VISIBLE : View.GONE);
                }
                if (repeatTaskModel == null) {
                    tbRepeatTask.setChecked(false);
                }
                break;

            // Hands the result to IntentIntegrator's parser. Null contents means the scan was
            // cancelled; otherwise the scanned text goes to the active form.
            case 49374:
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null) {
                    if (result.getContents() == null) {
                        Utils.snackBar(CheckOutActivity.this, Restring.getString(CheckOutActivity.this, R.string.canceled_text));
                    } else {
                        TaskCustomView customTaskView = getCustomTaskView();
                        if (customTaskView != null) {
                            customTaskView.onBarcodeScanned(result.getContents());
                        }
                    }
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Derives both payment flags from the vendor's payment value and shows tvPaymentMethod to
     * match. For example, cash without a promo requirement enables the payment flow but keeps the
     * slider hidden, and any non-cash method shows it.
     */
    private void showPaymentSlider() {
        valueEnabledPayment = Utils.getValuePayment(userData);

        // Cash shows the payment slider only when promo is required.
        if (valueEnabledPayment != 0) {
            paymentMethodEnabled = true;
            if (AppConfig.getConfig(CheckOutActivity.this).getIsPromoRequired() || valueEnabledPayment != Constants.PaymentValue.CASH.value)
                isPaymentSliderEnabled = true;
        }

        findViewById(R.id.tvPaymentMethod).setVisibility(isPaymentSliderEnabled ? View.VISIBLE : View.GONE);
        SideMenuTransition.setSliderUI(mActivity, userData);
    }

    /**
     * Handles the submit tap: checks connectivity, updates the recurrence start, validates, then
     * either fetches the route distance or creates the task directly.
     */
    private void proceedToPayClick() {
        if (!Utils.internetCheck(CheckOutActivity.this)) {
            new AlertDialog.Builder(this).message(Restring.getString(CheckOutActivity.this, R.string.no_internet_try_again)).build().show();
            return;
        }

        // The start date is refreshed before validation, so the end-date rule in isValidateTask
        // compares against the times currently chosen.
        long pickupDatetime = getRecurringStartDate();
        if (repeatTaskModel != null && pickupDatetime != 0) {
            repeatTaskModel.setStartDate(pickupDatetime);
        }
        // Focus is taken off the barcode name or value fields before validation, so that any
        // handling they do on losing focus runs before the task data is checked.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            switch (currentFocus.getId()) {
                case R.id.etBarcodeFieldName:
                case R.id.etBarcodeFieldValue: {
                    currentFocus.clearFocus();
                    break;
                }
            }
        }

        if (isValidateTask()) {
            // The distance lookup calls createTask only when it returns a distance. Without
            // distanceEnabled, or with either list empty, the task is created at once.
            if (distanceEnabled && !Utils.isEmpty(pickupArrayList) && !Utils.isEmpty(deliveryArrayList)) {
                getDistanceAndTimeFromWayPointDirectionApi();
            } else {
                createTask();
            }
        }
    }

    /**
     * Returns true only when every form for the workflow passes. The first failure stops the check
     * and is shown either on the failing form or as a snackbar. Workflows 3 and 4 need at least
     * one task, workflows 1 and 2 check whatever pickups exist, and workflow 0 also enforces
     * pickup-before-delivery timing.
     */
    private boolean isValidateTask() {
        switch (userData.getData().getFormSettings().get(0).getWorkFlow()) {
            case 3://Pickup
                if (pickupArrayList.isEmpty()) {
                    Utils.snackBar(mActivity, Restring.getString(CheckOutActivity.this, R.string.please_add_at_least_one_pickup));
                    return false;
                }
                for (int index = 0; index < pickupArrayList.size(); index++) {
                    if (isTaskFieldsInvalid(pickupArrayList.get(index), 3, index)) {
                        return false;
                    }
                }
                break;

            case 4://Delivery
                if (deliveryArrayList.isEmpty()) {
                    Utils.snackBar(mActivity, Restring.getString(CheckOutActivity.this, R.string.please_add_atleast_one_delivery));
                    return false;
                }
                for (int index = 0; index < deliveryArrayList.size(); index++) {
                    if (isTaskFieldsInvalid(deliveryArrayList.get(index), 4, index)) {
                        return false;
                    }
                }
                break;

            case 1:
            case 2://Appointment
                for (int index = 0; index < pickupArrayList.size(); index++) {
                    if (isTaskFieldsInvalid(pickupArrayList.get(index), userData.getData().getFormSettings().get(0).getWorkFlow(), index)) {
                        return false;
                    }
                }
                break;

            case 0://Pickup&Delivery
                if ((Utils.isEmpty(pickupArrayList) && Utils.isEmpty(deliveryArrayList))) {
                    Utils.snackBar(mActivity, Restring.getString(CheckOutActivity.this, R.string.please_add_pickup_delivery_details));
                    return false;
                } else {

                    // forcePickupDelivery 1 requires at least one task in each list.
                    if (userData.getData().getFormSettings().get(0).getForcePickupDelivery() == 1) {
                        if ((Utils.isEmpty(pickupArrayList) && Utils.isEmpty(deliveryArrayList))) {
                            Utils.snackBar(mActivity, Restring.getString(CheckOutActivity.this, R.string.please_add_pickup_delivery_details));
                            return false;
                        } else if (Utils.isEmpty(pickupArrayList)) {
                            Utils.snackBar(mActivity, Restring.getString(CheckOutActivity.this, R.string.please_add_at_least_one_pickup));
                            return false;
                        } else if (Utils.isEmpty(deliveryArrayList)) {
                            Utils.snackBar(mActivity, Restring.getString(CheckOutActivity.this, R.string.please_add_at_least_one_delivery));
                            return false;
                        }
                    }


                    // Each delivery time must be at least 15 minutes after the earliest pickup.
                    // For example, with the earliest pickup at 10:00, a delivery at 09:50 gets the
                    // invalid-time error, 10:10 gets the difference error, and 10:15 passes.
                    if (!pickupArrayList.isEmpty() && !deliveryArrayList.isEmpty()) {
                        long selectedTime = pickupArrayList.get(0).getPickupTime();
                        for (JobDetails jobDetails : pickupArrayList) {
                            if (jobDetails.getPickupTime() < selectedTime) {
                                selectedTime = jobDetails.getPickupTime();
                            }
                        }

                        for (int index = 0; index < deliveryArrayList.size(); index++) {
                            JobDetails jobDetails = deliveryArrayList.get(index);
                            if (jobDetails.getPickupTime() < selectedTime) {
                                // Errors point to the delivery form at the same index. The
                                // snackbar is used only when that form cannot be found.
                                TaskCustomView customView = getCustomTaskView(index, false);
                                if (customView != null) {
                                    customView.setStartTimeError(Restring.getString(CheckOutActivity.this, R.string.invalid_delivery_time));
                                } else {
                                    Utils.snackBar(mActivity, Restring.getString(CheckOutActivity.this, R.string.invalid_delivery_time));
                                }
                                return false;
                            } else {
                                Calendar mStartTimeCalendar = Calendar.getInstance();
                                mStartTimeCalendar.setTimeInMillis(selectedTime);
                                mStartTimeCalendar.add(Calendar.MINUTE, 15);
                                if (jobDetails.getPickupTime() < mStartTimeCalendar.getTimeInMillis()) {
                                    TaskCustomView customView = getCustomTaskView(index, false);
                                    if (customView != null) {
                                        customView.setStartTimeError(Restring.getString(CheckOutActivity.this, R.string.pickup_delivery_difference_error));
                                    } else {
                                        Utils.snackBar(mActivity, Restring.getString(CheckOutActivity.this, R.string.pickup_delivery_difference_error));
                                    }
                                    return false;
                                }
                            }
                        }
                    }


                    // Field checks run only after the timing checks. Pickups are validated as
                    // layout 3 and deliveries as layout 4, which picks the matching address and
                    // time messages.
                    if (!Utils.isEmpty(pickupArrayList)) {
                        for (int index = 0; index < pickupArrayList.size(); index++) {
                            if (isTaskFieldsInvalid(pickupArrayList.get(index), 3, index)) {
                                return false;
                            }
                        }
                    }

                    if (!Utils.isEmpty(deliveryArrayList)) {
                        for (int index = 0; index < deliveryArrayList.size(); index++) {
                            if (isTaskFieldsInvalid(deliveryArrayList.get(index), 4, index)) {
                                return false;
                            }
                        }
                    }
                }

                break;
        }

        // With an end date set, the recurrence start day, taken at midnight, must come before the
        // end date. Both at midnight on the same day fails, and an end date on the next day
        // passes.
        if (repeatTaskModel != null) {
            Calendar startCalender = Calendar.getInstance();
            startCalender.setTimeInMillis(repeatTaskModel.getStartDate());
            if (repeatTaskModel.isEndsOn()) {
                String startDate = DateUtils.getInstance().getFormattedDate(startCalender.getTime(), "yyyy-MM-dd");
                if (!DateUtils.getInstance().getDate(startDate).before(repeatTaskModel.getEndsOnDate())) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).message(Restring.getString(CheckOutActivity.this, R.string.repeat_end_time_compare_pickup_start_time))
                            .build();
                    alertDialog.show();
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns true when the task is invalid, after putting one error on its form. The checks run
     * in a fixed order: address, phone present, phone format, optional email format, start time
     * set, start time not past, the appointment end-time checks, then the custom fields. Any
     * layout type other than 4 is looked up in the pickup list.
     */
    private boolean isTaskFieldsInvalid(JobDetails jobDetails, int layoutType, int itemPosition) {
        TaskCustomView customView = getCustomTaskView(itemPosition, layoutType != 4);
        // A task with no form to show errors counts as invalid without any message.
        if (customView == null) {
            return true;
        }
        if (Utils.isEmpty(jobDetails.getAddress())) {
            String validationError = Restring.getString(CheckOutActivity.this, R.string.please_enter_address);
            switch (layoutType) {
                case 3:
                    validationError = Restring.getString(CheckOutActivity.this, R.string.please_enter_pickup_address);
                    break;

                case 4:
                    validationError = Restring.getString(CheckOutActivity.this, R.string.please_enter_delivery_address);
                    break;
            }

            customView.setAddressError(validationError);
            return true;


        } else if (Utils.isEmpty(jobDetails.getPhoneNumber())) {
            customView.setPhoneError(Restring.getString(CheckOutActivity.this, R.string.phone_number_is_required));
            return true;
        } else if (!Utils.isValidPhoneNumber(jobDetails.getPhoneNumber())) {
            customView.setPhoneError(Restring.getString(CheckOutActivity.this, R.string.invalid_phone_number));
            return true;
        } else if (!TextUtils.isEmpty(jobDetails.getEmail()) && !Utils.isEmailValid(jobDetails.getEmail())) {
            customView.setEmailError(Restring.getString(CheckOutActivity.this, R.string.invalid_email));
            return true;
        } else if (jobDetails.getPickupTime() == 0) {
            String validationError = Restring.getString(CheckOutActivity.this, R.string.start_date_time_is_required);
            switch (layoutType) {
                case 3:
                    validationError = Restring.getString(CheckOutActivity.this, R.string.pickuo_date_time_is_required);
                    break;

                case 4:
                    validationError = Restring.getString(CheckOutActivity.this, R.string.delivery_date_time_is_required);
                    break;
            }
            customView.setStartTimeError(validationError);
            return true;
        } else if (jobDetails.getPickupTime() < System.currentTimeMillis()) {
            customView.setStartTimeError(Restring.getString(CheckOutActivity.this, R.string.invalid_selected_date));
            return true;
        } else if (layoutType == 1 || layoutType == 2) {
            // The required appointment length in milliseconds is the sum over selected products of
            // duration times quantity. For example, two units of a 1,800,000 ms product make
            // 3,600,000 ms, so the end must fall at least one hour after the start.
            long duration = 0;
            for (com.mivalio.models.ProductCatalogueData.Datum data : Dependencies.getSelectedProductsArrayList()) {
                if (data.hasDuration()) {
                    duration = duration + (data.getDuration() * data.getSelectedQuantity());
                }
            }
            // minimum gap of 15 minutes when the products carry no duration
            if (duration == 0)
                duration = 900000L;

            if (jobDetails.getDeliveryTime() == 0) {
                customView.setEndTimeError(Restring.getString(CheckOutActivity.this, R.string.end_date_time_is_required));
                return true;
            } else if (jobDetails.getDeliveryTime() < System.currentTimeMillis()) {
                customView.setEndTimeError(Restring.getString(CheckOutActivity.this, R.string.invalid_selected_date));
                return true;
            } else if (jobDetails.getPickupTime() > jobDetails.getDeliveryTime()) {
                customView.setEndTimeError(Restring.getString(CheckOutActivity.this, R.string.invalid_start_date));
                return true;
            } else if ((jobDetails.getDeliveryTime() - jobDetails.getPickupTime()) < duration) {
                customView.setEndTimeError(Restring.getString(CheckOutActivity.this, R.string.start_end_time_difference_error));
                return true;
            }
        }

        // The custom-field result is negated to keep this method's true-means-invalid convention.
        return !checkCustomFieldCompletion(jobDetails.getItems(), customView);
    }

    /**
     * Checks only fields that are shown, editable and not Audio. Each field gets its format and
     * required checks, and conditional fields then have their selected branch checked. A null item
     * list passes.
     */
    private boolean checkCustomFieldCompletion(ArrayList<Item> itemArrayList, TaskCustomView customView) {
        if (itemArrayList != null) {
            for (Item item : itemArrayList) {
                if (item.isShow() && !item.isReadOnly() && !item.getDataType().equalsIgnoreCase("Audio")) {
                    if (!checkRequiredFields(item, customView)) {
                        return false;
                    } else if ((item.getDataType().equalsIgnoreCase("Conditional-Checkbox") || item.getDataType().equalsIgnoreCase("Conditional-Dropdown"))
                            && !checkConditionalFieldsRequired(item, customView)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Returns false after marking the field when a format or required rule fails. Email, Telephone
     * and URL values are format-checked only when not empty, so an empty optional value passes.
     */
    private boolean checkRequiredFields(Item item, TaskCustomView customView) {
        String itemValue = item.getData().toString();
        String errorMessage = null;
        // Builds the display label by replacing underscores with spaces, then capitalising the
        // first letter and lowercasing the rest. For example, "DELIVERY_note" becomes "Delivery
        // note".
        String itemLabel = item.getLabel().replace("_", " ").substring(0, 1).toUpperCase() + item.getLabel().replace("_", " ").substring(1).toLowerCase();

        String requiredMessage = itemLabel + Restring.getString(CheckOutActivity.this, R.string.is_required);

        switch (item.getDataType()) {
            case "Email":
                if (!itemValue.isEmpty() && !Utils.isEmailValid(itemValue)) {
                    errorMessage = Restring.getString(CheckOutActivity.this, R.string.invalid_email);
                }
                break;

            case "Telephone":
                if (!itemValue.isEmpty() && !Utils.isValidPhoneNumber(itemValue)) {
                    errorMessage = Restring.getString(CheckOutActivity.this, R.string.invalid_phone_number);
                }
                break;

            case "URL":
                if (!itemValue.isEmpty() && !Utils.isUrlValid(itemValue)) {
                    errorMessage = Restring.getString(CheckOutActivity.this, R.string.invalid_url);
                }
                break;

            // Barcode fields always need fleet data, whatever the required flag says. Each parsed
            // entry needs both a name and a value, and the first entry missing either decides the
            // message.
            case "BarcodeVerification":
                if (Utils.isEmpty(item.getFleetDataString())) {
                    errorMessage = requiredMessage;
                } else {
                    ArrayList<BarcodeVerificationFieldItem> list = new Gson().fromJson(item.getFleetDataString(), new TypeToken<ArrayList<BarcodeVerificationFieldItem>>() {
                    }.getType());
                    if (list != null) {
                        for (BarcodeVerificationFieldItem value : list) {
                            if (Utils.isEmpty(value.getName())) {
                                errorMessage = getResources().getString(R.string.display_name_cannot_be_empty, itemLabel);
                                break;
                            } else if (Utils.isEmpty(value.getValue())) {
                                errorMessage = getResources().getString(R.string.field_value_cannot_be_empty, itemLabel);
                                break;
                            }
                        }
                    }
                }
                break;

        }

        // A format error takes priority over the required checks below.
        if (Utils.hasData(errorMessage)) {
            customView.setCustomFieldTextViewError(errorMessage, item);
            return false;
        } else if (item.getDataType().equalsIgnoreCase("Table") && item.getRequired() == 1) {
            if (Utils.isEmpty(item.getFleetData())) {
                customView.setCustomFieldTextViewError(requiredMessage, item);
                return false;
            } else {
                TableData tableData = new Gson().fromJson(item.getFleetDataString(), TableData.class);
                if (Utils.isEmpty(tableData.getBody())) {
                    customView.setCustomFieldTextViewError(requiredMessage, item);
                    return false;
                }
            }
        }
        // A value printed as "[]" counts as empty, so an empty list value fails a required field.
        if ((itemValue.isEmpty() || itemValue.equalsIgnoreCase("[]")) && item.getRequired() == 1) {
            customView.setCustomFieldTextViewError(requiredMessage, item);
            return false;
        }
        return true;
    }

    /**
     * Checks only the child fields of the branch whose value matches the selected data string,
     * ignoring case. Nested conditional children are checked recursively. With nothing selected,
     * the field passes.
     */
    private boolean checkConditionalFieldsRequired(Item item, TaskCustomView customView) {
        if (Utils.hasData(item.getDataString())) {
            for (int index = 0; index < item.getChildItemList().size(); index++) {
                ChildItem childItem = item.getChildItemList().get(index);
                if (childItem.getValue().equalsIgnoreCase(item.getDataString())) {
                    List<Item> fields = childItem.getItems();
                    for (Item fieldItem : fields) {
                        if (!checkRequiredFields(fieldItem, customView)) {
                            return false;
                        } else if ((fieldItem.getDataType().equalsIgnoreCase("Conditional-Checkbox") || fieldItem.getDataType().equalsIgnoreCase("Conditional-Dropdown"))
                                && !checkConditionalFieldsRequired(fieldItem, customView)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }



    /**
     * Builds the request parameters shared by the quote, agent-selection, direct and recurring
     * flows. Each call serializes the task lists again, so changes made to the forms or order-now
     * times are picked up at send time.
     */
    private CommonParams.Builder getCommonParamsBuilder() {
        int layoutType = userData.getData().getFormSettings().get(0).getWorkFlow();
        // Workflows 3 and 4 are sent as layout type 0, while 1 and 2 keep their own value. The
        // switch below still branches on the real workflow.
        if (layoutType == 3 || layoutType == 4) {
            layoutType = 0;
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("job_description", Utils.get(etDescription))
                .add("vendor_id", userData.getData().getVendorDetails().getVendorId())
                .add("auto_assignment", 1)
                .add("access_token", Dependencies.getAccessToken(CheckOutActivity.this))
                .add("app_access_token", Dependencies.getAccessToken(CheckOutActivity.this))
                .add("form_id", "" + userData.getData().getFormSettings().get(0).getFormId())
                .add("device_token", Dependencies.getDeviceToken(CheckOutActivity.this))
                .add("app_version", Dependencies.getAppVersionCode(CheckOutActivity.this))
                .add("user_id", userData.getData().getVendorDetails().getUserId())
                .add("domain_name", "")
                .add("layout_type", layoutType)
                .add("app_device_type", Dependencies.getDeviceType(CheckOutActivity.this))
                .add("timezone", -Dependencies.getTimeZoneInMinutes())
                .add("is_multiple_tasks", 1)
                .add("vertical", AppConfig.getVertical(mActivity))
                .add("template_name", selectedDeliveryType);


        switch (userData.getData().getFormSettings().get(0).getWorkFlow()) {

            case 0:

                builder.add("has_pickup", Utils.isEmpty(pickupArrayList) ? 0 : 1);
                builder.add("has_delivery", Utils.isEmpty(deliveryArrayList) ? 0 : 1);

                // Pickups must be serialized before deliveries, because in order-now mode the
                // delivery times are computed from the latest pickup time that getTaskJSONArray
                // has just updated.
                if (!Utils.isEmpty(pickupArrayList))
                    builder.add("job_pickup_datetime", pickupArrayList.get(0).getPickupTime());
                if (!Utils.isEmpty(deliveryArrayList))
                    builder.add("job_delivery_datetime", deliveryArrayList.get(0).getDeliveryTime());
                if (!Utils.isEmpty(pickupArrayList))
                    builder.add("pickups", getTaskJSONArray(pickupArrayList, 3));

                // The toll flag is set only when both lists have tasks and tolls are enabled. Toll
                // taxes from an existing quote are copied to deliveries by index, the first tax to
                // the first delivery, before the deliveries are serialized.
                if (!Utils.isEmpty(pickupArrayList) && !Utils.isEmpty(deliveryArrayList) && AppConfig.getConfig(this).isTollEnabled()) {
                    if (sendPaymentForTask != null && sendPaymentForTask.getData() != null && !Utils.isEmpty(sendPaymentForTask.getData().getTollTaxes())) {
                        for (int index = 0; index < deliveryArrayList.size(); index++) {
                            deliveryArrayList.get(index).setToll(sendPaymentForTask.getData().getTollTaxes().get(index));
                        }
                    }
                    builder.add("is_toll_required", 1);
                }

                if (!Utils.isEmpty(deliveryArrayList))
                    builder.add("deliveries", getTaskJSONArray(deliveryArrayList, 4));

                break;

            case 4:
                builder.add("has_pickup", 0);
                builder.add("has_delivery", 1);
                if (!Utils.isEmpty(deliveryArrayList)) {
                    builder.add("deliveries", getTaskJSONArray(deliveryArrayList, 4));
                    builder.add("job_delivery_datetime", deliveryArrayList.get(0).getDeliveryTime());
                }
                break;

            case 1:
            case 2:
                builder.add("has_delivery", 0);
                builder.add("has_pickup", 0);
                // Appointments need at least one pickup-list entry, because the first entry's time
                // is read directly.
                builder.add("appointments", getTaskJSONArray(pickupArrayList, layoutType));
                builder.add("job_pickup_datetime", pickupArrayList.get(0).getPickupTime());
                break;

            case 3:
                builder.add("has_pickup", 1);
                builder.add("has_delivery", 0);
                if (!Utils.isEmpty(pickupArrayList)) {
                    builder.add("pickups", getTaskJSONArray(pickupArrayList, 3));
                    builder.add("job_pickup_datetime", pickupArrayList.get(0).getPickupTime());
                }
                break;
        }

        if (AppConfig.getIsMultipleAgents(this) == 1 && !AppConfig.isShowServiceProviders(this))
            builder.add("no_of_agents", Integer.toString(agentNumber));


        return builder;
    }

    /**
     * Serializes each task as a JSON object with contact, location, time, template, reference
     * images, custom fields and, when enabled, capacity. Null input gives an empty array. A
     * JSONException stops the loop and returns the objects built so far.
     */
    private JSONArray getTaskJSONArray(ArrayList<JobDetails> jobDetails, int layoutType) {
        JSONArray array = new JSONArray();
        if (jobDetails != null) {
            try {
                for (int index = 0; index < jobDetails.size(); index++) {
                    JSONObject object = new JSONObject();
                    JobDetails details = jobDetails.get(index);
                    object.put("address", details.getAddress());
                    object.put("name", details.getUsername());
                    object.put("phone", details.getPhoneNumber());
                    object.put("email", details.getEmail());
                    object.put("latitude", details.getLatitude());
                    object.put("longitude", details.getLongitude());

                    // In order-now mode, workflow 0 tasks marked deliver-now get new times that
                    // are written back into the models. Pickups become now plus 15 minutes, and
                    // deliveries the latest pickup plus 15 minutes. For example, pickups at now+15
                    // put deliveries at now+30.
                    if (Dependencies.isOrderNow(CheckOutActivity.this) && details.isDeliverNow()) {
                        if (userData.getData().getFormSettings().get(0).getWorkFlow() == 0) {
                            // order now: pickups 15 minutes from now, deliveries 15 minutes after the last pickup
                            Calendar mCalendar = Calendar.getInstance();
                            if (layoutType == 3) {
                                mCalendar.setTimeInMillis(System.currentTimeMillis());
                                mCalendar.add(Calendar.MINUTE, 15);
                                details.setPickupTime((mCalendar.getTimeInMillis()));
                            } else if (layoutType == 4) {
                                mCalendar.setTimeInMillis(getMaxPickupTime());
                                mCalendar.add(Calendar.MINUTE, 15);
                                details.setPickupTime((mCalendar.getTimeInMillis()));
                            }
                        }
                    }


                    // Appointments send both start and end times. Pickups and deliveries send
                    // their single pickupTime as "time".
                    if (layoutType == 1 || layoutType == 2) {
                        object.put("start_time", DateUtils.getInstance().getFormattedDate(details.getPickupTime(), "yyyy-MM-dd HH:mm:ss"));
                        object.put("end_time", DateUtils.getInstance().getFormattedDate(details.getDeliveryTime(), "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        object.put("time", DateUtils.getInstance().getFormattedDate(details.getPickupTime(), "yyyy-MM-dd HH:mm:ss"));
                    }

                    if (!Utils.isEmpty(details.getItems())) {
                        object.put("template_name", details.getItems().get(0).getTemplateId());
                    }

                    // "ref_images" is always sent, as an empty array when the task has no images.
                    JSONArray refImages = new JSONArray();
                    if (details.getRefImages() != null && details.getRefImages().size() > 0) {
                        for (String value : details.getRefImages())
                            refImages.put(value);
                    }
                    object.put("ref_images", refImages);
                    if (!Utils.isEmpty(details.getItems()))
                        object.put("template_data", getCustomFieldJSONArray(details.getItems(), details.getToll()));


                    // With capacity management in workflow 0, the capacity layout setting picks
                    // the side that carries load. When it is 4, each pickup reports the sum of all
                    // delivery capacities; when it is 3, each delivery reports the sum of all
                    // pickup capacities. For example, deliveries of "2" and "3" give each pickup
                    // 5.
                    if (userData.getData().isCapacityManagementEnabled()) {
                        if (userData.getData().getFormSettings().get(0).getWorkFlow() == 0) {
                            if (layoutType == 3) {
                                if (Dependencies.getCapacityLayout(CheckOutActivity.this) == 4) {
                                    int totalCapacity = 0;
                                    for (JobDetails jobDetails1 : deliveryArrayList) {
                                        totalCapacity += Integer.parseInt(jobDetails1.getCapacity());
                                    }
                                    object.put("job_capacity", totalCapacity);
                                } else {
                                    object.put("job_capacity", details.getCapacity());
                                }
                            } else if (layoutType == 4) {
                                if (Dependencies.getCapacityLayout(CheckOutActivity.this) == 3) {
                                    int totalCapacity = 0;
                                    for (JobDetails jobDetails1 : pickupArrayList) {
                                        totalCapacity += Integer.parseInt(jobDetails1.getCapacity());
                                    }
                                    object.put("job_capacity", totalCapacity);
                                } else {
                                    object.put("job_capacity", details.getCapacity());
                                }
                            }
                        } else {
                            object.put("job_capacity", details.getCapacity());
                        }
                    }
                    array.put(object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * Builds the job summary text. N-level forms use the product list description. Multi-category
     * apps write one line per category, such as quantity 2 of a category with base fare 20 giving
     * "2X", a tab, the name, two tabs, the currency code and their product. Lines are separated by
     * newlines with none after the last. Any other setup returns "".
     */
    private String getJobDescription() {
        StringBuilder jobDescription = new StringBuilder();
        if (userData.getData().getFormSettings().get(0).getIsNlevel()) {
            jobDescription = new StringBuilder(Dependencies.getProductListDescription(true));
        } else if (Utils.isMultipleCategoryApp()) {
            for (int index = 0; index < seletedServicesArrayList.size(); index++) {
                jobDescription.append(seletedServicesArrayList.get(index).getSelectedQuantity()).append("X" + "\t");
                jobDescription.append(seletedServicesArrayList.get(index).getCategoryName()).append("\t").append("\t").append(Utils.getCurrencyCode());
                jobDescription.append(seletedServicesArrayList.get(index).getSelectedQuantity().intValue() * seletedServicesArrayList.get(index).getBaseFare());
                jobDescription.append(index == seletedServicesArrayList.size() - 1 ? "" : "\n");
            }
        }

        return jobDescription.toString();
    }

    /**
     * Turns each custom field into its request object. Conditional fields first go through
     * setConditionalParams. Any exception ends the loop and returns the fields serialized so far.
     */
    private JSONArray getCustomFieldJSONArray(ArrayList<Item> itemArrayList, Double toll) {
        JSONArray array = new JSONArray();
        if (itemArrayList != null) {
            try {
                for (Item mItem : itemArrayList) {
                    if (mItem.getDataType().equals("Conditional-Dropdown") || mItem.getDataType().equals("Conditional-Checkbox")) {
                        mItem = setConditionalParams(toll, mItem);
                    }
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(mItem));
                    array.put(setParamsOfCustomFields(toll, mItem));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        return array;
    }

    /**
     * Writes the common keys, then picks "data" by label or type. The first matching rule wins. A
     * job_distance or totalTimeTaken label with no distance yet falls through to the type-based
     * rules. Any exception returns the object as built up to that point.
     */
    private JSONObject setParamsOfCustomFields(Double toll, Item mItem) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("label", mItem.getLabel());
            jsonObject.put("data_type", mItem.getDataType());
            jsonObject.put("app_side", mItem.getAppSide());
            jsonObject.put("required", mItem.getRequired());
            jsonObject.put("value", mItem.getValue());
            jsonObject.put("template_id", mItem.getTemplateId());
            jsonObject.put("display_name", mItem.getDisplayName());
            jsonObject.put("input", mItem.getInput());
            if (mItem.getLabel().equalsIgnoreCase("subTotal") && (Utils.isMultipleCategoryApp() || userData.getData().getFormSettings().get(0).getIsNlevel())) {
                jsonObject.put("data", Utils.convertToTwoDecimal(getSubTotal()));
            } else if (mItem.getLabel().equalsIgnoreCase(getPackageName().contains("ecommerce") ? "order_details" : "task_details") && (Utils.isMultipleCategoryApp() || userData.getData().getFormSettings().get(0).getIsNlevel())) {
                jsonObject.put("data", getJobDescription());
            } else if (mItem.getLabel().equals("currencySymbol")) {
                jsonObject.put("data", Utils.getCurrencyCode());
            } else if (mItem.getLabel().equals("job_distance") && !Utils.isEmpty(totalDistance)) {
                jsonObject.put("data", totalDistance);
            } else if (mItem.getLabel().equals("totalTimeTaken") && !Utils.isEmpty(totalTime)) {
                jsonObject.put("data", totalTime);
            } else if (mItem.getLabel().equals("vehicleType")) {
                if (!Utils.isEmpty(pickupArrayList) && !Utils.isEmpty(deliveryArrayList) && AppConfig.getConfig(this).isTollEnabled()) {
                    jsonObject.put("data", mItem.getData());
                } else {
                    jsonObject.put("data", "");
                }
            } else if (mItem.getLabel().equalsIgnoreCase("tollCharge")) {
                // A null or zero toll is sent as an empty string rather than 0.
                jsonObject.put("data", toll == null || toll == 0 ? "" : toll);
            } else if (mItem.getDataType().equalsIgnoreCase("Table")) {
                jsonObject.put("input", mItem.getInput());
                jsonObject.put("data", mItem.getFleetDataString());
            } else if (mItem.getDataType().equalsIgnoreCase("BarcodeVerification")) {
                // Barcode input and data are cast to JSONArray here.
                jsonObject.put("input", (JSONArray) mItem.getInput());
                jsonObject.put("data", (JSONArray) mItem.getData());
            } else if ("Dropdown".equals(mItem.getDataType())) {
                jsonObject.put("input", mItem.getInput());
                jsonObject.put("data", mItem.getData());
                JSONArray dropdownItems = new JSONArray();
                for (Dropdown dropdown : mItem.getDropdown()) {
                    JSONObject item = new JSONObject();
                    item.put("id", dropdown.getId());
                    item.put("value", dropdown.getValue());
                    dropdownItems.put(item);
                }
                jsonObject.put("dropdown", dropdownItems);
            } else {
                jsonObject.put("input", mItem.getInput());
                jsonObject.put("data", mItem.getData());
            }

            // Conditional fields also carry their whole child-item list, serialized through Gson.
            if (mItem.getDataType().equals("Conditional-Dropdown") || mItem.getDataType().equals("Conditional-Checkbox")) {
                jsonObject.put("child_items", new JSONArray(new Gson().toJson(mItem.getChildItemList())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Walks the child fields of the branch matching the selected value. Each one is run through
     * setParamsOfCustomFields and parsed back into an Item, with nested conditionals handled
     * recursively. The method returns mItem itself.
     */
    private Item setConditionalParams(Double toll, Item mItem) {
        if (mItem.getDataType().equals("Conditional-Dropdown") || mItem.getDataType().equals("Conditional-Checkbox")) {
            try {
                for (int index = 0; index < mItem.getChildItemList().size(); index++) {
                    ChildItem childItem = mItem.getChildItemList().get(index);
                    if (childItem.getValue().equalsIgnoreCase(mItem.getDataString())) {
                        List<Item> fields = childItem.getItems();
                        for (Item fieldItem : fields) {
                            JSONObject jsonObject = setParamsOfCustomFields(toll, fieldItem);

                            fieldItem = new Gson().fromJson(jsonObject.toString(), Item.class);
                            if (fieldItem.getDataType().equals("Conditional-Dropdown") || fieldItem.getDataType().equals("Conditional-Checkbox")) {
                                fieldItem = setConditionalParams(toll, fieldItem);
                            }

                        }

                    }

                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
        return mItem;
    }

    /**
     * N-level forms take the product list subtotal. Multi-category apps sum quantity times base
     * fare; for example, 2 × 15.0 plus 1 × 10.0 gives 40.0. Otherwise the result is 0.0.
     */
    private double getSubTotal() {
        double subTotal = 0.0D;
        if (userData.getData().getFormSettings().get(0).getIsNlevel()) {
            subTotal = Dependencies.getProductListSubtotal();
        } else if (Utils.isMultipleCategoryApp()) {
            for (int index = 0; index < seletedServicesArrayList.size(); index++) {
                subTotal = subTotal + seletedServicesArrayList.get(index).getSelectedQuantity() * seletedServicesArrayList.get(index).getBaseFare();
            }
        }

        return subTotal;
    }

    /**
     * Refreshes both price labels and the unit badge, then recomputes the appointment end time,
     * because the required length depends on cart quantities.
     */
    public void setSubTotal(double subTotal) {
        tvSubTotal.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(subTotal)));
        tvCartAction.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(subTotal)));
        setCartSize();
        setUpdatedEndTimeBuffer();
    }

    /**
     * Only workflows 1 and 2 have an end time, and only the first form is refreshed.
     */
    private void setUpdatedEndTimeBuffer() {
        if (userData.getData().getFormSettings().get(0).getWorkFlow() == 1 || userData.getData().getFormSettings().get(0).getWorkFlow() == 2) {
            TaskCustomView customView = getCustomTaskView(0, true);
            if (customView != null) {
                customView.setDateTime(false);
            }
        }
    }

    /**
     * Only codes 2 and 4 are forwarded to the active form, and only when the first permission was
     * granted. A denial is dropped here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    TaskCustomView customView = getCustomTaskView();
                    if (customView != null)
                        customView.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
        }
    }

    /**
     * Payment on: the quote is requested first, and its success opens agent selection or payment
     * under request 509. Payment off: agent selection opens directly, or a confirm dialog creates
     * the task. Both launched screens receive the shared parameter map, the payment flags,
     * userData and the recurrence settings.
     */
    private void createTask() {

        if (paymentMethodEnabled) {

            final HashMap<String, String> params = getCommonParamsBuilder().build().getMap();
            // The quote request is the shared parameter set plus the payment method code.
            params.put("payment_method", valueEnabledPayment + "");
            Utils.logRequestBody(params);
            RestClient.getApiInterface(this).sendPaymentForTask(params)
                    .enqueue(new ResponseResolver<BaseModel>(mActivity, true, true) {
                        @Override
                        public void success(final BaseModel baseModel) {
                            sendPaymentForTask = new SendPaymentForTask();
                            try {
                                sendPaymentForTask.setData(baseModel.toResponseModel(Data.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The first pickup, or else the first delivery, is stored through
                            // Dependencies before the next screen opens.
                            if (!Utils.isEmpty(pickupArrayList))
                                Dependencies.setJobDetails(getApplicationContext(), pickupArrayList.get(0));
                            else if (!Utils.isEmpty(deliveryArrayList))
                                Dependencies.setJobDetails(getApplicationContext(), deliveryArrayList.get(0));

                            if (AppConfig.isShowServiceProviders(mActivity)) {
                                Bundle bundle = new Bundle();
                                bundle.putLong("VALUE_PAYMENT", valueEnabledPayment);
                                bundle.putBoolean("is_payment_enabled", paymentMethodEnabled);
                                bundle.putSerializable(UserData.class.getName(), userData);
                                bundle.putBoolean("is_repeat_task", tbRepeatTask.isChecked());
                                bundle.putParcelable("repeat_task_model", repeatTaskModel);
                                bundle.putSerializable(CheckOutActivity.class.getName(), params);
                                bundle.putParcelable("send_payment", sendPaymentForTask);
                                bundle.putParcelable(LatLng.class.getName(), getLatLngForServiceProvider());
                                Intent intent = new Intent(mActivity, SelectAgentActivity.class);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 509);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putLong("VALUE_PAYMENT", valueEnabledPayment);
                                bundle.putBoolean("is_payment_enabled", paymentMethodEnabled);
                                bundle.putSerializable(UserData.class.getName(), userData);
                                bundle.putSerializable(CheckOutActivity.class.getName(), params);
                                bundle.putParcelable("send_payment", sendPaymentForTask);
                                bundle.putBoolean("is_repeat_task", tbRepeatTask.isChecked());
                                bundle.putParcelable("repeat_task_model", repeatTaskModel);
                                Intent intent = new Intent(mActivity, MakePaymentActivity.class);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 509);
                            }
                        }

                        @Override
                        public void failure(final APIError error) {
                        }
                    });
        } else {

            if (AppConfig.isShowServiceProviders(mActivity)) {
                Bundle bundle = new Bundle();
                bundle.putLong("VALUE_PAYMENT", valueEnabledPayment);
                bundle.putBoolean("is_payment_enabled", paymentMethodEnabled);
                bundle.putParcelable(LatLng.class.getName(), getLatLngForServiceProvider());
                bundle.putSerializable(UserData.class.getName(), userData);
                bundle.putBoolean("is_repeat_task", tbRepeatTask.isChecked());
                bundle.putParcelable("repeat_task_model", repeatTaskModel);
                bundle.putSerializable(CheckOutActivity.class.getName(), getCommonParamsBuilder().build().getMap());
                Intent intent = new Intent(mActivity, SelectAgentActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 509);

            } else {
                String areyouSure = Restring.getString(CheckOutActivity.this, R.string.are_you_sure_book_this_task);
                // The lower-case task word in the confirm text is replaced by the configured task
                // name.
                areyouSure = areyouSure.replace(Restring.getString(CheckOutActivity.this, R.string.task_en).toLowerCase(), Utils.getCallTaskAs(userData, true, false));
                new OptionsDialog.Builder(mActivity).message(areyouSure).listener(new OptionsDialog.Listener() {
                    @Override
                    public void performPositiveAction(int requestCode, Bundle bundle) {
                        // The recurring API is used only when the toggle is checked and a model
                        // exists; otherwise a one-off task is created.
                        if (tbRepeatTask.isChecked() && repeatTaskModel != null) {
                            apiCreateRecurringTask();
                        } else {
                            apiCreateTaskViaVendor();
                        }
                    }

                    @Override
                    public void performNegativeAction(int requestCode, Bundle bundle) {

                    }
                }).build().show();
            }

        }

    }
    /**
     * A null map means the parameters could not be built, either because the end date failed and
     * its alert was already shown, or because JSON building failed. Either way a generic snackbar
     * is shown and no request is sent.
     */
    private void apiCreateRecurringTask() {
        CommonParams.Builder builder = getRecurringTaskMap();
        if (builder == null) {
            Utils.snackBar(CheckOutActivity.this, Restring.getString(CheckOutActivity.this, R.string.something_went_wrong));
            return;
        }

        RestClient.getApiInterface(this).createRecurringTaskViaVendor(builder.build().getMap())
                .enqueue(new ResponseResolver<BaseModel>(mActivity, true, true) {
                    @Override
                    protected void success(BaseModel baseModel) {
                        Log.e("Success", "Api hit success");
                        Bundle bundle = new Bundle();
                        bundle.putString("success_message", baseModel.getMessage());
                        bundle.putSerializable(UserData.class.getName(), userData);
                        Transition.transitBookingSuccess(mActivity, bundle, false);
                    }

                    @Override
                    protected void failure(APIError error) {
                        Log.e("Success", "Api hit failed");
                    }
                });
    }

    /**
     * Wraps the one-off parameters as "task_body" and adds the recurrence settings: cycle, weekday
     * definition, occurrences, and start and end dates. Returns null after alerting when the end
     * date is not after the start day, or when JSON building fails.
     */
    private CommonParams.Builder getRecurringTaskMap() {
        HashMap<String, String> params = getCommonParamsBuilder().build().getMap();

        try {
            // Weekdays are keyed by their position as strings. For example, two selected days give
            // the keys "0" and "1".
            JSONObject recurringDays = new JSONObject();
            for (int index = 0; index < repeatTaskModel.getRepeatTaskWeekDays().size(); index++) {
                recurringDays.put(index + "", repeatTaskModel.getRepeatTaskWeekDays().get(index));
            }

            CommonParams.Builder builder = new CommonParams.Builder();
            JSONObject taskObject = new JSONObject();
            taskObject.put("app_access_token", userData.getData().getAppAccessToken());
            taskObject.put("has_pickup", params.get("has_pickup"));
            taskObject.put("has_delivery", params.get("has_delivery"));
            taskObject.put("timezone", -Dependencies.getTimeZoneInMinutes());
            taskObject.put("layout_type", params.get("layout_type"));
            builder.add("app_access_token", userData.getData().getAppAccessToken());
            builder.add("app_device_type", String.valueOf(Dependencies.getDeviceType(CheckOutActivity.this)));
            builder.add("cycle", Dependencies.getCycleValue(CheckOutActivity.this, repeatTaskModel.getRepeatTaskMode()));
            builder.add("layout_type", params.get("layout_type"));
            // An occurrence count is sent only for the ends-after mode.
            if (repeatTaskModel.isEndsAfter()) {
                builder.add("occurences", repeatTaskModel.getEndsAfterOccurances());
            }
            builder.add("cycle_def", String.valueOf(recurringDays));
            ArrayList<String> pickupArrayList;
            // The "pickups" value is a JSON array string. If it does not parse as a list of
            // strings, the whole string becomes the list's single element. An absent value parses
            // to null and is skipped.
            try {
                pickupArrayList = new Gson().fromJson(params.get("pickups"), new TypeToken<ArrayList<String>>() {
                }.getType());
            } catch (Exception e) {
                pickupArrayList = new ArrayList<>();
                pickupArrayList.add(params.get("pickups"));
            }

            ArrayList<String> deliveryArrayList;
            try {
                deliveryArrayList = new Gson().fromJson(params.get("deliveries"), new TypeToken<ArrayList<String>>() {
                }.getType());
            } catch (Exception e) {
                deliveryArrayList = new ArrayList<>();
                deliveryArrayList.add(params.get("deliveries"));
            }

            if (pickupArrayList != null) {
                taskObject.put("pickups", pickupArrayList);
            }
            if (deliveryArrayList != null) {
                taskObject.put("deliveries", deliveryArrayList);
            }
            Calendar startCalender = Calendar.getInstance();
            startCalender.setTimeInMillis(repeatTaskModel.getStartDate());
            // The start is sent twice, once as "MM/dd/yyyy hh:mm aa" and once as "yyyy-MM-dd
            // HH:mm:ss".
            builder.add("startOn", DateUtils.getInstance().getFormattedDate(startCalender.getTime(), "MM/dd/yyyy hh:mm aa"));
            builder.add("start_date", DateUtils.getInstance().getFormattedDate(startCalender.getTime(), "yyyy-MM-dd HH:mm:ss"));
            Log.e(TAG, "Start Date :: ");
            // This repeats the end-date rule from isValidateTask. Without an end date,
            // Dependencies derives one from the start and the occurrence settings.
            if (repeatTaskModel.isEndsOn()) {
                String startDate = DateUtils.getInstance().getFormattedDate(startCalender.getTime(), "yyyy-MM-dd");
                if (!DateUtils.getInstance().getDate(startDate).before(repeatTaskModel.getEndsOnDate())) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).message(Restring.getString(CheckOutActivity.this, R.string.repeat_end_time_compare_pickup_start_time))
                            .build();
                    alertDialog.show();
                    return null;
                } else {
                    builder.add("end_date", DateUtils.getInstance().getFormattedDate(repeatTaskModel.getEndsOnDate(), "yyyy-MM-dd HH:mm:ss"));
                }
            } else {
                builder.add("end_date", Dependencies.getEndDateForOccurance(CheckOutActivity.this, startCalender.getTime(), repeatTaskModel));
            }

            // The one-off date keys and the promo and access ids are removed from the body, and a
            // currency id is added.
            params.remove("job_pickup_datetime");
            params.remove("job_delivery_datetime");
            params.put("currency_id", Utils.getCurrencyId());
            params.remove("access_id");
            params.remove("promo_id");

            // With tags enabled, the distinct product tags are joined by commas in first-seen
            // order. For example, tags A, B, A give "A,B".
            if (AppConfig.getConfig(mActivity).getIsTagsEnabled()) {

                StringBuilder tagName = new StringBuilder();
                ArrayList<String> tagList = new ArrayList<>();
                boolean isDuplicate;
                for (int index = 0; index < Dependencies.getSelectedProductsArrayList().size(); index++) {
                    isDuplicate = false;
                    String tag = Dependencies.getSelectedProductsArrayList().get(index).getTag();
                    Log.e("tagName", "<<<<<< " + tag);

                    for (int i = 0; i < tagList.size(); i++) {
                        if (tagList.get(i).equals(tag)) {
                            isDuplicate = true;
                        }
                    }
                    if (!isDuplicate) {
                        tagList.add(tag);
                        if (tagName.length() > 0) {
                            tagName.append(",");
                        }
                        tagName.append(tag);
                    }
                }
                Log.e(TAG, "<<<<<< " + tagName);
                params.put("tags", tagName.toString());
            }

            // The remaining parameter map becomes the task body.
            builder.add("task_body", new JSONObject(params));
            return builder;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Builds the parameters at send time, so the order-now times are computed at that moment. A
     * failure is only recorded as an analytics event.
     */
    private void apiCreateTaskViaVendor() {
        RestClient.getApiInterface(this).createTaskViaVendor(getCommonParamsBuilder().build().getMap())
                .enqueue(new ResponseResolver<BaseModel>(mActivity, true, true) {
                    @Override
                    public void success(BaseModel baseModel) {

                        Bundle bundle = new Bundle();
                        bundle.putString("success_message", baseModel.getMessage());
                        bundle.putBoolean("is_payment_enabled", paymentMethodEnabled);
                        bundle.putSerializable(UserData.class.getName(), userData);
                        Transition.transitBookingSuccess(mActivity, bundle, false);
                    }

                    @Override
                    public void failure(APIError error) {
                        Bundle bundleNormal = new Bundle();
                        bundleNormal.putString("item_id", "api_failure");
                        Dependencies.mFirebaseAnalytics.logEvent("api_failure", bundleNormal);
                    }
                });
    }

    /**
     * Location used to look up service providers: the first pickup's coordinates, else the first
     * delivery's, else (0, 0).
     */
    private LatLng getLatLngForServiceProvider() {
        LatLng latLng;
        double lat = 0.0, lng = 0.0;

        if (!pickupArrayList.isEmpty()) {
            lat = pickupArrayList.get(0).getLatitude();
            lng = pickupArrayList.get(0).getLongitude();
        } else if (!deliveryArrayList.isEmpty()) {
            lat = deliveryArrayList.get(0).getLatitude();
            lng = deliveryArrayList.get(0).getLongitude();
        }

        latLng = new LatLng(lat, lng);

        return latLng;
    }

    /**
     * Public entry that removes an image from the active form's custom field by index.
     */
    public void deleteCustomFieldImage(int index) {
        TaskCustomView customView = getCustomTaskView();
        if (customView != null)
            customView.deleteImage(index);
    }

    /**
     * Returns the form that last reported through setTaskItemPosition, or null when its list is
     * empty or the stored view is not a TaskCustomView.
     */
    private TaskCustomView getCustomTaskView() {
        List<JobDetails> list = isPickupPosition ? pickupArrayList : deliveryArrayList;
        if (Utils.isEmpty(list))
            return null;
        Object object = list.get(currentTaskPosition).getView();
        TaskCustomView customView = null;
        if (object instanceof TaskCustomView)
            customView = (TaskCustomView) object;
        return customView;
    }


    /**
     * The parameter hides the field of the same name, so the list is chosen by the caller's flag
     * and not by the current selection.
     */
    private TaskCustomView getCustomTaskView(int index, boolean isPickupPosition) {
        List<JobDetails> list = isPickupPosition ? pickupArrayList : deliveryArrayList;
        if (Utils.isEmpty(list))
            return null;
        Object object = list.get(index).getView();
        TaskCustomView customView = null;
        if (object instanceof TaskCustomView)
            customView = (TaskCustomView) object;
        return customView;
    }

    /**
     * Called by a form to mark itself active. indexOfChild gives its list index only because views
     * and models are added and removed in step.
     */
    @Override
    public void setTaskItemPosition(View taskView, boolean isPickupTask) {
        this.isPickupPosition = isPickupTask;
        currentTaskPosition = isPickupTask ? llPickupTaskList.indexOfChild(taskView) : llDeliveryTaskList.indexOfChild(taskView);
    }

    /**
     * action true means the view is a pickup. Every form in the other list collapses, and every
     * form in its own list except this one collapses, before the page scrolls to the top.
     */
    @Override
    public void closeOtherItems(View view, boolean action) {
        ArrayList<JobDetails> jobDetailsArrayList;
        jobDetailsArrayList = action ? pickupArrayList : deliveryArrayList;
        closeAllTasks(action ? deliveryArrayList : pickupArrayList, -1);
        closeAllTasks(jobDetailsArrayList, action ? llPickupTaskList.indexOfChild(view) : llDeliveryTaskList.indexOfChild(view));
        svCheckout.scrollTo(0, 0);
    }

    /**
     * Workflow 0 with multiple tasks allows many-to-one but not many-to-many. For example, one
     * pickup with two deliveries hides the add-pickup button, two pickups with one delivery hide
     * the add-delivery button, and one of each keeps both visible.
     */
    public void setMultiplePoints() {
        if (userData.getData().getFormSettings().get(0).getWorkFlow() == 0) {
            if (AppConfig.isMultipleTaskAllowed(CheckOutActivity.this)) {
                tvAddPickup.setVisibility((pickupArrayList.size() > 0 && deliveryArrayList.size() > 1) ? View.GONE : View.VISIBLE);
                tvAddDelivery.setVisibility((pickupArrayList.size() > 1 && deliveryArrayList.size() > 0) ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Removes the form and its model at the same index. If the first form goes while others
     * remain, its custom-field items move to the new first form, which is rendered again, since
     * templates live on index 0. An emptied list hides its container and shows its add button
     * again.
     */
    @Override
    public void onTaskRemoved(View taskView, boolean action) {
        int position;
        boolean itemsChanged = false;
        if (action) {
            position = llPickupTaskList.indexOfChild(taskView);
            llPickupTaskList.removeViewAt(position);
            if (position == 0 && pickupArrayList.size() > 1) {
                pickupArrayList.get(1).setItems(pickupArrayList.get(0).getItems());
                itemsChanged = true;
            }

            pickupArrayList.remove(position);

            if (pickupArrayList.isEmpty()) {
                llPickupTaskList.setVisibility(View.GONE);
                tvAddPickup.setText(getString(R.string.add_pickup));
                if (!AppConfig.isMultipleTaskAllowed(CheckOutActivity.this) || pickupArrayList.isEmpty())
                    tvAddPickup.setVisibility(View.VISIBLE);
            }

            if (itemsChanged) {
                TaskCustomView taskCustomView = getCustomTaskView(0, true);
                if (taskCustomView != null) {
                    taskCustomView.renderCustomFields(true);
                }
            }

        } else {
            position = llDeliveryTaskList.indexOfChild(taskView);
            if (position == 0 && deliveryArrayList.size() > 1) {
                deliveryArrayList.get(1).setItems(deliveryArrayList.get(0).getItems());
                itemsChanged = true;
            }

            llDeliveryTaskList.removeViewAt(position);
            deliveryArrayList.remove(position);


            if (deliveryArrayList.isEmpty()) {
                llDeliveryTaskList.setVisibility(View.GONE);
                tvAddDelivery.setText(getString(R.string.add_delivery));
                if (!AppConfig.isMultipleTaskAllowed(CheckOutActivity.this) || deliveryArrayList.isEmpty())
                    tvAddDelivery.setVisibility(View.VISIBLE);
            }

            if (itemsChanged) {
                TaskCustomView taskCustomView = getCustomTaskView(0, false);
                if (taskCustomView != null) {
                    taskCustomView.renderCustomFields(true);
                }
            }
        }

        // Button limits and capacity views depend on both list sizes, so both are refreshed after
        // every removal.
        setMultiplePoints();
        setMultiplePointsOfCapacity();
    }


    /**
     * Collapses every form in the list except the one at selectedViewPosition. Passing -1
     * collapses all of them.
     */
    private void closeAllTasks(ArrayList<JobDetails> jobDetailsArrayList, int selectedViewPosition) {
        if (!Utils.isEmpty(jobDetailsArrayList)) {
            for (int index = 0; index < jobDetailsArrayList.size(); index++) {
                if (index != selectedViewPosition) {
                    Object object = jobDetailsArrayList.get(index).getView();
                    if (object instanceof TaskCustomView)
                        ((TaskCustomView) object).closeTaskDetails();
                }
            }
        }
    }

    /**
     * Latest pickup time, or the current time when there are no pickups. For example, pickups at
     * 10:00 and 10:30 give 10:30.
     */
    public long getMaxPickupTime() {
        long timeOrder = System.currentTimeMillis();
        if (Utils.hasData(pickupArrayList)) {
            timeOrder = pickupArrayList.get(0).getPickupTime();
            for (JobDetails details : pickupArrayList) {
                if (details.getPickupTime() > timeOrder) {
                    timeOrder = details.getPickupTime();
                }
            }
        }
        return timeOrder;
    }

    /**
     * A null or empty selection falls back to the first configured template. The delivery-type row
     * is hidden when none are configured.
     */
    private void setupDeliveryTypeTemplates(String selectedTemp) {
        if (Utils.hasData(getDeliveryTypeTemplates())) {
            setDeliveryTypeTemplate(!Utils.hasData(selectedTemp) ? getDeliveryTypeTemplates().get(0) : selectedTemp);
            llDeliveryType.setVisibility(View.VISIBLE);
        } else
            llDeliveryType.setVisibility(View.GONE);
    }

    /**
     * Parses the setting once and then returns the cache. "Standard , Express" splits to
     * ["Standard", "Express"]. The result is null when nothing is configured.
     */
    private List<String> getDeliveryTypeTemplates() {
        if (Utils.hasData(templateList)) {
            return templateList;
        }
        if (Utils.hasData(AppConfig.getDeliveryTypeTemplates(this))) {
            templateList = Arrays.asList(AppConfig.getDeliveryTypeTemplates(this).split("\\s*,\\s*"));
        }
        return templateList;
    }

    private void openTemplateChooser() {
        BottomOptionChooser classificationChooser = new BottomOptionChooser.Builder(this)
                .setList(getDeliveryTypeTemplates())
                .setSelectedOption(selectedDeliveryType)
                .listener(new BottomOptionChooser.Listener() {
                    @Override
                    public void performPostAlertAction(Bundle data) {
                        // The picked name is applied through the same setup path used at startup.
                        setupDeliveryTypeTemplates(data.getString("selected_value"));
                    }

                    @Override
                    public void performNegativeAlertAction() {

                    }
                })
                .build();
        classificationChooser.show();
    }

    /**
     * Fetches the custom fields for a template and installs them on the first pickup and first
     * delivery. The same name as the current one is ignored. selectedDeliveryType changes only
     * when the fetch returns items, so a failed or empty fetch keeps the old choice and allows a
     * retry.
     */
    private void setDeliveryTypeTemplate(String name) {
        if (name.equals(selectedDeliveryType))
            return;

        CommonParams commonParams;
        // Workflows 0, 3 and 4 ask for the fields of layout type 0, and the other workflows use
        // their own value, matching how getCommonParamsBuilder sends layout_type.
        if (userData.getData().getFormSettings().get(0).getWorkFlow() != 3 && userData.getData().getFormSettings().get(0).getWorkFlow() != 4 && userData.getData().getFormSettings().get(0).getWorkFlow() != 0) {
            commonParams = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(CheckOutActivity.this))
                    .add("layout_type", userData.getData().getFormSettings().get(0).getWorkFlow())
                    .add("template_name", name)
                    .add("app_device_type", Dependencies.getDeviceType(CheckOutActivity.this))
                    .build();
        } else {
            commonParams = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(CheckOutActivity.this))
                    .add("layout_type", 0)
                    .add("template_name", name)
                    .add("app_device_type", Dependencies.getDeviceType(CheckOutActivity.this))
                    .build();
        }


        RestClient.getApiInterface(this).getCustomFieldsForTemplate(commonParams.getMap())
                .enqueue(new ResponseResolver<BaseModel>(CheckOutActivity.this, true, true) {
                    @Override
                    public void success(BaseModel baseModel) {
                        UniversalPojo universalPojo = baseModel.toResponseModel(UniversalPojo.class);
                        if (universalPojo.getItems() == null || universalPojo.getItems().isEmpty()) {
                            Utils.snackBar(CheckOutActivity.this, Restring.getString(CheckOutActivity.this, R.string.template_error));

                        } else {
                            deliveryTypeTemplate = universalPojo.getItems();
                            updateTaskTemplates();
                            selectedDeliveryType = name;
                            tvDeliveryTypeValue.setText(selectedDeliveryType.replaceAll("_", " "));
                        }
                    }

                    @Override
                    public void failure(APIError error) {

                    }
                });
    }

    /**
     * Replaces the custom fields of the first pickup and the first delivery and renders their
     * forms again. Later forms keep the items they already have.
     */
    private void updateTaskTemplates() {
        if (Utils.hasData(pickupArrayList)) {
            pickupArrayList.get(0).setItems(deliveryTypeTemplate);
            TaskCustomView customView = getCustomTaskView(0, true);
            if (customView != null) {
                customView.renderCustomFields(true);
            }
        }

        if (Utils.hasData(deliveryArrayList)) {
            deliveryArrayList.get(0).setItems(deliveryTypeTemplate);
            TaskCustomView customView = getCustomTaskView(0, false);
            if (customView != null) {
                customView.renderCustomFields(true);
            }
        }
    }

    /**
     * Null until a template fetch has succeeded.
     */
    public ArrayList<Item> getDeliveryTypeTemplateItems() {
        return deliveryTypeTemplate;
    }

    /**
     * False when recurring tasks are off. True for forms that are not N-level. For N-level forms,
     * true only when the cart is not empty and every selected product is recurring.
     */
    private boolean isRecurringEnable() {
        if (AppConfig.isRecurringTask(this)) {
            if (userData.getData().getFormSettings().get(0).getIsNlevel()) {
                if (Utils.hasData(Dependencies.getSelectedProductsArrayList())) {
                    for (com.mivalio.models.ProductCatalogueData.Datum data : Dependencies.getSelectedProductsArrayList()) {
                        if (!data.isRecurring()) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Never returns null, so callers can iterate the result directly.
     */
    public ArrayList<JobDetails> getPickupArrayList() {
        return Utils.isEmpty(pickupArrayList) ? new ArrayList<>() : pickupArrayList;
    }

    public ArrayList<JobDetails> getDeliveryArrayList() {
        return Utils.isEmpty(deliveryArrayList) ? new ArrayList<>() : deliveryArrayList;
    }

    /**
     * In capacity-managed workflow 0 with multiple tasks, one side's capacity is summed from the
     * other side, so every form's capacity view is refreshed.
     */
    public void setMultiplePointsOfCapacity() {
        if (userData.getData().isCapacityManagementEnabled() && userData.getData().getFormSettings().get(0).getWorkFlow() == 0 && AppConfig.isMultipleTaskAllowed(CheckOutActivity.this)) {
            for (int i = 0; i < pickupArrayList.size(); i++) {
                TaskCustomView customView = getCustomTaskView(i, true);
                customView.setViewOfCapacity();
            }
            for (int i = 0; i < deliveryArrayList.size(); i++) {
                TaskCustomView customView = getCustomTaskView(i, false);
                customView.setViewOfCapacity();
            }
        }
    }

    /**
     * Runs without a loader. Both callbacks seed the forms and the template row, so the screen
     * fills in even after a failure, with mWorkAvailability left null.
     */
    private void getWorkHourAvailability() {
        CommonParams.Builder commonParams = new CommonParams.Builder();
        commonParams.add("access_token", Dependencies.getAccessToken(this));
        commonParams.add("app_device_type", Dependencies.getDeviceType(this));
        commonParams.add("form_id", userData.getData().getFormSettings().get(0).getFormId());
        RestClient.getApiInterface(this).getWorkHourAvailability(commonParams.build().getMap())
                .enqueue(new ResponseResolver<BaseModel>(this, false, false) {
                    @Override
                    protected void success(BaseModel baseModel) {
                        mWorkAvailability = new WorkHourAvailability();
                        mWorkAvailability.setData(baseModel.toResponseModel(com.mivalio.models.workHourAvailability.Data.class));
                        setPredefinedTasks();
                        setupDeliveryTypeTemplates(null);
                    }

                    @Override
                    protected void failure(APIError error) {
                        setPredefinedTasks();
                        setupDeliveryTypeTemplates(null);
                    }
                });
    }

    /**
     * Single origin-to-destination lookup. It stores the distance in miles and the time in
     * minutes, then continues to createTask only when a distance came back.
     */
    private void getDistanceAndTimeFromDistanceMatrixApi(LatLng origin, LatLng destination) {
        CommonParamJson.Builder builder = new CommonParamJson.Builder()
                .add("originlatitude", origin.latitude)
                .add("originlongitude", origin.longitude)
                .add("destinationlatitude", destination.latitude)
                .add("destinationlongitude", destination.longitude);
        RestClient.getJungleMapsApi().getJungleMapsDistanceMatrixApi(MapUtils.getJungleMapParams(this, builder).build().getMap())
                .enqueue(new ResponseResolver<BaseModel>(this, true, true) {
                    @Override
                    public void success(BaseModel baseModel) {
                        DistanceMatrix.Data data = baseModel.toResponseModel(DistanceMatrix.Data.class);
                        DistanceMatrix distanceMatrix = new DistanceMatrix();
                        distanceMatrix.setData(data);
                        totalDistance = MapUtils.getDistanceInMiles(distanceMatrix);
                        totalTime = MapUtils.getDurationInMinutes(distanceMatrix);
                        Log.e(TAG, "success: ==>>>" + totalDistance + "   --   " + totalTime);
                        if (!Utils.isEmpty(totalDistance)) {
                            createTask();
                        } else {
                            new AlertDialog.Builder(mActivity)
                                    .message(Restring.getString(CheckOutActivity.this, R.string.distance_pickup_delivery_failed))
                                    .button(Restring.getString(CheckOutActivity.this, R.string.ok_text))
                                    .build().show();
                        }
                    }

                    @Override
                    public void failure(APIError error) {
                    }
                });
    }

    /**
     * Waypoint matrix over both task lists, sent with the configured map key. It stores the
     * distance in kilometres and the time in seconds. Any exception while reading the response
     * shows the distance-failed alert, and a network failure is ignored.
     */
    private void getDistanceAndTimeFromMatrixApi() {

        String FmKey = Dependencies.getMapConfig(this).getJungleMap().getAndroidFmKey();
        CommonParamJson.Builder builder = new CommonParamJson.Builder();
        builder.add("fm_token", FmKey);
        builder = MapUtils.getDistanceFromMatrixWayPoint(this, builder, pickupArrayList, deliveryArrayList, 0);
        RestClient.getJungleMapsApi().getJungleMapsMatrixApi(builder.build().getMap())
                .enqueue(new Callback<DistanceMatrix>() {
                    @Override
                    public void onResponse(Call<DistanceMatrix> call, Response<DistanceMatrix> response) {
                        try {
                            totalDistance = MapUtils.getDistanceInKM(response.body());
                            totalTime = MapUtils.getDurationInSeconds(response.body());
                            android.util.Log.e(TAG, "success: ==>>>" + totalDistance + "   --   " + totalTime);
                            if (!Utils.isEmpty(totalDistance)) {
                                createTask();
                            } else {
                                new AlertDialog.Builder(mActivity)
                                        .message(Restring.getString(CheckOutActivity.this, R.string.distance_pickup_delivery_failed))
                                        .button(Restring.getString(CheckOutActivity.this, R.string.ok_text))
                                        .build().show();
                            }
                        } catch (Exception e) {
                            new AlertDialog.Builder(mActivity)
                                    .message(Restring.getString(CheckOutActivity.this, R.string.distance_pickup_delivery_failed))
                                    .button(Restring.getString(CheckOutActivity.this, R.string.ok_text))
                                    .build().show();

                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<DistanceMatrix> call, Throwable t) {
                    }
                });
    }

    /**
     * Sends the two points as string lat and lng pairs for car routing. The returned polyline is
     * only logged.
     */
    private void getPathFromDirectionAPi(LatLng origin, LatLng destination) {
        JSONArray locationArray = new JSONArray();
        try {
            JSONObject sourceLocationObject = new JSONObject();
            sourceLocationObject.put("lat", String.valueOf(origin.latitude));
            sourceLocationObject.put("lng", String.valueOf(origin.longitude));
            locationArray.put(sourceLocationObject);
            JSONObject destinationLocationObject = new JSONObject();
            destinationLocationObject.put("lat", String.valueOf(destination.latitude));
            destinationLocationObject.put("lng", String.valueOf(destination.longitude));
            locationArray.put(destinationLocationObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CommonParamJson.Builder builder = new CommonParamJson.Builder()
                .add("points", locationArray)
                .add("driving_mode", "car");
        RestClient.getJungleMapsApi().getJungleMapsDirectionApi(MapUtils.getJungleMapParams(this, builder).build().getMap())
                .enqueue(new ResponseResolver<BaseModel>(this, true, true) {
                    @Override
                    public void success(BaseModel baseModel) {
                        DirectionData.Data data = baseModel.toResponseModel(DirectionData.Data.class);
                        PolylineOptions polyLine = data.getPolyLine(CheckOutActivity.this);
                        Log.e(TAG, "Direction success: ==>>>" + polyLine);
                    }

                    @Override
                    public void failure(APIError error) {
                    }
                });
    }

    /**
     * The lookup proceedToPayClick uses. It routes through all task points for car travel, stores
     * the distance in metres and the time in seconds, and calls createTask only when a distance
     * came back. An API failure ends the submit without a message.
     */
    private void getDistanceAndTimeFromWayPointDirectionApi() {
        int start = 0;
        // The start value handed to MapUtils depends on the workflow. Values outside 0 to 4 keep
        // 0.
        switch (userData.getData().getFormSettings().get(0).getWorkFlow()) {
            case 1:
            case 2:
            case 3:
                start = 4;
                break;
            case 4:
                start = 5;
                break;
            case 0:
                start = 0;
                break;
        }
        CommonParamJson.Builder builder = new CommonParamJson.Builder();
        builder.add("driving_mode", "car");
        builder = MapUtils.getDistanceFromDirectionWayPoint(this, builder, pickupArrayList, deliveryArrayList, start, true);
        RestClient.getJungleMapsApi().getJungleMapsDirectionApi(builder.build().getMap())
                .enqueue(new ResponseResolver<BaseModel>(this, true, true) {
                    @Override
                    public void success(BaseModel baseModel) {
                        DirectionData.Data data = baseModel.toResponseModel(DirectionData.Data.class);
                        totalDistance = MapUtils.getDistanceInMeterFromDirectionWayPoint(data);
                        totalTime = MapUtils.getDurationInSecondsFromDirectionWayPoint(data);
                        Log.e(TAG, "way point success: ==>>>" + totalDistance + "   --   " + totalTime);
                        if (!Utils.isEmpty(totalDistance)) {
                            createTask();
                        } else {
                            new AlertDialog.Builder(mActivity)
                                    .message(Restring.getString(CheckOutActivity.this, R.string.distance_pickup_delivery_failed))
                                    .button(Restring.getString(CheckOutActivity.this, R.string.ok_text))
                                    .build().show();
                        }
                    }

                    @Override
                    public void failure(APIError error) {
                    }
                });
    }
}
