package com.mivalio.activity;

import com.mivalio.R;

/**
 * The custom fields asked of a customer after signing up, shown as the signup shows them.
 */
public class MoreInfoActivity extends SignupCustomFieldsActivity {

    /**
     * Only the title differs from the signup's custom-field screen.
     */
    @Override
    protected int getTitleRes() {
        return R.string.more_info;
    }
}
