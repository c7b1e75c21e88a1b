package com.mivalio.activity;

import com.mivalio.R;
import com.mivalio.structure.TitledActivity;

/**
 * The customer's payment methods, opened from the side menu; no code here says more of it, so it
 * shows its title.
 */
public class PaymentMethodActivity extends TitledActivity {

    public PaymentMethodActivity() {
        // TitledActivity is given only the title resource.
        super(R.string.payment_methods);
    }
}
