/*
 * Gson fills this record of a shared file from the server's snake_case keys. A key missing from
 * the JSON leaves its field null.
 */
package com.sydedex.model.attachmentData;

import com.google.gson.annotations.SerializedName;

/**
 * A file shared in a chat channel.
 */
public class AttachmentDataList {

    @SerializedName("muid")
    private String muid;
    @SerializedName("file_name")
    private String fileName;
    /**
     * The field and getter keep the JSON spelling document_type rather than camel case.
     */
    @SerializedName("document_type")
    private String document_type;
    @SerializedName("url")
    private String url;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * A separate url from image_url, so a smaller preview can be loaded first.
     */
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    public String getMuid() {
        return muid;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDocument_type() {
        return document_type;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
