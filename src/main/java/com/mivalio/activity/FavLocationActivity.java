/*
 * Lets the customer pick a place by typing. Each text change with more than one non-blank
 * character sends a text search to the maps API, and the predictions replace the list. Tapping a
 * row returns that prediction to the caller as the activity's result. The places list and the
 * adapter's strings are kept in step by index, so a tapped ListView position picks the matching
 * prediction. The starting intent's isPickup and position are passed back unchanged.
 */
package com.mivalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.mivalio.R;
import com.mivalio.mapfiles.MapUtils;
import com.mivalio.models.BaseModel;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.CommonParamJson;
import com.mivalio.retrofit2.ResponseResolver;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.structure.BaseActivity;
import com.mivalio.utility.placeapi.AutoComplete;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Searches places through the maps server and returns the one tapped: its address, latitude,
 * longitude and latLng (also as selected_address and selected_latlng), with the isPickup flag and
 * the table row's position it was started with.
 */
public class FavLocationActivity extends BaseActivity {

    /**
     * Predictions of the latest answered search, in the same order as the adapter's rows.
     */
    private final ArrayList<AutoComplete.Predictions> places = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_location);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView lvPlaces = findViewById(R.id.lvPlaces);
        lvPlaces.setAdapter(adapter);
        // position indexes places directly. This holds because success fills both lists in one
        // pass, and failure empties both.
        lvPlaces.setOnItemClickListener((parent, view, position, id) -> returnPlace(places.get(position)));
        EditText etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text must have at least 2 characters, so "a" or " a " sends nothing
                // and leaves the previous results on screen.
                if (s.toString().trim().length() > 1) {
                    search(s.toString().trim());
                }
            }
        });
    }

    private void search(String text) {
        CommonParamJson.Builder builder = new CommonParamJson.Builder().add("text", text);
        // The builder goes to MapUtils before build(), so whatever MapUtils adds ends up in the
        // same request map as "text".
        MapUtils.getJungleMapParams(this, builder);
        RestClient.getJungleMapsApi().getAddressFromTextSearch(builder.build().getMap())
                .enqueue(new ResponseResolver<BaseModel>(this, false, false) {
                    @Override
                    public void success(BaseModel baseModel) {
                        // Both lists are cleared and refilled, so each answer replaces the
                        // previous search rather than adding to it.
                        places.clear();
                        places.addAll(Arrays.asList(baseModel.toResponseModel(AutoComplete.Predictions[].class)));
                        adapter.clear();
                        for (AutoComplete.Predictions place : places) {
                            adapter.add(place.getAddress());
                        }
                    }

                    @Override
                    public void failure(APIError error) {
                        // On failure the list empties, so no result from older text stays
                        // tappable.
                        places.clear();
                        adapter.clear();
                    }
                });
    }

    private void returnPlace(AutoComplete.Predictions place) {
        Intent intent = new Intent();
        // If the caller set no extras, isPickup comes back false and position comes back 0.
        intent.putExtra("isPickup", getIntent().getBooleanExtra("isPickup", false));
        intent.putExtra("address", place.getAddress());
        intent.putExtra("latitude", place.getLatLng().latitude);
        intent.putExtra("longitude", place.getLatLng().longitude);
        // The same place goes under several keys: address and selected_address, latLng and
        // selected_latlng, plus separate latitude and longitude doubles. A reader of any of these
        // keys gets the same values.
        intent.putExtra("latLng", place.getLatLng());
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        intent.putExtra("selected_address", place.getAddress());
        intent.putExtra("selected_latlng", place.getLatLng());
        setResult(RESULT_OK, intent);
        finish();
    }
}
