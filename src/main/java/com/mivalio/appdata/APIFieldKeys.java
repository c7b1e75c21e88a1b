/*
 * Holds field-name strings as constants, so other code can refer to a key by a Java name instead
 * of repeating the literal. Every field declared in an interface is implicitly public, static and
 * final. These initialisers are string literals, so they are compile-time constants that other
 * classes copy into their own code when compiled. Changing a value therefore needs those classes
 * to be recompiled as well. Keys for item entries sit apart in the nested Item interface.
 */
package com.mivalio.appdata;

/**
 * The interface declares no methods, so implementing it only brings these names into scope
 * unqualified.
 */
public interface APIFieldKeys
{
    String TASK_BODY = "task_body";
    String API_KEY = "api_key";
    String APP_ID = "app_id";
    String APP_ACCESS_TOKEN = "app_access_token";
    String APP_VERSION = "app_version";
    String APP_CODE = "app_code";
    String APP_DEVICE_TYPE = "app_device_type";
    String DEVICE_TOKEN = "device_token";
    String GEOFENCE = "geofence";
    String TIMEZONE = "timezone";
    String USER_ID = "user_id";
    String APPOINTMENTS = "appointments";
    String PICKUPS = "pickups";
    String DELIVERIES = "deliveries";
    String START_DATE = "start_date";
    String END_DATE = "end_date";
    String VENDOR_ID = "vendor_id";
    String LAYOUT_TYPE = "layout_type";
    String REASON = "reason";
    String JOB_PICKUP_EMAIL = "job_pickup_email";
    String JOB_PICKUP_ADDRESS = "job_pickup_address";
    String JOB_PICKUP_LATITUDE = "job_pickup_latitude";
    String JOB_PICKUP_LONGITUDE = "job_pickup_longitude";
    String JOB_PICKUP_NAME = "job_pickup_name";
    String JOB_PICKUP_PHONE = "job_pickup_phone";
    String JOB_PICKUP_DATETIME = "job_pickup_datetime";
    String JOB_CAPACITY = "job_capacity";
    String JOB_DESCRIPTION_FIELD = "job_description";
    String CLIENT_EMAIL = "client_email";
    String FORM_ID = "form_id";
    String CUSTOM_FIELD_TEMPLATE = "custom_field_template";
    String PICKUP_CUSTOM_FIELD_TEMPLATE = "pickup_custom_field_template";
    String META_DATA = "meta_data";
    String PICKUP_META_DATA = "pickup_meta_data";
    String TEMPLATE_NAME = "template_name";
    String AUTO_ASSIGNMENT = "auto_assignment";
    String HAS_PICKUP = "has_pickup";
    String NO_OF_AGENTS = "no_of_agents";
    String JOB_DELIVERY_DATETIME = "job_delivery_datetime";
    String VERTICAL = "vertical";
    String TAGS = "tags";
    String CURRENT_PASSWORD = "current_password";
    String NEW_PASSWORD = "new_password";
    String REQ_FROM_APP = "from_app";
    String ACCESS_TOKEN = "access_token";
    String DOMAIN_NAME = "domain_name";

    String GOOGLE_URL = "google_url";
    String PLACES_API = "places_api";

    String RECURRING_ID = "recurring_id";
    String CARRY_FORWARD = "carry_forward";
    String OCCURENCES = "occurences";
    /**
     * Unlike every other key here, this value is camelCase rather than underscore-separated. Any
     * comparison against it is exact and case-sensitive, so it must keep this exact spelling.
     */
    String START_ON = "startOn";
    String CYCLE = "cycle";
    String CYCLE_DEF = "cycle_def";
    String EXCEPTIONS = "exceptions";

    /**
     * Several keys in this group repeat values of unprefixed constants above: REQ_HAS_PICKUP,
     * REQ_TEMPLATE_NAME, REQ_APPOINTMENTS, REQ_PICKUPS and REQ_DELIVERIES. Both names of each pair
     * match the same string, but editing one leaves the other unchanged.
     */
    String REQ_CLIENT_ID = "client_id";
    String REQ_FLEET_ID = "fleet_id";
    String REQ_HAS_DELIVERY = "has_delivery";
    String REQ_HAS_PICKUP = "has_pickup";
    String REQ_JOB_ID = "job_id";
    String REQ_EMAIL = "email";
    String REQ_NAME = "name";
    String REQ_PHONE = "phone";
    String REQ_ADDRESS = "address";
    String REQ_TIME = "time";
    String REQ_LATITUDE = "latitude";
    String REQ_LONGITUDE = "longitude";
    String REQ_OPTIONS = "options";
    String REQ_PICKUPS = "pickups";
    String REQ_DELIVERIES = "deliveries";
    String REQ_OFFERING = "offering";
    String REQ_APP_TYPE = "app_type";
    String REQ_TEMPLATE_NAME = "template_name";
    String REQ_TEMPLATE_DATA = "template_data";
    String REQ_REF_IMAGES = "ref_images";
    String REQ_APPOINTMENTS = "appointments";
    String REQ_IS_MULTIPLE_TASKS = "is_multiple_tasks";
    String REQ_START_TIME = "start_time";
    String REQ_END_TIME = "end_time";
    String REQ_LANGUAGE = "lang";
    String REQ_SIGNATURE = "signature";

    String IS_TOLL_REQUIRED = "is_toll_required";
    String PAYMENT_METHOD = "payment_method";
    String GATEWAY_RESPONSE = "gateway_response";

    /**
     * A nested interface is implicitly public and static, so its constants are reached as
     * APIFieldKeys.Item.REQ_DATA. Names declared here do not clash with the outer constants.
     */
    interface Item {
        String REQ_DATA = "data";
        String REQ_LABEL = "label";
        String REQ_VALUE = "value";
        String REQ_DISPLAY_NAME = "display_name";
        String REQ_DATA_TYPE = "data_type";
        String REQ_APP_SIDE = "app_side";
        String REQ_INPUT = "input";
        String REQ_TEMPLATE_ID = "template_id";
        String REQ_DROPDOWN = "dropdown";
        String REQ_REQUIRED = "required";
    }
}
