package com.mivalio.activity;

import com.mivalio.R;
import com.mivalio.structure.TitledActivity;

/**
 * Refer and earn, opened from the side menu where the app's configuration asks for referrals; no
 * code here says more of it, so it shows its title.
 */
public class ReferActivity extends TitledActivity {

    public ReferActivity() {
        // TitledActivity is given only the title resource.
        super(R.string.referral);
    }
}
