/*
 * Gson model of how a row is laid out, nested in both categories and products and Serializable
 * with them. The three lists start empty, so a reply without a key still yields an empty list
 * rather than null.
 */
package com.mivalio.models.NLevelWorkFlowModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * How a category or product row is drawn: its images, lines of text and buttons.
 */
public class LayoutData implements Serializable {

    @SerializedName("images")
    private ArrayList<Image> images = new ArrayList<>();
    @SerializedName("lines")
    private ArrayList<Line> lines = new ArrayList<>();
    @SerializedName("buttons")
    private ArrayList<Button> buttons = new ArrayList<>();

    public ArrayList<Image> getImages() {
        return images;
    }

    public ArrayList<Line> getLines() {
        return lines;
    }

    public ArrayList<Button> getButtons() {
        return buttons;
    }

    public static class Image implements Serializable {
        @SerializedName("size")
        private int size;
        @SerializedName("data")
        private String data;

        public int getSize() {
            return size;
        }

        public String getData() {
            return data;
        }
    }

    public static class Line implements Serializable {
        @SerializedName("data")
        private String data = "";
        /**
         * -1 stays when the JSON has no style key, so a missing style can be told apart from a
         * sent 0. Line text likewise defaults to an empty string.
         */
        @SerializedName("style")
        private int style = -1;

        public String getData() {
            return data;
        }

        public int getStyle() {
            return style;
        }
    }

    /**
     * type reads 0 when the key is missing, as does an image's size.
     */
    public static class Button implements Serializable {
        @SerializedName("type")
        private int type;

        public int getType() {
            return type;
        }
    }
}
