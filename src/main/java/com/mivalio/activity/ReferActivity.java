package com.mivalio.activity;

import com.mivalio.R;
import com.mivalio.structure.TitledActivity;

/**
 * Opens with its title; the screen's own work comes with its issue.
 */
public class ReferActivity extends TitledActivity {

    public ReferActivity() {
        super(R.string.referral);
    }
}
