/*
 * Holds one table cell as Gson fills it, with a local edit kept beside the server value; it is
 * Serializable so rows can be passed in an Intent or Bundle.
 */
package com.mivalio.models.subtask;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One cell of a table row. An edit waits in updatedValue until the table is saved.
 */
public class Body implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("head")
    private String head;
    @SerializedName("val")
    private String val;
    @SerializedName("loc")
    private String loc;
    @SerializedName("is_editable")
    private boolean editable;
    private String updatedValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * The cell's value; a location cell shows its address.
     */
    public String getVal(String type) {
        // Only a location column with a non-null loc returns loc; the type match ignores case, so
        // "Location" works too, and a location cell without loc falls back to val.
        if ("location".equalsIgnoreCase(type) && loc != null) {
            return loc;
        }
        // A null val becomes "", so this never returns null; updatedValue is not consulted here.
        return val == null ? "" : val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getUpdatedValue() {
        return updatedValue;
    }

    public void setUpdatedValue(String updatedValue) {
        this.updatedValue = updatedValue;
    }
}
