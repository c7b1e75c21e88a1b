package com.mivalio.models.userdata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One choice of a dropdown or checklist field; a checklist marks the checked ones.
 */
public class Dropdown implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("value")
    private String value = "";
    @SerializedName("check")
    private boolean check;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
