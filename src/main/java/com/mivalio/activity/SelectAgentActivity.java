/*
 * Lets the customer choose a service provider for a booking that checkout has already assembled.
 * On create it asks for the providers near the LatLng stored under that class's name and lists
 * their names. A tap hands the provider's fleet_id to bookWith, which goes one of three ways. With
 * is_payment_enabled, it forwards everything to the payment screen. Otherwise it sends checkout's
 * params map as a one-off task, or, with a repeat rule, wrapped by getRecurringTaskMap into a
 * recurring request. A successful booking leads to the booking success screen with the server's
 * message.
 */
package com.mivalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.mivalio.R;
import com.mivalio.appdata.AppConfig;
import com.mivalio.appdata.Dependencies;
import com.mivalio.dialog.AlertDialog;
import com.mivalio.models.ProductCatalogueData.Datum;
import com.mivalio.models.BaseModel;
import com.mivalio.models.ServiceProvider;
import com.mivalio.models.repeatTask.RepeatTaskModel;
import com.mivalio.models.userdata.UserData;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.CommonParams;
import com.mivalio.retrofit2.ResponseResolver;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.structure.BaseActivity;
import com.sydedex.langs.Restring;
import com.mivalio.utility.DateUtils;
import com.mivalio.utility.Transition;
import com.mivalio.utility.Utils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import retrofit2.Call;

/**
 * Lists the service providers the server gives for the booking's point (get_service_providers),
 * and the one tapped takes the booking that checkout hands over: with payment on, it goes to the
 * payment screen with the same extras and the provider's fleet_id; with payment off, the task is
 * created with that fleet_id as checkout creates it (a recurring one when checkout hands over a
 * repeat rule), and the customer goes home with the message.
 */
public class SelectAgentActivity extends BaseActivity {

