/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface: Retrofit builds the
 * implementation at runtime, and each method returns an unexecuted Call that the caller must
 * execute or enqueue. Most methods post the entries of a string map as form-encoded fields and
 * convert the reply into BaseModel. Three methods send multipart parts instead, and the GET
 * methods turn their map into query parameters. The interface holds no state, so each call stands
 * alone, and any order between calls is set by the server-side flow, such as sign-up followed by
 * OTP verification.
 */
package com.mivalio.retrofit2;

import com.mivalio.models.BaseModel;
import com.mivalio.models.jungleworks.DistanceMatrix;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * The base URL comes from whatever Retrofit instance creates this interface. Paths that begin with
 * a slash replace any path segment of that base URL. Paths without one, such as
 * customer_call_masking, are appended to the base URL's own path, so moving the base URL can
 * affect the two groups differently.
 */
public interface ApiInterface {

    // Login Api
    @FormUrlEncoded
    @POST("/vendor_login")
    Call<BaseModel> login(@FieldMap Map<String, String> map);


    /**
     * Takes the same form-encoded map shape as login. It exchanges a stored token for a session
     * instead of sending credentials.
     */
    @FormUrlEncoded
    @POST("/vendor_login_via_access_token")
    Call<BaseModel> loginViaAccessToken(@FieldMap Map<String, String> map);


    // Social Login
    @FormUrlEncoded
    @POST("/social_login")
    Call<BaseModel> socialLogin(@FieldMap Map<String, String> map);

