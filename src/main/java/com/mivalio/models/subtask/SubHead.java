/*
 * Holds a column header's id, head and val under their JSON keys, and is Serializable so it can go
 * in an Intent or Bundle along with the table.
 */
package com.mivalio.models.subtask;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A column header as a table sends it back with its rows.
 */
public class SubHead implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("head")
    private String head;
    @SerializedName("val")
    private String val;

    public int getId() {
        return id;
    }

    public String getHead() {
        return head;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
