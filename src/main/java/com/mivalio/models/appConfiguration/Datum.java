/*
 * Holds one form's app configuration as Gson fills it from fetch_app_configuration: the map setup,
 * feature switches, payment, recurring and tip settings. It is Serializable, as is its MapConfig,
 * so it can travel in an Intent or Bundle. The getters only read fields and none of them combines
 * values.
 */
package com.mivalio.models.appConfiguration;

import com.google.gson.annotations.SerializedName;
import com.mivalio.models.jungleworks.MapConfig;

import java.io.Serializable;

/**
 * The app configuration of one form, as fetch_app_configuration gives it.
 */
public class Datum implements Serializable {

    /**
     * Integer rather than int, so a missing form_id reads as null instead of 0.
     */
    @SerializedName("form_id")
    private Integer formId;
    /**
     * Has no default instance, so getMapConfig returns null when the response lacks map_config.
     */
    @SerializedName("map_config")
    private MapConfig mapConfig;
    @SerializedName("call_fleet_as")
    private String callFleetAs;
    @SerializedName("is_order_now")
    private boolean orderNow;
    @SerializedName("is_guest_login")
    private boolean guestLogin;
    @SerializedName("is_promo_required")
    private boolean isPromoRequired;
    @SerializedName("is_toll_enabled")
    private boolean tollEnabled;
    @SerializedName("is_tags_enabled")
    private boolean isTagsEnabled;
    @SerializedName("is_referral_required")
    private boolean isReferralRequired;
    @SerializedName("is_hippo_chat_enabled")
    private boolean isHippoChatEnabled;
    /**
     * isCustomerWallet, isMultipleAgents and showPreFilledData are ints while the other switches
     * are booleans; with Gson's default adapters a JSON true or false sent for one of these int
     * fields makes parsing throw, as does a number sent for a boolean field.
     */
    @SerializedName("is_customer_wallet")
    private int isCustomerWallet;
    @SerializedName("show_service_providers")
    private boolean showServiceProviders;
    @SerializedName("is_multiple_agents")
    private int isMultipleAgents;
    @SerializedName("is_nlevel")
    private boolean isNLevel;
    @SerializedName("is_multiple_tasks")
    private boolean multipleTaskAllowed;
    @SerializedName("show_prefilled_data")
    private int showPreFilledData;
    @SerializedName("vertical")
    private int vertical;
    /**
     * Returned as the raw string; nothing in this class splits or parses it.
     */
    @SerializedName("delivery_type_templates")
    private String deliveryTypeTemplates;
    @SerializedName("is_recurring_enabled")
    private boolean recurringTask;
    @SerializedName("is_tip_enabled")
    private boolean tipRequired;
    /**
     * 0 the tip values are amounts, 1 percentages.
     */
    @SerializedName("tip_type")
    private int tipType;
    /**
     * The four tip buttons' values, comma separated.
     */
    @SerializedName("tip_values")
    private String tipValues;
    /**
     * Whether the tip is given on the payment screen.
     */
    @SerializedName("is_tip_at_payment")
    private boolean tipLocation;

    public Integer getFormId() {
        return formId;
    }

    public MapConfig getMapConfig() {
        return mapConfig;
    }

    public boolean getIsPromoRequired() {
        return isPromoRequired;
    }

    public boolean isTollEnabled() {
        return tollEnabled;
    }

    public boolean getIsTagsEnabled() {
        return isTagsEnabled;
    }

    public boolean getIsReferralRequired() {
        return isReferralRequired;
    }

    public boolean getIsHippoChatEnabled() {
        return isHippoChatEnabled;
    }

    /**
     * Returns the raw int of is_customer_wallet, so the caller decides which numbers mean on.
     */
    public int getIsCustomer_wallet() {
        return isCustomerWallet;
    }

    public boolean isShowServiceProviders() {
        return showServiceProviders;
    }

    public int getIsMultipleAgents() {
        return isMultipleAgents;
    }

    public boolean getIsNLevel() {
        return isNLevel;
    }

    public boolean isMultipleTaskAllowed() {
        return multipleTaskAllowed;
    }

    public int getShowPreFilledData() {
        return showPreFilledData;
    }

    public int getVertical() {
        return vertical;
    }

    public String getDeliveryTypeTemplates() {
        return deliveryTypeTemplates;
    }

    public boolean isRecurringTask() {
        return recurringTask;
    }

    public boolean isOrderNow() {
        return orderNow;
    }

    public boolean isGuestLogin() {
        return guestLogin;
    }

    public String getCallFleetAs() {
        return callFleetAs;
    }

    public boolean isTipRequired() {
        return tipRequired;
    }

    public int getTipType() {
        return tipType;
    }

    /**
     * Returns the comma separated text unsplit; with tip_type 1 a value such as "5,10,15,20" means
     * 5 to 20 percent, and with 0 the same text means those amounts.
     */
    public String getTipValues() {
        return tipValues;
    }

    /**
     * Reads the is_tip_at_payment flag, not a location value.
     */
    public boolean isTipLocation() {
        return tipLocation;
    }
}
