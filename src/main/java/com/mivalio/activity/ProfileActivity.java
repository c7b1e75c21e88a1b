package com.mivalio.activity;

import com.mivalio.R;
import com.mivalio.structure.TitledActivity;

/**
 * The customer's profile, opened from the side menu's picture (request 512); no code here says
 * more of it, so it shows its title.
 */
public class ProfileActivity extends TitledActivity {

    public ProfileActivity() {
        // TitledActivity is given only the title resource.
        super(R.string.profile);
    }
}
