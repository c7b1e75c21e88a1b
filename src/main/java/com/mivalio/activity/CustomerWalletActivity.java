package com.mivalio.activity;

import com.mivalio.R;
import com.mivalio.structure.TitledActivity;

/**
 * The customer's wallet, opened from the side menu; no code here says more of it, so it shows its
 * title.
 */
public class CustomerWalletActivity extends TitledActivity {

    /**
     * TitledActivity is given only the title resource.
     */
    public CustomerWalletActivity() {
        super(R.string.customer_wallet);
    }
}
