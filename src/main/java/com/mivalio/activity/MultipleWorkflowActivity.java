package com.mivalio.activity;

import com.mivalio.R;
import com.mivalio.structure.TitledActivity;

/**
 * The choice among the app's workflows, where checkout's back leads in an app with several; no
 * code here says more of it, so it shows its title.
 */
public class MultipleWorkflowActivity extends TitledActivity {

    /**
     * TitledActivity is given only the title resource here.
     */
    public MultipleWorkflowActivity() {
        super(R.string.workflows);
    }
}
