/*
 * Gson model of one catalogue category, read only through getters, and Serializable so it can be
 * passed whole. parentCategoryId and isDummy are boxed, so a missing JSON key leaves them null
 * rather than 0, while catalogueId and layoutType read 0. layoutData starts as an empty object, so
 * a reply without that key still gives empty image, line and button lists.
 */
package com.mivalio.models.NLevelWorkFlowModel;

import com.google.gson.annotations.SerializedName;
import com.mivalio.models.userdata.UserOptions;

import java.io.Serializable;

/**
 * One category of the catalogue tree.
 */
public class Datum implements Serializable {

    @SerializedName("catalogue_id")
    private int catalogueId;
    @SerializedName("parent_category_id")
    private Integer parentCategoryId;
    @SerializedName("name")
    private String name;
    @SerializedName("is_dummy")
    private Integer isDummy;
    @SerializedName("layout_type")
    private int layoutType;
    @SerializedName("layout_data")
    private LayoutData layoutData = new LayoutData();
    /**
     * User and delivery options share the UserOptions type but come from separate keys.
     */
    @SerializedName("user_options")
    private UserOptions userOptions;
    @SerializedName("delivery_options")
    private UserOptions deliveryOptions;

    public int getCatalogueId() {
        return catalogueId;
    }

    public Integer getParentCategoryId() {
        return parentCategoryId;
    }

    public String getName() {
        return name;
    }

    public Integer getIsDummy() {
        return isDummy;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public LayoutData getLayoutData() {
        return layoutData;
    }

    public UserOptions getUserOptions() {
        return userOptions;
    }

    public UserOptions getDeliveryOptions() {
        return deliveryOptions;
    }
}
