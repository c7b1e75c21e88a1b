/*
 * Holds one task row of the order history as Gson fills it from the annotated keys, and is
 * Serializable so it can be put in an Intent or Bundle. Most values come out through plain
 * getters. Three helpers compare job_type and job_status with the values in Constants to tell
 * whether the task is a delivery, completed or unassigned.
 */
package com.mivalio.models.alltaskdata;

import com.google.gson.annotations.SerializedName;
import com.mivalio.appdata.Constants;
import com.mivalio.models.userdata.Item;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One task of the order history: a pickup, delivery, appointment or field workforce task of a
 * booking, with its status, times and addresses; the details add its custom fields.
 */
public class Data implements Serializable {

    /**
     * jobId, jobType, jobStatus and vertical are Integer, so they stay null when their key is
     * missing, while taskStatus, formId and customerTaskOtp fall back to 0.
     */
    @SerializedName("job_id")
    private Integer jobId;
    @SerializedName("job_type")
    private Integer jobType;
    @SerializedName("job_status")
    private Integer jobStatus;
    @SerializedName("task_status")
    private int taskStatus;
    @SerializedName("form_id")
    private int formId;
    @SerializedName("vertical")
    private Integer vertical;
    @SerializedName("recurring_id")
    private String recurringId;
    @SerializedName("customer_task_otp")
    private int customerTaskOtp;
    @SerializedName("job_pickup_address")
    private String jobPickupAddress;
    @SerializedName("job_address")
    private String jobAddress;
    @SerializedName("job_pickup_datetime")
    private String jobPickupDatetime;
    @SerializedName("job_delivery_datetime")
    private String jobDeliveryDatetime;
    @SerializedName("creation_datetime")
    private String creationDatetime;
    /**
     * The task's custom field values arrive under template_data; the list is null when that key is
     * absent.
     */
    @SerializedName("template_data")
    private ArrayList<Item> items;

    public Integer getJobId() {
        return jobId;
    }

    public Integer getJobType() {
        return jobType;
    }

    public Integer getJobStatus() {
        return jobStatus;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public int getFormId() {
        return formId;
    }

    public Integer getVertical() {
        return vertical;
    }

    public String getRecurringId() {
        return recurringId;
    }

    public int getCustomerTaskOtp() {
        return customerTaskOtp;
    }

    public String getJobPickupAddress() {
        return jobPickupAddress;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    public String getJobPickupDatetime() {
        return jobPickupDatetime;
    }

    public String getJobDeliveryDatetime() {
        return jobDeliveryDatetime;
    }

    public String getCreationDatetime() {
        return creationDatetime;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    /**
     * Checks for null first, so a task without job_type reads as not a delivery instead of failing
     * at the comparison.
     */
    public boolean isDeliveryTask() {
        return jobType != null && jobType == Constants.TaskType.DELIVERY.value;
    }

    public boolean isCompleted() {
        return jobStatus != null && jobStatus == Constants.TaskStatus.SUCCESSFUL.value;
    }

    /**
     * Follows the same pattern as isCompleted, against the unassigned status: a missing job_status
     * gives false.
     */
    public boolean isJobUnassigned() {
        return jobStatus != null && jobStatus == Constants.TaskStatus.UNASSIGNED.value;
    }
}
