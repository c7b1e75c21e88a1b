package com.mivalio.models.userdata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The settings of one form (workflow) the customer books with.
 */
public class Datum implements Serializable {

    @SerializedName("form_id")
    private Integer formId;
    @SerializedName("is_nlevel")
    private boolean isNlevel;
    /**
     * 0 pickup and delivery, 1 and 2 appointment, 3 pickup only, 4 delivery only.
     */
    @SerializedName("work_flow")
    private int workFlow;
    @SerializedName("force_pickup_delivery")
    private int forcePickupDelivery;
    /**
     * The payment methods enabled, as the sum of their bits; 0 when payment is off.
     */
    @SerializedName("payment_methods")
    private long paymentMethods;
    @SerializedName("call_tasks_as")
    private String callTasksAs = "Task";
    @SerializedName("user_options")
    private UserOptions userOptions;
    @SerializedName("delivery_options")
    private UserOptions deliveryOptions;
    @SerializedName("additional_options")
    private UserOptions additionalOptions;
    /**
     * Minutes ahead of its creation past which an unassigned booking shows as scheduled.
     */
    @SerializedName("schedule_offset_time")
    private Integer scheduleOffsetTime;

    public Integer getFormId() {
        return formId;
    }

    public boolean getIsNlevel() {
        return isNlevel;
    }

    public int getWorkFlow() {
        return workFlow;
    }

    public int getForcePickupDelivery() {
        return forcePickupDelivery;
    }

    public long getPaymentMethods() {
        return paymentMethods;
    }

    public String getCallTasksAs() {
        return callTasksAs;
    }

    public UserOptions getUserOptions() {
        return userOptions;
    }

    public UserOptions getDeliveryOptions() {
        return deliveryOptions;
    }

    public UserOptions getAdditionalOptions() {
        return additionalOptions;
    }

    public Integer getScheduleOffsetTime() {
        return scheduleOffsetTime;
    }
}
