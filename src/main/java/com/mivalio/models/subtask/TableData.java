package com.mivalio.models.subtask;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A table field's content: its columns (head) and rows (body), one cell per column in each row.
 */
public class TableData implements Serializable {

    @SerializedName("head")
    private ArrayList<Head> head;
    /**
     * Cell i of each row belongs to head entry i.
     */
    @SerializedName("body")
    private ArrayList<BodyList> body;
    /**
     * Null until the JSON sends sub_head or setSubHead fills it.
     */
    @SerializedName("sub_head")
    private ArrayList<SubHead> subHead;

    public ArrayList<Head> getHead() {
        return head;
    }

    public ArrayList<BodyList> getBody() {
        return body;
    }

    public void setBody(ArrayList<BodyList> body) {
        this.body = body;
    }

    public ArrayList<SubHead> getSubHead() {
        return subHead;
    }

    public void setSubHead(ArrayList<SubHead> subHead) {
        this.subHead = subHead;
    }

    /**
     * One column: its label, cell type (text, number or location) and whether a cell must be filled.
     */
    public static class Head implements Serializable {
        @SerializedName("id")
        private int id;
        /**
         * These defaults hold only when the key is absent: a column without a type is text and
         * editable, and one without a label shows "". An explicit JSON null still replaces them.
         */
        @SerializedName("label")
        private String label = "";
        @SerializedName("type")
        private String type = "text";
        @SerializedName("is_mandatory")
        private boolean mandatory;
        @SerializedName("is_editable")
        private boolean editable = true;

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public boolean isMandatory() {
            return mandatory;
        }

        public boolean isEditable() {
            return editable;
        }
    }
}
