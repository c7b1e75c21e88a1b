/*
 * Model of one catalogue product. It mixes server fields, read through SerializedName keys, with
 * fields that have setters for the app to fill in while the customer shops: tag, picked quantity,
 * geofence address and location, and the user and delivery options. Of the server fields, only
 * vendorId can be changed. The class is Serializable, so a product can be passed whole between
 * screens.
 */
package com.mivalio.models.ProductCatalogueData;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.mivalio.models.NLevelWorkFlowModel.LayoutData;
import com.mivalio.models.userdata.UserOptions;

import java.io.Serializable;

/**
 * One product of the catalogue, with the quantity the customer picked.
 */
public class Datum implements Serializable {

    @SerializedName("product_id")
    private int productId;
    /**
     * Boxed, so a product with no parent key gets null, not 0.
     */
    @SerializedName("parent_category_id")
    private Integer parentCategoryId;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private double price;
    @SerializedName("layout_type")
    private int layoutType;
    @SerializedName("layout_data")
    private LayoutData layoutData = new LayoutData();
    @SerializedName("inventory_enabled")
    private boolean inventoryEnabled;
    /**
     * Primitive fields default to 0 or false when their key is missing; e.g. a product without
     * "available_quantity" reads 0.
     */
    @SerializedName("available_quantity")
    private int availableQuantity;
    @SerializedName("vendor_id")
    private int vendorId;
    /**
     * These fields carry no SerializedName, so Gson still matches them by their own field names if
     * such keys appear.
     */
    private String tag;
    private int selectedQuantity;
    private String geofenceAddress;
    /**
     * transient, so both Java serialization and Gson skip it; after the product is serialized, it
     * comes back null and must be set again.
     */
    private transient Location geofenceLocation;
    private UserOptions userOptions;
    private UserOptions deliveryOptions;
    /**
     * How long the service takes, in seconds; 0 when it has no duration.
     */
    @SerializedName("duration")
    private long duration;
    /**
     * false when the key is missing.
     */
    @SerializedName("is_recurring")
    private boolean recurring;

    public int getProductId() {
        return productId;
    }

    public Integer getParentCategoryId() {
        return parentCategoryId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public LayoutData getLayoutData() {
        return layoutData;
    }

    public boolean isInventoryEnabled() {
        return inventoryEnabled;
    }

    public int getAvailableQuantity() {
        return availableQuantity;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    public void setSelectedQuantity(int selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
    }

    public String getGeofenceAddress() {
        return geofenceAddress;
    }

    public void setGeofenceAddress(String geofenceAddress) {
        this.geofenceAddress = geofenceAddress;
    }

    public Location getGeofenceLocation() {
        return geofenceLocation;
    }

    public void setGeofenceLocation(Location geofenceLocation) {
        this.geofenceLocation = geofenceLocation;
    }

    public UserOptions getUserOptions() {
        return userOptions;
    }

    public void setUserOptions(UserOptions userOptions) {
        this.userOptions = userOptions;
    }

    public UserOptions getDeliveryOptions() {
        return deliveryOptions;
    }

    public void setDeliveryOptions(UserOptions deliveryOptions) {
        this.deliveryOptions = deliveryOptions;
    }

    /**
     * Only a positive duration counts; 0, or a negative value such as -5, reads as having no
     * duration.
     */
    public boolean hasDuration() {
        return duration > 0;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isRecurring() {
        return recurring;
    }
}
