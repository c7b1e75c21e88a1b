package com.mivalio.listener;

import android.view.View;

/**
 * The checkout screen, as a task card speaks to it.
 */
public interface JobItemListener {

    /**
     * Each call passes the task card's view and whether it is a pickup task.
     */
    void setTaskItemPosition(View taskView, boolean isPickupTask);

    void closeOtherItems(View view, boolean isPickupTask);

    void onTaskRemoved(View taskView, boolean isPickupTask);
}
