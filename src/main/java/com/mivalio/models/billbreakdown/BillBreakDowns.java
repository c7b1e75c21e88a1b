package com.mivalio.models.billbreakdown;

/**
 * The bill of the task being paid for.
 */
public class BillBreakDowns {

    /**
     * Null until Gson or setData fills it.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
