package com.mivalio.structure;

import android.os.Bundle;
import android.widget.TextView;

import com.mivalio.R;

/**
 * A screen the app only navigates to: it opens with its title and goes back.
 */
public abstract class TitledActivity extends BaseActivity {

    private final int title;

    /**
     * A string resource id.
     */
    protected TitledActivity(int title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold tvHeading and ibBack. A subclass calling setContentView again
        // replaces it.
        setContentView(R.layout.activity_titled);
        ((TextView) findViewById(R.id.tvHeading)).setText(title);
        findViewById(R.id.ibBack).setOnClickListener(v -> finish());
    }
}
