/*
 * Shows the customer's bookings as a paged list. Each server page is an array of bookings, and
 * each booking is an array of task Data; every booking becomes one row in the list the adapter
 * shares. getAllTasks is the only loader. It runs once on create and again whenever the list can
 * no longer scroll down. The loading and lastPage flags keep it to one request at a time and stop
 * it once a page comes back empty.
 */
package com.mivalio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.R;
import com.mivalio.adapters.AllTasksAdapter;
import com.mivalio.appdata.Dependencies;
import com.mivalio.models.BaseModel;
import com.mivalio.models.alltaskdata.Data;
import com.mivalio.models.userdata.UserData;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.CommonParams;
import com.mivalio.retrofit2.ResponseResolver;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.structure.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The order history: the customer's bookings page by page (getAllTasks), each a row of its
 * pickup and delivery tasks; the next page loads when the list is scrolled to its end.
 */
public class AllTasksActivity extends BaseActivity {

    /**
     * One entry per booking, holding that booking's tasks. The adapter is given this same list, so
     * rows appear by appending here and notifying it.
     */
    private final ArrayList<ArrayList<Data>> tasks = new ArrayList<>();
    private AllTasksAdapter adapter;
    private UserData userData;
    /**
     * The next page to ask for. It starts at 1 and is raised only after a page succeeds, so a
     * failed page is asked for again.
     */
    private int pageNo = 1;
    /**
     * True while a request is in flight. Without it, each onScrolled at the bottom would enqueue
     * another call for the same page.
     */
    private boolean loading;
    private boolean lastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_tasks);
        ((TextView) findViewById(R.id.tvHeading)).setText(R.string.task_en);
        findViewById(R.id.ibBack).setOnClickListener(v -> finish());
        userData = (UserData) getIntent().getSerializableExtra(UserData.class.getName());
        RecyclerView rvAllTasks = findViewById(R.id.rvAllTasks);
        rvAllTasks.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AllTasksAdapter(this, tasks, userData);
        rvAllTasks.setAdapter(adapter);
        rvAllTasks.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the last row is fully shown, including on a
                // first page too short to scroll. getAllTasks then decides whether to load.
                if (!recyclerView.canScrollVertically(1)) {
                    getAllTasks();
                }
            }
        });
        getAllTasks();
    }

    private void getAllTasks() {
        if (loading || lastPage) {
            return;
        }
        loading = true;
        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("vendor_id", userData.getData().getVendorDetails().getVendorId())
                .add("page_no", pageNo)
                .build();
        RestClient.getApiInterface(this).getAllTasks(params.getMap()).enqueue(new ResponseResolver<BaseModel>(this, pageNo == 1, true) {
            @Override
            protected void success(BaseModel baseModel) {
                Data[][] page = baseModel.toResponseModel(Data[][].class);
                for (Data[] booking : page) {
                    tasks.add(new ArrayList<>(Arrays.asList(booking)));
                }
                // An empty page marks the end. With 3 bookings per page and 7 bookings, pages 1 to
                // 3 return 3, 3 and 1. Page 4 returns none, and only then does loading stop.
                lastPage = page.length == 0;
                pageNo++;
                loading = false;
                // The empty text shows only when no booking has been loaded at all, so an empty
                // later page leaves the earlier rows on screen.
                findViewById(R.id.tvNoTasks).setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void failure(APIError error) {
                // Clearing the flag lets the next scroll to the end retry the same pageNo.
                loading = false;
            }
        });
    }
}