    // SignUp Api
    @FormUrlEncoded
    @POST("/vendor_signup")
    Call<BaseModel> signup(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/add_fav_location")
    Call<BaseModel> addFavLocation(@FieldMap Map<String, String> map);

    /**
     * Has no leading slash, unlike its neighbours, so it resolves relative to the base URL path.
     */
    @FormUrlEncoded
    @POST("customer_call_masking")
    Call<BaseModel> setCustomerMasking(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/get_fav_location")
    Call<BaseModel> getFavLocations(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/cancel_booking")
    Call<BaseModel> cancelBooking(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/delete_fav_location")
    Call<BaseModel> deleteFavLocation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/fetch_app_configuration")
    Call<BaseModel> fetchAppConfig(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/track_agent")
    Call<BaseModel> getTrackingId(@FieldMap Map<String, String> map);

    /**
     * getAllTasks and getJobDetails post to the same endpoint. Only the fields in the map decide
     * whether a list or a single job comes back, and both replies are parsed as BaseModel.
     */
    @FormUrlEncoded
    @POST("/get_order_history")
    Call<BaseModel> getAllTasks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/get_order_history")
    Call<BaseModel> getJobDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/resend_otp")
    Call<BaseModel> resendOTP(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/verify_otp")
    Call<BaseModel> verifyOTP(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/fetchTransactions")
    Call<BaseModel> getWalletTransactions(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/getCustomerWallet")
    Call<BaseModel> getCustomerWallet(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/addMoneyToWallet")
    Call<BaseModel> addMoneyToWallet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/activateWalletViaCustomer")
    Call<BaseModel> activateWallet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/apply_referral")
    Call<BaseModel> refferal(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/get_customer_promos")
    Call<BaseModel> getPromo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/assign_coupon")
    Call<BaseModel> applyPromo(@FieldMap Map<String, String> map);

    /**
     * Retrofit rejects a null key or value in a FieldMap with an IllegalArgumentException before
     * sending, and that holds for every form method here.
     */
    @FormUrlEncoded
    @POST("/vendor_logout")
    Call<BaseModel> logout(@FieldMap Map<String, String> hashMap);

    @FormUrlEncoded
    @POST("/get_bill_breakdown")
    Call<BaseModel> getBillBreakDown(@FieldMap Map<String, String> hashMap);

    @FormUrlEncoded
    @POST("/make_pending_payment")
    Call<BaseModel> makePendingPayment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/send_payment_for_task")
    Call<BaseModel> sendPaymentForTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/rate_task")
    Call<BaseModel> rateTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/delete_merchant_card")
    Call<BaseModel> deleteMerchantCards(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/fetch_merchant_cards")
    Call<BaseModel> fetchMerchantCards(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("/change_phone_number")
    Call<BaseModel> changePhoneNumber(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/verify_phone_number_via_otp")
    Call<BaseModel> verifyPhoneNumberViaOTP(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/fare_estimate")
    Call<BaseModel> fareEstimate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/create_booking")
    Call<BaseModel> createBookingTaxi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/taxi_eta")
    Call<BaseModel> getTaxiCategories(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/submit_vendor_signup_template")
    Call<BaseModel> submitVenderSignupTemplate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/vendor_forgot_password")
    Call<BaseModel> forgotPassword(@FieldMap Map<String, String> map);

    /**
     * The path carries an extra vendor segment, so it is still resolved from the host root.
     */
    @FormUrlEncoded
    @POST("/vendor/work_hour_availability_settings")
    Call<BaseModel> getWorkHourAvailability(@FieldMap Map<String, String> map);

    /**
     * Sends each map entry as a separate multipart part named by its key. The caller must build
     * each RequestBody with its media type, because no converter is applied to these values.
     */
    @Multipart
    @POST("/edit_vendor_profile")
    Call<BaseModel> updateProfile(@PartMap HashMap<String, RequestBody> map);

    @FormUrlEncoded
    @POST("/check_email_exists")
    Call<BaseModel> userExist(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/change_vendor_password")
    Call<BaseModel> changePassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/customer/export_task_pdf")
    Call<BaseModel> exportTaskPdf(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/edit_fav_location")
    Call<BaseModel> editFavLocation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/create_task_via_vendor")
    Call<BaseModel> createTaskViaVendor(@FieldMap Map<String, String> hashMap);

    @FormUrlEncoded
    @POST("/get_service_providers")
    Call<BaseModel> getServiceProviders(@FieldMap Map<String, String> hashMap);

    @FormUrlEncoded
    @POST("/send_email_to_admin")
    Call<BaseModel> sosEmergencyCall(@FieldMap Map<String, String> hashMap);

    /**
     * Uses the same multipart shape as updateProfile. The uploaded file's URL is expected in the
     * BaseModel reply, which is why the method is named as a getter.
     */
    @Multipart
    @POST("/upload_reference_images")
    Call<BaseModel> getImageUrl(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/upload_docs")
    Call<BaseModel> getDocumentUrl(@PartMap HashMap<String, RequestBody> map);

    /**
     * This group of catalogue calls has no leading slash, so these calls are resolved relative to
     * the base URL path.
     */
    @FormUrlEncoded
    @POST("get_app_catalogue")
    Call<BaseModel> getAppCatalogue(@FieldMap Map<String, String> hashMap);

    @FormUrlEncoded
    @POST("get_super_categories")
    Call<BaseModel> getSuperCategories(@FieldMap Map<String, String> hashMap);

    @FormUrlEncoded
    @POST("get_products_for_category")
    Call<BaseModel> getProductCatalogue(@FieldMap Map<String, String> hashMap);


    /**
     * The query values are Objects, which Retrofit turns into strings before adding them to the
     * URL. This allows numbers, such as coordinates, to be passed without formatting them first.
     */
    @GET("/geocode")
    Call<BaseModel> getAddressFromPlaceID(@QueryMap Map<String, Object> map);


    @GET("/search_reverse")
    Call<BaseModel> getAddressFromLatLng(@QueryMap Map<String, Object> map);


    /**
     * This is the only method that parses its reply into DistanceMatrix instead of BaseModel. A
     * change to that response shape affects this call alone.
     */
    @GET("/matrix")
    Call<DistanceMatrix> getJungleMapsMatrixApi(@QueryMap Map<String, Object> map);

    @GET("/directions")
    Call<BaseModel> getJungleMapsDirectionApi(@QueryMap Map<String, Object> map);

    @GET("/distancematrix")
    Call<BaseModel> getJungleMapsDistanceMatrixApi(@QueryMap Map<String, Object> map);

    @GET("/search")
    Call<BaseModel> getAddressFromTextSearch(@QueryMap Map<String, Object> map);

    /**
     * Takes no parameters and sends a bare GET to the path.
     */
    @GET("/requestCountryCodeGeoIP2")
    Call<BaseModel> getCountryCode();


    /**
     * The recurring-task calls are also relative paths. Create, view, delete and exception edits
     * all post form fields to separate endpoints.
     */
    @FormUrlEncoded
    @POST("view_vendor_recurring_tasks")
    Call<BaseModel> viewVendorRecurringTask(@FieldMap Map<String, String> hashMap);

    @FormUrlEncoded
    @POST("delete_vendor_recurring_rule")
    Call<BaseModel> deleteVendorRecurringTask(@FieldMap Map<String, String> hashMap);

    @FormUrlEncoded
    @POST("remove_vendor_recurring_exceptions")
    Call<BaseModel> removeVendorRecurringExceptions(@FieldMap Map<String, String> hashMap);

    @FormUrlEncoded
    @POST("add_vendor_recurring_exceptions")
    Call<BaseModel> addVendorRecurringExceptions(@FieldMap Map<String, String> hashMap);

    @FormUrlEncoded
    @POST("create_vendor_recurring_task")
    Call<BaseModel> createRecurringTaskViaVendor(@FieldMap Map<String, String> hashMap);

    @FormUrlEncoded
    @POST("get_custom_fields_for_template")
    Call<BaseModel> getCustomFieldsForTemplate(@FieldMap Map<String, String> hashMap);

    /**
     * Unlike the map calls above, these two GETs take String values, so callers must format
     * numbers as text themselves.
     */
    @GET("/jungle/get_app_translations")
    Call<BaseModel> getTranslations(@QueryMap Map<String, String> hashMap);

    @GET("/jungle/get_languages")
    Call<BaseModel> getAllLanguages(@QueryMap Map<String, String> hashMap);




}
