package com.mivalio.models.userdata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The settings of one form (workflow) the customer books with.
 */
public class Datum implements Serializable {

    @SerializedName("form_id")
    private Integer formId;

    public Integer getFormId() {
        return formId;
    }
}
