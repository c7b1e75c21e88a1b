package com.mivalio.models.userdata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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
     * The payment methods of the form, each enabled or not; none when payment is off.
     */
    @SerializedName("payment_methods")
    private List<PaymentMethod> paymentMethods = new ArrayList<>();
    @SerializedName("show_waiting_screen")
    private int showWaitingScreen;
    /**
     * How many minutes ahead a scheduled booking must be.
     */
    @SerializedName("schedule_offset_time")
    private Integer scheduleOffsetTime = 0;
    /**
     * Reads "Task" when call_tasks_as is absent. An explicit JSON null still gives null.
     */
    @SerializedName("call_tasks_as")
    private String callTasksAs = "Task";
    /**
     * The three option blocks have no default, so each is null when its key is absent.
     */
    @SerializedName("user_options")
    private UserOptions userOptions;
    @SerializedName("delivery_options")
    private UserOptions deliveryOptions;
    @SerializedName("additional_options")
    private UserOptions additionalOptions;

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

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public int getShowWaitingScreen() {
        return showWaitingScreen;
    }

    /**
     * With 30, a booking must be at least 30 minutes from now. Reads 0 when absent.
     */
    public Integer getScheduleOffsetTime() {
        return scheduleOffsetTime;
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

    /**
     * A payment method (8 cash, 2147483648 the wallet, others a card) and whether it is on (1).
     */
    public static class PaymentMethod implements Serializable {
        @SerializedName("value")
        private long value;
        @SerializedName("enabled")
        private int enabled;

        public long getValue() {
            return value;
        }

        public int getEnabled() {
            return enabled;
        }
    }
}
