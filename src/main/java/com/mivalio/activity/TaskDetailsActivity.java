/*
 * Reads a job id from the "job_id" extra and fetches that job using the stored access token. On
 * success it converts the response to Data and adds one view per shown item. The UserData extra is
 * kept in a field, exposed through getUserData and handed to the generic field views. Each view is
 * chosen by data type: conditional types, images, and everything else.
 */
package com.mivalio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivalio.R;
import com.mivalio.appdata.Dependencies;
import com.mivalio.customviews.TaskDetailConditionalView;
import com.mivalio.customviews.TaskDetailsCustomField;
import com.mivalio.customviews.TaskDetailsCustomFieldImage;
import com.mivalio.models.BaseModel;
import com.mivalio.models.alltaskdata.Data;
import com.mivalio.models.userdata.Item;
import com.mivalio.models.userdata.UserData;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.CommonParams;
import com.mivalio.retrofit2.ResponseResolver;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.structure.BaseActivity;

/**
 * One task of the order history ("job_id"), fetched with getJobDetails: its custom fields shown
 * read-only, a conditional field with the fields of its chosen value.
 */
public class TaskDetailsActivity extends BaseActivity {

    /**
     * Set in onCreate from the extra keyed by the UserData class name. It is null when the caller
     * sent no such extra.
     */
    private UserData userData;

    public UserData getUserData() {
        return userData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        findViewById(R.id.ibBack).setOnClickListener(v -> finish());
        userData = (UserData) getIntent().getSerializableExtra(UserData.class.getName());
        // A missing "job_id" extra falls back to 0, and that 0 is still sent in the request.
        getJobDetails(getIntent().getIntExtra("job_id", 0));
    }

    private void getJobDetails(int jobId) {
        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("job_id", jobId)
                .build();
        // The response arrives as a BaseModel and is converted to Data only inside success, before
        // anything is drawn.
        RestClient.getApiInterface(this).getJobDetails(params.getMap()).enqueue(new ResponseResolver<BaseModel>(this, true, true) {
            @Override
            protected void success(BaseModel baseModel) {
                showTask(baseModel.toResponseModel(Data.class));
            }

            @Override
            protected void failure(APIError error) {
            }
        });
    }

    private void showTask(Data task) {
        ((TextView) findViewById(R.id.tvHeading)).setText(String.format("%s #%s", getString(R.string.task_en), task.getJobId()));
        LinearLayout llTaskFields = findViewById(R.id.llTaskFields);
        for (Item item : task.getItems()) {
            if (!item.isShow()) {
                continue;
            }
            // Every shown item gets this flag before its view is built, so each view can read it
            // while rendering.
            item.setReadableFromProfile(true);
            View view;
            switch (item.getDataType()) {
                case "Conditional-Dropdown":
                case "Conditional-Checkbox":
                    view = new TaskDetailConditionalView(this, this, null).render(item);
                    break;
                case "Image":
                    view = new TaskDetailsCustomFieldImage(this, this).renderImages(item);
                    break;
                // Every other data type, for example text or dates, uses the generic field view
                // together with the customer's UserData.
                default:
                    view = new TaskDetailsCustomField(this, userData).render(item);
            }
            // Views are appended in the same order as the task's items.
            llTaskFields.addView(view);
        }
    }
}
