package com.mivalio.models.userdata;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One custom field of a form: its label and type, and the value the customer gives it ("data"); a
 * table keeps its rows in fleet_data. The view rendering it registers as its listener.
 */
public class Item implements Serializable {

    public interface Listener {
        Object getView();
    }

    @SerializedName("label")
    private String label = "";
    @SerializedName("display_name")
    private String displayName = "";
    @SerializedName("data_type")
    private String dataType = "";
    /**
     * Defaults to "1", which is shown and editable. "0" hides the field and "2" makes it
     * read-only.
     */
    @SerializedName("app_side")
    private String appSide = "1";
    @SerializedName("required")
    private int required;
    /**
     * Defaults to 1, so a field whose JSON has no "value" is shown.
     */
    @SerializedName("value")
    private int value = 1;
    @SerializedName("template_id")
    private String templateId;
    @SerializedName("input")
    private Object input;
    /**
     * Defaults to "" so a field never answered sends empty text. An explicit null in the JSON
     * still lands here as null.
     */
    @SerializedName("data")
    private Object data = "";
    @SerializedName("fleet_data")
    private String fleetData;
    @SerializedName("dropdown")
    private List<Dropdown> dropdown;
    @SerializedName("child_items")
    private ArrayList<ChildItem> childItemList;
    /**
     * Transient. Gson skips transient fields by default, so the copy constructor never carries
     * this or readableFromProfile; a copy starts with no view and not read-only.
     */
    private transient Listener listener;
    private transient boolean readableFromProfile;

    public Item() {
    }

    /**
     * A deep copy (through JSON), so a card's edits stay on its own fields.
     */
    public Item(Item item) {
        // The round trip through JSON text leaves the copy sharing no lists or choices with the
        // source. Object fields (input, data) come back as Gson's generic types, so an Integer 5
        // in data returns as the Double 5.0.
        Item copy = new Gson().fromJson(new Gson().toJson(item), Item.class);
        label = copy.label;
        displayName = copy.displayName;
        dataType = copy.dataType;
        appSide = copy.appSide;
        required = copy.required;
        value = copy.value;
        templateId = copy.templateId;
        input = copy.input;
        // A null answer becomes "" in the copy, keeping the field's default.
        data = copy.data == null ? "" : copy.data;
        fleetData = copy.fleetData;
        dropdown = copy.dropdown;
        childItemList = copy.childItemList;
    }

    public String getLabel() {
        return label;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDataType() {
        return dataType;
    }

    public String getAppSide() {
        return appSide;
    }

    public void setAppSide(String appSide) {
        this.appSide = appSide;
    }

    public int getRequired() {
        return required;
    }

    public int getValue() {
        return value;
    }

    public String getTemplateId() {
        return templateId;
    }

    public Object getInput() {
        return input;
    }

    public void setInput(Object input) {
        this.input = input;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getDataString() {
        // A null answer stays null and is not turned into "null".
        return data == null ? null : data.toString();
    }

    public String getFleetData() {
        return fleetData;
    }

    public void setFleetData(String fleetData) {
        this.fleetData = fleetData;
    }

    public String getFleetDataString() {
        return fleetData;
    }

    public List<Dropdown> getDropdown() {
        return dropdown;
    }

    public ArrayList<ChildItem> getChildItemList() {
        return childItemList;
    }

    /**
     * Value 0 hides the field from the customer (app side 0 is the agent's only).
     */
    public boolean isShow() {
        // Hidden when value is 0 or app side is "0". Any other pair, such as value 2 with app side
        // "2", is shown.
        return value != 0 && !"0".equals(appSide);
    }

    /**
     * App side 2 is filled by the app itself, not typed in.
     */
    public boolean isReadOnly() {
        return "2".equals(appSide) || readableFromProfile;
    }

    /**
     * A child of a read-only conditional field is read-only too.
     */
    public void setReadableFromProfile(boolean readableFromProfile) {
        this.readableFromProfile = readableFromProfile;
    }

    public Listener getListener() {
        return listener;
    }

    public boolean isReadableFromProfile() {
        return readableFromProfile;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Object getView() {
        // Null while no view has registered.
        return listener == null ? null : listener.getView();
    }
}
