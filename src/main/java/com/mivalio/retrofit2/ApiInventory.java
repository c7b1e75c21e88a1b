/*
 * Holds endpoint path strings as named constants, so other code can refer to each path by name
 * instead of repeating the literal. The interface has no methods and only groups values, split by
 * comment headers into loose groups such as the map-related paths.
 */
package com.mivalio.retrofit2;

/**
 * Every interface field is implicitly public, static and final, and each one here is a
 * compile-time constant. Its value is therefore copied into any class that reads it, so changing a
 * path means recompiling those callers, not only this file.
 */
public interface ApiInventory {

    /**
     * Most paths start with a slash. When a path like this is resolved as a relative reference
     * against a base URL, the leading slash drops the base path and keeps only the scheme and
     * host.
     */
    String UPLOAD_REFERENCE_IMAGES = "/upload_reference_images";
    String SOS_API_DETAILS = "/send_email_to_admin";
    String APPLY_PROMO = "/assign_coupon";
    String GET_CUSTOMER_PROMOS = "/get_customer_promos";
    String GET_FAV_LOCATIONS = "/get_fav_location";
    String ADD_FAV_LOCATION = "/add_fav_location";
    String DELETE_FAV_LOCATIONS = "/delete_fav_location";
    String EDIT_FAV_LOCATION = "/edit_fav_location";

    // JUNGLE MAPS API
    String JUNGLE_PLACE_GEOCODE = "/geocode";
    String JUNGLE_PLACE_ADDRESS = "/search_reverse";
    String JUNGLE_MAPS_DIRECTION_API = "/directions";
    String JUNGLE_MAPS_DISTANCEMATRIX_API = "/distancematrix";
    String JUNGLE_MAPS_MATRIX_API = "/matrix";
    String JUNGLE_MAPS_TEXT_SEARCH = "/search";

    String TRACK_AGENT = "/track_agent";
    /**
     * This value has no leading slash. Against a base whose path is /api/, it resolves to
     * /api/get_custom_fields_for_template, while the track agent path above resolves to
     * /track_agent.
     */
    String GET_CUSTOM_FIELDS_FOR_TEMPLATE = "get_custom_fields_for_template";
    String CREATE_TASK_VIA_VENDOR = "/create_task_via_vendor";
    String CREATE_RECURRING_TASK_VIA_VENDOR = "create_vendor_recurring_task";
    String GET_PRODUCTS_FOR_CATEGORY = "get_products_for_category";
    String ADD_MONEY_TO_WALLET = "/addMoneyToWallet";
    String GET_CUSTOMER_WALLET = "/getCustomerWallet";
    String FETCH_TRANSACTION = "/fetchTransactions";
    String GET_APP_CATALOGUE = "get_app_catalogue";
    String EXPORT_TASK_PDF = "/customer/export_task_pdf";
    String VENDOR_TASK_HISTORY = "/get_order_history";
    String VIEW_VENDOR_RECURRING_TASkS = "view_vendor_recurring_tasks";
    String ADD_VENDOR_RECURRING_EXCEPTIONS = "add_vendor_recurring_exceptions";
    String REMOVE_VENDOR_RECURRING_EXCEPTIONS = "remove_vendor_recurring_exceptions";
    String DELETE_VENDOR_RECURRING_RULE = "delete_vendor_recurring_rule";

    String ADD_CARDS_VIEW = "add_cards_view";
    String SOCIAL_LOGIN = "/social_login";
    /**
     * The extra segment is part of the value itself, and with the leading slash it starts at the
     * host root.
     */
    String GET_ALL_LANG = "/jungle/get_languages";
    String GET_APP_TRANSLATIONS = "/jungle/get_app_translations";
    String GET_COUNTRY_CODE = "/requestCountryCodeGeoIP2";
    String USER_EXIST = "/check_email_exists";
    String VERIFY_PHONE = "/verify_phone_number_via_otp";
    String CHANGE_NUMBER = "/change_phone_number";
    String RESEND_OTP = "/resend_otp";
    String VERIFY_OTP = "/verify_otp";
    String WORK_HOUR_AVAILABILITY = "/vendor/work_hour_availability_settings";
    String TAXI_ETA = "/taxi_eta";
    String GET_SUPER_CATEGORIES = "get_super_categories";
    /**
     * This value has two segments and no leading slash, so under relative resolution both segments
     * are placed after the base path's last slash.
     */
    String GET_GOOGLE_API_DATA = "google_maps/get_data";
    String FARE_ESTIMATE = "/fare_estimate";
    String GET_SERVICE_PROVIDERS = "/get_service_providers";
    String CUSTOMER_CALL_MASKING = "customer_call_masking";
    String REFERRAL = "/apply_referral";
    String VENDOR_LOGIN = "/vendor_login";
    String VENDOR_SIGNUP = "/vendor_signup";
    String SUBMIT_VENDER_SIGNUP_TEMPLATE = "/submit_vendor_signup_template";
    String VENDOR_FORGOT_PASSWORD = "/vendor_forgot_password";
    String VENDOR_LOGIN_VIA_ACCESS_TOKEN = "/vendor_login_via_access_token";
    String VENDOR_CHANGE_PASSWORD = "/change_vendor_password";
    String VENDOR_UPDATE_PROFILE = "/edit_vendor_profile";
    String VENDOR_LOGOUT = "/vendor_logout";
    String BILL_BREAKDOWN = "/get_bill_breakdown";
    String CREATE_BOOKING = "/create_booking";
    String SEND_PAYMENT_FOR_TASK = "/send_payment_for_task";
    String RATE_TASK = "/rate_task";
    String CANCEL_BOOKING = "/cancel_booking";

    String ACTIVATE_WALLET = "/activateWalletViaCustomer";

    //  Fetch App Configuration API.
    String FETCH_APP_CONFIGURATION = "/fetch_app_configuration";

    // Delete Merchant card API.
    String DELETE_MERCHANT_CARDS = "/delete_merchant_card";

    // Fetch Merchant cards API.
    String FETCH_MERCHANT_CARDS = "/fetch_merchant_cards";

    // Upload reference documents API.
    String UPLOAD_REFERENCE_DOCUMENTS = "/upload_docs";

    // Make pending Payment API
    String MAKE_PENDING_PAYMENT = "/make_pending_payment";

}
