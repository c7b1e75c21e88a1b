package com.sydedex.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sydedex.R;
import com.sydedex.retrofit.RestClient;

import java.util.HashMap;

/**
 * The chat module's screens: a toolbar with a title and a back arrow, and the folders that
 * downloaded files are kept in, by file type.
 */
public class FuguBaseActivity extends AppCompatActivity {

    /**
     * Keyed by a message's file type. The value is the folder name.
     */
    public static final HashMap<String, String> FOLDER_TYPE = new HashMap<>();

    static {
        FOLDER_TYPE.put("image", "Images");
        FOLDER_TYPE.put("video", "Videos");
        FOLDER_TYPE.put("file", "Documents");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every chat screen's creation, before the subclass code that follows super.
        RestClient.init(this);
    }

    public void setToolbar(Toolbar toolbar, String title) {
        TextView name = toolbar.findViewById(R.id.tv_toolbar_name);
        if (name != null) {
            name.setText(title);
        }
        if (getSupportActionBar() != null) {
            // The action bar title is hidden when the toolbar has its own title view, so the title
            // shows once.
            getSupportActionBar().setDisplayShowTitleEnabled(name == null);
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
