package com.mivalio.activity;

import com.mivalio.R;
import com.mivalio.structure.TitledActivity;

/**
 * Where an immediate taxi booking waits for its agent; it opens with its title.
 */
public class WaitingActivity extends TitledActivity {

    public WaitingActivity() {
        // TitledActivity shows this title; this screen adds nothing else.
        super(R.string.waiting_for_agent);
    }
}
