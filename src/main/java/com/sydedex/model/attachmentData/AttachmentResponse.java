package com.sydedex.model.attachmentData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of a channel's shared files.
 */
public class AttachmentResponse {

    /**
     * Starts empty, so a reply without a "data" key gives an empty list rather than null.
     */
    @SerializedName("data")
    private ArrayList<AttachmentDataList> data = new ArrayList<>();

    public ArrayList<AttachmentDataList> getData() {
        return data;
    }
}
