/*
 * Holds one stop of a booking: its place, the person to meet, its times, its custom fields and its
 * reference images. Each setter stores a value and each getter hands it back. getView reaches the
 * view that renders this stop through the registered listener.
 */
package com.mivalio.models.userdata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One pickup, delivery or appointment of a task being booked. The card that edits it registers as
 * its listener.
 */
public class JobDetails implements Serializable {

    /**
     * Implemented by whatever renders this stop; getView forwards to it.
     */
    public interface Listener {
        Object getView();
    }

    /**
     * The coordinates start at 0 until set, and a real zero can't be told from an unset one.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String username;
    private String phoneNumber;
    private String email;
    private long pickupTime;
    private long deliveryTime;
    private int layoutType;
    private boolean hideRemove;
    private boolean deliverNow;
    private String capacity;
    /**
     * Boxed, so it stays null until set, unlike the primitive fields, which start at 0 or false.
     */
    private Double toll;
    private ArrayList<Item> items;
    /**
     * Starts empty rather than null and has no setter, so callers add to the list that
     * getRefImages returns.
     */
    private List<String> refImages = new ArrayList<>();
    /**
     * Transient, so neither Java serialization nor Gson carries it. A restored copy has no
     * listener until one is set again.
     */
    private transient Listener listener;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(long pickupTime) {
        this.pickupTime = pickupTime;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public boolean isHideRemove() {
        return hideRemove;
    }

    public void setHideRemove(boolean hideRemove) {
        this.hideRemove = hideRemove;
    }

    public boolean isDeliverNow() {
        return deliverNow;
    }

    public void setDeliverNow(boolean deliverNow) {
        this.deliverNow = deliverNow;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public Double getToll() {
        return toll;
    }

    public void setToll(Double toll) {
        this.toll = toll;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list by reference, so later changes made through either side show in
     * both.
     */
    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    public List<String> getRefImages() {
        return refImages;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Gives null while no listener is registered.
     */
    public Object getView() {
        return listener == null ? null : listener.getView();
    }
}
