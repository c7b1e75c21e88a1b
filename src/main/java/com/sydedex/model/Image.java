package com.sydedex.model;

import java.io.Serializable;

/**
 * An image handed to the image viewer: its full and thumbnail urls, its message id, and the
 * channel name and time shown with it.
 */
public class Image implements Serializable {

    private final String imageUrl;
    private final String thumbnailUrl;
    /**
     * muid, channelName and dateTime have no getters here. Being Serializable, the object travels
     * whole in an intent extra.
     */
    private final String muid;
    private final String channelName;
    private final String dateTime;

    public Image(String imageUrl, String thumbnailUrl, String muid, String channelName, String dateTime) {
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.muid = muid;
        this.channelName = channelName;
        this.dateTime = dateTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
