/*
 * Shows the repeat rule of the task passed in. One request with its recurring_id returns a rule
 * object, which becomes a single sentence in tvRecurringRule. The cycle number picks its name from
 * the repeat_task_mode string array, and cycle 1 appends the weekdays marked in cycle_def. Start
 * and end dates are reformatted as dd MMM yyyy, and the occurrence count shows "-" when it is
 * absent.
 */
package com.mivalio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mivalio.R;
import com.mivalio.appdata.Dependencies;
import com.mivalio.models.BaseModel;
import com.mivalio.models.alltaskdata.Data;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.CommonParams;
import com.mivalio.retrofit2.ResponseResolver;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.structure.BaseActivity;
import com.mivalio.utility.DateUtils;

import java.util.ArrayList;

/**
 * The repeat rule of a recurring task ("current_task"), fetched with viewVendorRecurringTask:
 * its cycle (with its weekdays, cycle_def, when weekly), first and last dates and number of
 * occurrences.
 */
public class RecurringRuleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recurring_rule);
        ((TextView) findViewById(R.id.tvHeading)).setText(R.string.repeat_rule);
        findViewById(R.id.ibBack).setOnClickListener(v -> finish());
        // The caller must put a Data under current_task. Its recurring_id is the only value read
        // from it.
        Data task = (Data) getIntent().getSerializableExtra("current_task");
        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("recurring_id", task.getRecurringId())
                .build();
        RestClient.getApiInterface(this).viewVendorRecurringTask(params.getMap()).enqueue(new ResponseResolver<BaseModel>(this, true, true) {
            @Override
            protected void success(BaseModel baseModel) {
                JsonObject rule = baseModel.getData().getAsJsonObject();
                DateUtils dates = DateUtils.getInstance();
                // The cycle value indexes repeat_task_mode, so a cycle of 2 shows the array's
                // third entry.
                String cycle = getResources().getStringArray(R.array.repeat_task_mode)[rule.get("cycle").getAsInt()];
                if (rule.get("cycle").getAsInt() == 1 && rule.has("cycle_def")) {
                    // cycle_def marks each weekday picked, "0" (Sunday) to "6", with 1.
                    JsonObject weekDays = new Gson().fromJson(rule.get("cycle_def").getAsString(), JsonObject.class);
                    int[] dayNames = {R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday};
                    ArrayList<String> days = new ArrayList<>();
                    // Days are walked by index, so the list starts at Sunday whatever the key
                    // order in cycle_def. {"3":1,"1":1,"5":0} gives Monday, Wednesday.
                    for (int day = 0; day < dayNames.length; day++) {
                        if (weekDays.has(String.valueOf(day)) && weekDays.get(String.valueOf(day)).getAsInt() == 1) {
                            days.add(getString(dayNames[day]));
                        }
                    }
                    // With no day marked, the cycle name stands alone, without the on_text part.
                    cycle += days.isEmpty() ? "" : " " + getString(R.string.on_text) + " " + TextUtils.join(", ", days);
                }
                ((TextView) findViewById(R.id.tvRecurringRule)).setText(getString(R.string.repeat_rule_text, cycle,
                        dates.parseDateAs(rule.get("start_date").getAsString(), "dd MMM yyyy"),
                        dates.parseDateAs(rule.get("end_date").getAsString(), "dd MMM yyyy"),
                        rule.has("occurences") ? rule.get("occurences").getAsString() : "-"));
            }

            // On error the rule text keeps whatever the layout gave it.
            @Override
            protected void failure(APIError error) {
            }
        });
    }
}