    /**
     * Kept in the same order as the adapter's rows, so a tapped position picks its provider.
     */
    private final ArrayList<ServiceProvider> providers = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_agent);
        ((TextView) findViewById(R.id.tvHeading)).setText(R.string.select_agent);
        findViewById(R.id.ibBack).setOnClickListener(v -> finish());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView lvAgents = findViewById(R.id.lvAgents);
        lvAgents.setAdapter(adapter);
        lvAgents.setOnItemClickListener((parent, view, position, id) -> bookWith(providers.get(position).getFleetId()));
        getServiceProviders();
    }

    private void getServiceProviders() {
        LatLng latLng = getIntent().getParcelableExtra(LatLng.class.getName());
        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("latitude", latLng.latitude)
                .add("longitude", latLng.longitude)
                .build();
        RestClient.getApiInterface(this).getServiceProviders(params.getMap()).enqueue(new ResponseResolver<BaseModel>(this, true, true) {
            @Override
            protected void success(BaseModel baseModel) {
                // Appended, not replaced. It runs once per onCreate, so the list is filled once.
                providers.addAll(Arrays.asList(baseModel.toResponseModel(ServiceProvider[].class)));
                for (ServiceProvider provider : providers) {
                    adapter.add(provider.getName());
                }
            }

            @Override
            protected void failure(APIError error) {
            }
        });
    }

    private void bookWith(String fleetId) {
        if (getIntent().getBooleanExtra("is_payment_enabled", false)) {
            // putExtras(getIntent()) copies every extra checkout sent, including the params map,
            // repeat rule and user data. No task is created here in this case.
            startActivity(new Intent(this, MakePaymentActivity.class).putExtras(getIntent()).putExtra("fleet_id", fleetId));
            return;
        }
        // Checkout's params map is stored under CheckOutActivity's class name. fleet_id is added
        // to it before either request is built, so it also reaches task_body in the recurring
        // case.
        HashMap<String, String> params = (HashMap<String, String>) getIntent().getSerializableExtra(CheckOutActivity.class.getName());
        params.put("fleet_id", fleetId);
        RepeatTaskModel repeatTaskModel = getIntent().getParcelableExtra("repeat_task_model");
        Call<BaseModel> call;
        // Both the flag and a model are needed. A flag without a model falls back to a one-off
        // task.
        if (getIntent().getBooleanExtra("is_repeat_task", false) && repeatTaskModel != null) {
            CommonParams.Builder builder = getRecurringTaskMap(params, repeatTaskModel);
            // Null means the end date check failed and its dialog is already showing, so no
            // request is sent.
            if (builder == null) {
                return;
            }
            call = RestClient.getApiInterface(this).createRecurringTaskViaVendor(builder.build().getMap());
        } else {
            call = RestClient.getApiInterface(this).createTaskViaVendor(params);
        }
        call.enqueue(new ResponseResolver<BaseModel>(this, true, true) {
            @Override
            protected void success(BaseModel baseModel) {
                Bundle bundle = new Bundle();
                bundle.putString("success_message", baseModel.getMessage());
                // is_payment_enabled false marks the booking as made without payment for the
                // success screen.
                bundle.putBoolean("is_payment_enabled", false);
                bundle.putSerializable(UserData.class.getName(), getIntent().getSerializableExtra(UserData.class.getName()));
                Transition.transitBookingSuccess(SelectAgentActivity.this, bundle, false);
            }

            @Override
            protected void failure(APIError error) {
            }
        });
    }

    /**
     * The recurring request as checkout builds it with payment off: the rule's fields, with the
     * task's params (the provider's fleet_id among them) as task_body. Null when the end date is
     * not after the start, which the customer is told.
     */
    private CommonParams.Builder getRecurringTaskMap(HashMap<String, String> params, RepeatTaskModel repeatTaskModel) {
        UserData userData = (UserData) getIntent().getSerializableExtra(UserData.class.getName());
        // Weekday flags keyed by their index as a string, in list order. [0,1,0,1,0,0,0] becomes
        // {"0":0,"1":1,"2":0,"3":1,"4":0,"5":0,"6":0}.
        LinkedHashMap<String, Integer> recurringDays = new LinkedHashMap<>();
        for (int index = 0; index < repeatTaskModel.getRepeatTaskWeekDays().size(); index++) {
            recurringDays.put(index + "", repeatTaskModel.getRepeatTaskWeekDays().get(index));
        }
        CommonParams.Builder builder = new CommonParams.Builder()
                .add("app_access_token", userData.getData().getAppAccessToken())
                .add("app_device_type", String.valueOf(Dependencies.getDeviceType(this)))
                .add("cycle", Dependencies.getCycleValue(this, repeatTaskModel.getRepeatTaskMode()))
                .add("layout_type", params.get("layout_type"))
                .add("cycle_def", String.valueOf(new JSONObject(recurringDays)));
        // occurences is sent only when the rule ends after a set count.
        if (repeatTaskModel.isEndsAfter()) {
            builder.add("occurences", repeatTaskModel.getEndsAfterOccurances());
        }
        Calendar startCalender = Calendar.getInstance();
        startCalender.setTimeInMillis(repeatTaskModel.getStartDate());
        // The same start moment goes out in two formats: startOn in 12-hour MM/dd/yyyy hh:mm aa,
        // start_date in 24-hour yyyy-MM-dd HH:mm:ss. Half past two in the afternoon gives 02:30 PM
        // in the first and 14:30:00 in the second.
        builder.add("startOn", DateUtils.getInstance().getFormattedDate(startCalender.getTime(), "MM/dd/yyyy hh:mm aa"));
        builder.add("start_date", DateUtils.getInstance().getFormattedDate(startCalender.getTime(), "yyyy-MM-dd HH:mm:ss"));
        // If the rule does not end on a date, Dependencies works out the end date from the start
        // and the rule. If it does, the start's day, formatted yyyy-MM-dd and read back through
        // getDate, must come before the chosen end date. Otherwise the customer is told and no
        // request is built.
        if (!repeatTaskModel.isEndsOn()) {
            builder.add("end_date", Dependencies.getEndDateForOccurance(this, startCalender.getTime(), repeatTaskModel));
        } else if (DateUtils.getInstance().getDate(DateUtils.getInstance().getFormattedDate(startCalender.getTime(), "yyyy-MM-dd"))
                .before(repeatTaskModel.getEndsOnDate())) {
            builder.add("end_date", DateUtils.getInstance().getFormattedDate(repeatTaskModel.getEndsOnDate(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            new AlertDialog.Builder(this).message(Restring.getString(this, R.string.repeat_end_time_compare_pickup_start_time)).build().show();
            return null;
        }
        // These keys are taken out of the task body before it is embedded, and currency_id is set
        // from Utils.getCurrencyId.
        params.remove("job_pickup_datetime");
        params.remove("job_delivery_datetime");
        params.put("currency_id", Utils.getCurrencyId());
        params.remove("access_id");
        params.remove("promo_id");
        // With tags enabled in the configuration, each selected product's tag is kept once, in
        // first-seen order. Products tagged a, b, a give "a,b".
        if (AppConfig.getConfig(this).getIsTagsEnabled()) {
            LinkedHashSet<String> tags = new LinkedHashSet<>();
            for (Datum product : Dependencies.getSelectedProductsArrayList()) {
                tags.add(product.getTag());
            }
            params.put("tags", TextUtils.join(",", tags));
        }
        // params is serialized whole as JSON here, after the removals above, with fleet_id still
        // in it.
        return builder.add("task_body", new JSONObject(params));
    }
}
