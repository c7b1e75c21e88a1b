package com.mivalio.models.workHourAvailability;

/**
 * The vendor's work hours, as vendor/work_hour_availability_settings gives them.
 */
public class WorkHourAvailability {

    /**
     * Unannotated, so Gson fills it from the key "data". It is null when the reply has none.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
