package com.mivalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.mivalio.R;
import com.mivalio.appdata.Dependencies;
import com.mivalio.models.BaseModel;
import com.mivalio.models.ServiceProvider;
import com.mivalio.models.userdata.UserData;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.CommonParams;
import com.mivalio.retrofit2.ResponseResolver;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.structure.BaseActivity;
import com.mivalio.utility.Transition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Lists the service providers the server gives for the booking's point (get_service_providers),
 * and the one tapped takes the booking that checkout hands over: with payment on, it goes to the
 * payment screen with the same extras and the provider's fleet_id; with payment off, the task is
 * created with that fleet_id as checkout creates it, and the customer goes home with the message.
 */
public class SelectAgentActivity extends BaseActivity {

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
            startActivity(new Intent(this, MakePaymentActivity.class).putExtras(getIntent()).putExtra("fleet_id", fleetId));
            return;
        }
        HashMap<String, String> params = (HashMap<String, String>) getIntent().getSerializableExtra(CheckOutActivity.class.getName());
        params.put("fleet_id", fleetId);
        RestClient.getApiInterface(this).createTaskViaVendor(params).enqueue(new ResponseResolver<BaseModel>(this, true, true) {
            @Override
            protected void success(BaseModel baseModel) {
                Bundle bundle = new Bundle();
                bundle.putString("success_message", baseModel.getMessage());
                bundle.putBoolean("is_payment_enabled", false);
                bundle.putSerializable(UserData.class.getName(), getIntent().getSerializableExtra(UserData.class.getName()));
                Transition.transitBookingSuccess(SelectAgentActivity.this, bundle, false);
            }

            @Override
            protected void failure(APIError error) {
            }
        });
    }
}
