package com.mivalio.models.NLevelWorkFlowModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The catalogue tree as get_app_catalogue gives it: one list of categories for each level.
 */
public class NLevelWorkFlowData implements Serializable {

    /**
     * Empty when the reply has no data key, but null if the reply sends null.
     */
    @SerializedName("data")
    private ArrayList<ArrayList<Datum>> data = new ArrayList<>();

    public ArrayList<ArrayList<Datum>> getData() {
        return data;
    }

    /**
     * Replaces the whole tree, not one level.
     */
    public void setData(ArrayList<ArrayList<Datum>> data) {
        this.data = data;
    }
}
