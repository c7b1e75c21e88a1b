/*
 * Runs the checkout screen, where a customer picks a payment method, an optional tip and promo,
 * and then confirms a vendor task, a recurring task, a taxi booking or a payment of pending dues.
 * Intent extras supply the request maps, userData and the cost data. onCreate binds the views and
 * then starts the promo, bill-breakdown (outside taxi mode) and payment-method requests, whose
 * callbacks fill the lists and the bill rows. Tip taps, promo codes and drop-location picks feed
 * back into getBillBreakdowns or fareEstimate, and these refreshes rewrite promo, discount, tip,
 * fare and payment labels inside the JSON held in hashMapTask or hashMapTaxiTask. Tapping the
 * amount button dispatches to one of four confirm-then-submit flows. A gateway-authentication
 * error reopens a web view, and a successful result clicks the same button again with
 * isStripeAuthRequired set, so the confirmation dialog is skipped.
 */
package com.mivalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivalio.R;
import com.mivalio.adapters.PaymentListAdapter;
import com.mivalio.adapters.PromosAdapter;
import com.mivalio.appdata.APIFieldKeys;
import com.mivalio.appdata.AppConfig;
import com.mivalio.appdata.Codes;
import com.mivalio.appdata.Config;
import com.mivalio.appdata.Constants;
import com.mivalio.appdata.Dependencies;
import com.mivalio.appdata.Keys;
import com.mivalio.appdata.Restring;
import com.mivalio.dialog.AlertDialog;
import com.mivalio.dialog.OptionsDialog;
import com.mivalio.models.BaseModel;
import com.mivalio.models.SendPaymentTask.SendPaymentForTask;
import com.mivalio.models.applyPromo.ApplyPromo;
import com.mivalio.models.billbreakdown.BillBreakDowns;
import com.mivalio.models.billbreakdown.Data;
import com.mivalio.models.createBookingData.CreateBookingResponse;
import com.mivalio.models.paymentMethodData.Datum;
import com.mivalio.models.paymentMethodData.PaymentMethods;
import com.mivalio.models.repeatTask.RepeatTaskModel;
import com.mivalio.models.userdata.Category;
import com.mivalio.models.userdata.JobDetails;
import com.mivalio.models.userdata.Promos;
import com.mivalio.models.userdata.UserData;
import com.mivalio.models.userdata.UserOptions;
import com.mivalio.models.userdata.VendorPromos;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.CommonParams;
import com.mivalio.retrofit2.ResponseResolver;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.structure.BaseActivity;
import com.mivalio.utility.CommonAPIUtils;
import com.mivalio.utility.DateUtils;
import com.mivalio.utility.Log;
import com.mivalio.utility.TextViewStrikeThrough;
import com.mivalio.utility.Transition;
import com.mivalio.utility.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Acts as its own click listener: initializeData registers the back button, the add-card entry,
 * the amount button, the bill header, the promo views and the four tip buttons with it.
 */
public class MakePaymentActivity extends BaseActivity
        implements View.OnClickListener, Keys.Extras, APIFieldKeys, Keys.MetaDataKeys {

    /**
     * tvAmountPrice is also the submit button; its text becomes Book, Pay plus an amount, or the
     * continue-for-free label. ivAddPaymentOptions is a TextView that opens the add-card web view.
     * tvNoPaymentCardFound ends up visible exactly when the payment list is empty.
     */
    private TextView tvAmountPrice, ivAddPaymentOptions, tvNoPaymentCardFound;
    private UserData userData;
    /**
     * Address of the add-card page, assembled once in getBundleExtras and handed to
     * WebViewActivity under request code 517.
     */
    private String addPaymentURL;
    /**
     * Amount sent as "amount" to the bill-breakdown API. In pending mode it is the vendor's
     * pending amount; for non-taxi tasks it is the per-task cost from sendPayment. setData does
     * not assign it for taxi bookings outside pending mode.
     */
    private double amount;
    /**
     * Rows of the payment list: server rows first, then cash and wallet rows built from form
     * settings. adapterPos indexes into this list, and fetchMerchantCards replaces the whole list
     * on each fetch.
     */
    private List<Datum> paymentList;
    private PaymentListAdapter mAdapter;
    /**
     * selectedCardId lets setPaymentAdapter restore a chosen card after the list is rebuilt; while
     * it is null, the last row is preselected. dropAddress comes from the drop-location picker and
     * switches the taxi header to an estimate. currentFleetId comes from the "fleet_id" extra and
     * is copied into the requests when present.
     */
    private String selectedCardId, dropAddress, currentFleetId;
    /**
     * adapterPos is the chosen row in paymentList. It stays null until a row is picked or
     * auto-selected, and adding a card resets it. benefitType is the promo benefit type last sent
     * to the bill-breakdown API, kept so that tip changes resend the same promo.
     */
    private Integer adapterPos, benefitType;
    /**
     * Payment-method value from the "VALUE_PAYMENT" extra, 0 when absent. When it equals the cash
     * value, fetchMerchantCards skips the server and the add-card entry is hidden. Otherwise it is
     * sent as payment_method when fetching cards, and it is also written into the taxi pickup
     * metadata.
     */
    private long valueEnabledPayment;
    /**
     * isCardSelected gates the amount button together with adapterPos. isStripeAuthRequired
     * becomes true after a successful gateway-authentication result and makes the confirm flows
     * submit without their dialog. dropLocationAddedFromPayment marks a drop picked on this
     * screen, which triggers an analytics event after a taxi booking.
     */
    private boolean hitFetchMerchantCard = false, dropLocationAddedFromPayment, isCardSelected,
            isStripeAuthRequired, isScheduledBooking = false, isPendingPayment = false;

    private RecyclerView rvPaymentCardList, promosRV;
    /**
     * Cost data for the booking, from the "send_payment" extra: per-task cost, currency, toll
     * taxes and fare limits. A successful fareEstimate replaces it.
     */
    private SendPaymentForTask sendPayment;
    /**
     * Request bodies carried in from earlier screens and edited in place here. hashMapTask is for
     * a vendor task or recurring task, hashMapFareEstimate for fare estimation, and
     * hashMapTaxiTask for a taxi booking. Which of them are non-null depends on the extras the
     * caller set.
     */
    private HashMap<String, String> hashMapTask, hashMapFareEstimate, hashMapTaxiTask;
    private Category categoryDetail;
    private BillBreakDowns billBreakDown;
    /**
     * Boxed so that null can mean unset: onBackPressed returns a drop location only when the
     * address and both coordinates are non-null. promoValue is the promo value last passed to
     * getBillBreakdowns.
     */
    private Double dropLatitude, dropLongitude, promoValue;
    private LinearLayout llPromoCodeView, llPromoChild, llAddTipView;
    /**
     * Four tip presets split from the configured tip string. The first keeps a leading "[" and the
     * last a trailing "]"; the readers strip these before parsing.
     */
    private List<String> tipDefaultValues;
    private TextView tvTip1, tvTip2, tvTip3, tvTipOther, tvBillAction, tvTotal, tvBillHeader,
            tvSubTotal, tvTip, tvVat, tvDiscount, tvCreditUsed, tvServiceTax, tvTollCharge, tvTollChargeVal;
    /**
     * At most one of these is true after a tip tap, because each tip handler clears the other
     * three before selecting its own button.
     */
    private boolean isTip1Selected, isTip2Selected, isTip3Selected, isTipOtherSelected;
    /**
     * Payable amount from the first bill-breakdown response, used as the baseline for the
     * struck-out price.
     */
    private double initialAmount;
    private TextViewStrikeThrough tvInitialAmount;
    private LinearLayout llBillChild;
    private RelativeLayout rlBillHeader, rlVat, rlTip, rlDiscount, rlCreditUsed, rlServiceTax, rlTollCharge;
    /**
     * selectedPromoCode is written into the "promoUsed" custom fields. paybleAmount keeps the
     * button text as it was before the free-task relabel.
     */
    private String selectedPromoCode, paybleAmount;
    private TextView serviceTaxTextTV, vatTextTV;
    private EditText etSelectedPromoCode;
    private List<Promos> promoList = new ArrayList<>();
    private PromosAdapter promosAdapter;
    /**
     * IDs of the applied promo. Which of access_id and promo_id the requests carry depends on
     * which of these are non-null; when both are null, the keys are removed.
     */
    private Integer promoID, accessID;
    /**
     * tip is the current tip: a currency amount when the tip type is 0, a percent otherwise. In
     * amount mode each bill response replaces it with the server's tip. selectedTipPercent holds
     * the value as picked, and getSelectedTip sends it for non-amount tip types.
     */
    private double tip = 0, selectedTipPercent = 0;
    /**
     * setInitialAmount is a one-shot flag that setInitialAmountCrosed clears after capturing
     * initialAmount. isRepeatTask comes from the "is_repeat_task" extra and routes the amount
     * button to recurring-task creation.
     */
    private boolean setInitialAmount = true, isRepeatTask = false;
    private RepeatTaskModel repeatTaskModel;
    /**
     * Discount from the latest bill breakdown or fare estimate, kept as text and written into the
     * "discount" custom fields outside taxi mode.
     */
    private String availableDiscount;
    /**
     * Query parameters parsed from the gateway-authentication return URL. stripeAuthData is their
     * JSON text; once it is non-empty, pending payments send gateway_response.
     */
    private HashMap<String, String> gatewayResponseParams;
    private String stripeAuthData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_payment);
        mActivity = this;
        // Extras are read first because setUI, inside initializeData, reads isPendingPayment, and
        // setData reads userData and sendPayment.
        getBundleExtras();
        initializeData();
        // setData needs the bound views, and it sets amount, which the bill-breakdown request
        // below sends.
        setData();
        getPromo();
        // Tip presets are labelled after initializeData has bound the tip buttons and the tip row
        // they may hide.
        setTipDefaultValues();

        // Taxi mode has no bill breakdown; its price is the fare range in sendPayment. This first
        // request passes null promo arguments, so no promo is applied yet.
        if (!Utils.isTaxiApp())
            getBillBreakdowns(null, null, null);
        hippoNotificationHandle();

        // Its callback can call updateHashMapPaymentMethod, which reads paymentList and the
        // request maps set up above.
        fetchMerchantCards();
    }

    /**
     * Unpacks the intent. The fare-estimate and taxi maps use string keys, the vendor-task map is
     * keyed by CheckOutActivity's class name, and userData is keyed by UserData's class name.
     * Missing keys leave fields null or false.
     */
    private void getBundleExtras() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            hashMapFareEstimate = (HashMap<String, String>) bundle.getSerializable("fare_estimate_builder");
            hashMapTaxiTask = (HashMap<String, String>) bundle.getSerializable("create_task_builder");
            hashMapTask = (HashMap<String, String>) bundle.getSerializable(CheckOutActivity.class.getName());
            categoryDetail = (Category) bundle.getSerializable("categoryDetail");
            isScheduledBooking = bundle.getBoolean("is_scheduled_booking", false);
            sendPayment = bundle.getParcelable("send_payment");
            currentFleetId = getIntent().getStringExtra("fleet_id");
            valueEnabledPayment = getIntent().getLongExtra("VALUE_PAYMENT", 0);
            userData = (UserData) bundle.getSerializable(UserData.class.getName());
            isPendingPayment = getIntent().getBooleanExtra("is_pending_payment", false);
        }

        // Built from the server URL, access token, device type and the vendor email in userData,
        // so userData has to be present in the extras.
        addPaymentURL = Config.getServerUrl(mActivity) + "add_cards_view?access_token="
                + Dependencies.getAccessToken(mActivity) + "&app_device_type=" + Dependencies.getDeviceType(this)
                + "&client_email=" + userData.getData().getVendorDetails().getEmail();

        // Repeat-task extras are read after the URL is built. getRecurringTaskMap consumes
        // repeatTaskModel when isRepeatTask is true.
        isRepeatTask = bundle.getBoolean("is_repeat_task", false);
        repeatTaskModel = bundle.getParcelable("repeat_task_model");
    }

    /**
     * Pending payment hides the back button and the promo section, and onBackPressed ignores back
     * in that mode too. Otherwise the promo section follows the promo-required config.
     */
    private void setUI() {
        if (isPendingPayment) {
            findViewById(com.ode.customer.R.id.ibBack).setVisibility(View.GONE);
            llPromoCodeView.setVisibility(View.GONE);
        } else {
            findViewById(com.ode.customer.R.id.ibBack).setVisibility(View.VISIBLE);
            llPromoCodeView.setVisibility(AppConfig.getConfig(mActivity).getIsPromoRequired() ? View.VISIBLE : View.GONE);
        }

        findViewById(R.id.header_option).setVisibility(View.GONE);

        // Tip-row visibility is set here only when tips are required, and the tip-location config
        // then decides it. When tips are not required, the layout's own visibility stands, and
        // setTipDefaultValues may still hide the row.
        if(AppConfig.isTipRequired(mActivity)) {
            if(AppConfig.isTipLocation(mActivity)){
                llAddTipView.setVisibility(View.VISIBLE);
            } else {
                llAddTipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Method to show the initial amount crossed out when the payable amount drops below it
     */
    private void setInitialAmountCrosed(BillBreakDowns billBreakDowns) {
        // The first call captures the baseline. Example: the first payable amount is 100 and a
        // promo later makes it 80. Since 100 > 80, the strikethrough shows 100.0 while the bill
        // detail is collapsed, and it hides while the detail is expanded.
        if (setInitialAmount) {
            initialAmount = billBreakDowns.getData().getPaybleAmount();
            setInitialAmount = false;
        }
        // A payable amount equal to or above the baseline hides the strikethrough.
        if (initialAmount > billBreakDowns.getData().getPaybleAmount()) {
            if (llBillChild.getVisibility() == View.VISIBLE) {
                tvInitialAmount.setVisibility(View.GONE);
            } else {
                tvInitialAmount.setVisibility(View.VISIBLE);
            }
            // Uses one decimal place, unlike the two-decimal amounts in the bill rows.
            tvInitialAmount.setText(Utils.getCurrencyCode() + String.format("%.1f", initialAmount));
        } else
            tvInitialAmount.setVisibility(View.GONE);
    }

    /**
     * Method to set default tip values
     */
    private void setTipDefaultValues() {
        // Example: the config "[5,10,15,20]" splits into "[5", "10", "15" and "20]". After the
        // brackets are stripped, tip type 0 labels the buttons with the currency code plus 5.0,
        // 10.0, 15.0 and 20.0, and type 1 labels them 5.0%, 10.0%, 15.0% and 20.0%. Other tip
        // types leave the layout labels as they are.
        if (AppConfig.getTipValues(this) != null) {
            tipDefaultValues = Arrays.asList(AppConfig.getTipValues(this).split(","));
            // A config that does not split into exactly four parts hides the tip row, and so does
            // a null config below.
            if (tipDefaultValues.size() == 4) {
                if (AppConfig.getTipType(mActivity) == 0) {
                    tvTip1.setText(Utils.getCurrencyCode() + Double.parseDouble(tipDefaultValues.get(0).replace("[", "")));
                    tvTip2.setText(Utils.getCurrencyCode() + Double.parseDouble(tipDefaultValues.get(1)));
                    tvTip3.setText(Utils.getCurrencyCode() + Double.parseDouble(tipDefaultValues.get(2)));
                    tvTipOther.setText(Utils.getCurrencyCode() + Double.parseDouble(tipDefaultValues.get(3).replace("]", "")));
                    // Logs which tip mode the screen is showing.
                    Bundle params = new Bundle();
                    params.putString("item_id", "tip_type_amount");
                    Dependencies.mFirebaseAnalytics.logEvent("tip_type_amount", params);
                } else if (AppConfig.getTipType(mActivity) == 1) {
                    tvTip1.setText(Double.parseDouble(tipDefaultValues.get(0).replace("[", "")) + "%");
                    tvTip2.setText(Double.parseDouble(tipDefaultValues.get(1)) + "%");
                    tvTip3.setText(Double.parseDouble(tipDefaultValues.get(2)) + "%");
                    tvTipOther.setText(Double.parseDouble(tipDefaultValues.get(3).replace("]", "")) + "%");
                    Bundle params = new Bundle();
                    params.putString("item_id", "tip_type_percentage");
                    Dependencies.mFirebaseAnalytics.logEvent("tip_type_percentage", params);
                }
            } else {
                llAddTipView.setVisibility(View.GONE);
            }
        } else {
            llAddTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Method to set benefit type and promo value to hashmap
     */
    public void setBenefitTypePromoValueToHashmapFareEstimate(Integer benefitType, Double promoValue, String promoCode) {
        // Public entry point for applying a promo to the taxi fare estimate. Values are stored as
        // text, so a null promoValue or benefitType becomes the string "null". The custom fields
        // are refreshed with the new code. The estimate is re-requested only when sendPayment
        // exists, and pickup metadata is not rebuilt.
        hashMapFareEstimate.put("promo_value", "" + promoValue);
        hashMapFareEstimate.put("benefit_type", "" + benefitType);
        selectedPromoCode = promoCode;
        updateHashMapPromoCode();
        if (sendPayment != null)
            fareEstimate(false);
    }

    /**
     * Method to set promo id and access id
     */
    public void setPromoIDnAccessID(Integer accessID, Integer promoID) {
        // Stores the ids, re-renders the bill action text and redraws the promo list.
        // promosAdapter is created in getPromo's callbacks, so this expects that request to have
        // finished.
        this.accessID = accessID;
        this.promoID = promoID;
        setActionTexts();
        promosAdapter.notifyDataSetChanged();
    }

    /**
     * Method to set tip
     */
    public void notifyTip(double tip) {
        // Handles a manually entered tip. Both tip and selectedTipPercent take the value, and the
        // Other button shows it in currency or percent form and becomes the only selected preset.
        this.tip = tip;
        this.selectedTipPercent = tip;
        if(AppConfig.getTipType(mActivity) == 0){
            tvTipOther.setText(Utils.getCurrencyCode()  + tip);
        }else if(AppConfig.getTipType(mActivity) == 1){
            tvTipOther.setText(tip +"%");
        }
        unSelectTip1();
        unSelectTip2();
        unSelectTip3();
        selectTipOther();

        // Outside taxi mode the bill is re-priced with the current promo. In taxi mode the tip is
        // only stored, and a zero tip writes nothing to the taxi map.
        if (!Utils.isTaxiApp()) {
            getBillBreakdowns(benefitType, promoValue, selectedPromoCode);
        }
        if(Utils.isTaxiApp() && tip != 0) {
            hashMapTaxiTask.put("tip_amount", tip + "");
            hashMapTaxiTask.put("tip_type", AppConfig.getTipType(mActivity) + "");
        }
        // Pushes the new tip into the "tipGiven" custom fields.
        updateHashMapPromoCode();

        Bundle params = new Bundle();
        params.putString("item_id", "tip_applied_payment");
        Dependencies.mFirebaseAnalytics.logEvent("tip_applied_payment", params);
    }

    /**
     * Method to get bill breakdowns from API
     */
    public void getBillBreakdowns(Integer benefitType, Double promoValue, String promoCode) {
        // Saves the promo arguments in fields first, so later tip taps resend the same promo. The
        // request carries the tokens, user, form, amount and promo, plus optional toll, job
        // location and tip.
        selectedPromoCode = promoCode;
        this.benefitType = benefitType;
        this.promoValue = promoValue;
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("access_token", Dependencies.getAccessToken(this))
                .add("device_token", Dependencies.getDeviceToken(this))
                .add("app_version", Dependencies.getAppVersionCode(this))
                .add("app_device_type", Dependencies.getDeviceType(this))
                .add("benefit_type", this.benefitType)
                .add("promo_value", this.promoValue)
                .add("user_id", userData.getData().getVendorDetails().getUserId())
                .add("amount", amount)
                .add("app_access_token", userData.getData().getAppAccessToken())
                .add("form_id", userData.getData().getFormSettings().get(0).getFormId());
        // Toll is sent only when tolls are enabled, sendPayment has a non-empty toll list and the
        // sum is non-zero. Example: tolls of 2.5 and 1.5 give toll_charge 4.0.
        if (AppConfig.getConfig(this).isTollEnabled() && sendPayment != null && !Utils.isEmpty(sendPayment.getData().getTollTaxes())) {
            Double totolCharge = getTollSum();
            if (totolCharge != 0.0)
                builder.add("toll_charge", totolCharge);
        }

        // Job latitude and longitude are added only when stored job details exist.
        if (Dependencies.getJobDetails(this) != null) {
            JobDetails jobDetails = Dependencies.getJobDetails(this);
            builder.add("latitude", jobDetails.getLatitude());
            builder.add("longitude", jobDetails.getLongitude());
        }

        // A zero tip omits both tip fields. For tip type 0 the amount is sent; for other types the
        // picked percent is sent, as chosen by getSelectedTip.
        if (getSelectedTip() != 0.0) {
            builder.add("tip_amount", getSelectedTip()).add("tip_type", AppConfig.getTipType(mActivity));
        }

        RestClient.getApiInterface(this).getBillBreakDown(builder.build().getMap())
                .enqueue(getBillBreakdownResolver());
    }

    /**
     * Builds the callback for bill-breakdown responses; each call to getBillBreakdowns gets a
     * fresh one.
     */
    private ResponseResolver<BaseModel> getBillBreakdownResolver() {
        return new ResponseResolver<BaseModel>(mActivity, true, false) {
            @Override
            public void success(BaseModel baseModel) {
                BillBreakDowns billBreakdown = new BillBreakDowns();

                try {
                    billBreakdown.setData(baseModel.toResponseModel(Data.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Kept as text for the "discount" custom fields.
                availableDiscount = String.valueOf(billBreakdown.getData().getDiscount());
                billBreakDown = billBreakdown;

                // In amount mode the server's tip replaces the local one, so "tipGiven" matches
                // the bill. In percent mode tip keeps the chosen percent.
                if (AppConfig.getTipType(mActivity) == 0) {
                    tip = billBreakdown.getData().getTip();
                }
                if (Utils.isTaxiApp())
                    tvAmountPrice.setText(Restring.getString(MakePaymentActivity.this, R.string.book));
                else {
                    // Pending payments show the actual amount; other tasks show the payable amount
                    // after discount and credit.
                    if (isPendingPayment) {
                        tvAmountPrice.setText(Restring.getString(MakePaymentActivity.this, R.string.pay)
                                + " " + Utils.getCurrencyCode() + Utils.convertToTwoDecimal(billBreakDown.getData().getActualAmount()));
                    } else {
                        tvAmountPrice.setText(Restring.getString(MakePaymentActivity.this, R.string.pay) + " "
                                + Utils.getCurrencyCode() + Utils.convertToTwoDecimal(billBreakdown.getData().getPaybleAmount()));
                    }
                    setInitialAmountCrosed(billBreakdown);
                }

                // Captured before the free-task relabel, so it keeps the Pay text even when the
                // button then reads continue-for-free.
                paybleAmount = tvAmountPrice.getText().toString();

                //FREE TASK
                if (billBreakdown.getData().getPaybleAmount() == 0) {
                    // An exact zero payable amount only relabels the button; tapping it runs the
                    // same submit flow.
                    tvAmountPrice.setText(Restring.getString(MakePaymentActivity.this, R.string.continue_for_free));
                }

                // setBillBreakDowns runs setActionTexts, which reads llBillChild's visibility
                // before the next lines expand it.
                setBillBreakDowns();

                Bundle params = new Bundle();
                params.putString("item_id", "api_success");
                Dependencies.mFirebaseAnalytics.logEvent("api_success", params);
                // Each successful response leaves the bill detail expanded.
                llBillChild.setVisibility(View.VISIBLE);
                // Rewrites discount, tip and totals in the custom fields from this response.
                updateHashMapPromoCode();
            }

            @Override
            public void failure(APIError error) {
                // A 400 carrying the backend's no-data message is silent. Other failures show
                // their message in a dialog, and both cases log api_failure.
                if (!(error.getStatusCode() == 400
                        && error.getMessage().equalsIgnoreCase(Restring.getString(MakePaymentActivity.this, R.string.no_data_found_backend_message)))) {
                    new AlertDialog.Builder(mActivity).message(error.getMessage()).build().show();
                }

                Bundle params = new Bundle();
                params.putString("item_id", "api_failure");
                Dependencies.mFirebaseAnalytics.logEvent("api_failure", params);
            }
        };
    }

    /**
     * Fills the bill rows from billBreakDown. Tax labels get a percent suffix, so a default
     * service-tax rate of 5 reads as the label followed by "5%". Rows with a zero value are
     * hidden, and credit and discount are prefixed with "- ". Pending payments hide tax and VAT
     * and total the actual amount.
     */
    private void setBillBreakDowns() {
        serviceTaxTextTV.setText(String.format("%s%s%%", Restring.getString(MakePaymentActivity.this, R.string.service_tax), billBreakDown.getData().getDefaultServiceTax()));
        vatTextTV.setText(String.format("%s%s%%", Restring.getString(MakePaymentActivity.this, R.string.vat), billBreakDown.getData().getDefaultVatPercentage()));
        tvServiceTax.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getServiceTax())));
        tvVat.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getVat())));
        tvTip.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getTip())));
        tvSubTotal.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getActualAmount())));
        if (isPendingPayment) {
            tvTotal.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getActualAmount())));
        } else {
            tvTotal.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getPaybleAmount())));
        }

        // Outside taxi mode, setActionTexts below clears this text when the detail is expanded, so
        // it stays visible only while the bill is collapsed.
        if (isPendingPayment) {
            tvBillAction.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getActualAmount())));
        } else {
            tvBillAction.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getPaybleAmount())));
        }
        tvTollCharge.setText(Restring.getString(MakePaymentActivity.this, R.string.toll_charge));

        if (billBreakDown.getData().getCreditUsed() == 0) {
            rlCreditUsed.setVisibility(View.GONE);
        } else {
            rlCreditUsed.setVisibility(View.VISIBLE);
            tvCreditUsed.setText(String.format("- %s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getCreditUsed())));
        }

        if (billBreakDown.getData().getDiscount() == 0) {
            rlDiscount.setVisibility(View.GONE);
        } else {
            rlDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(String.format("- %s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getDiscount())));
        }

        if (isPendingPayment) {
            rlServiceTax.setVisibility(View.GONE);
        } else {
            rlServiceTax.setVisibility(billBreakDown.getData().getServiceTax() == 0 ? View.GONE : View.VISIBLE);
        }

        if (isPendingPayment) {
            rlVat.setVisibility(View.GONE);
        } else {
            rlVat.setVisibility(billBreakDown.getData().getVat() == 0 ? View.GONE : View.VISIBLE);
        }

        rlTip.setVisibility(billBreakDown.getData().getTip() == 0 ? View.GONE : View.VISIBLE);
        if (!Utils.isTaxiApp())
            setActionTexts();

        // Makes the toll row visible when the toll sum is non-zero; this method does not hide it.
        if (AppConfig.getConfig(this).isTollEnabled() && sendPayment != null && !Utils.isEmpty(sendPayment.getData().getTollTaxes())) {
            Double totolCharge = getTollSum();
            if (totolCharge != 0.0) {
                rlTollCharge.setVisibility(View.VISIBLE);
                tvTollChargeVal.setText(String.format("%s%s", Utils.getCurrencyCode(),
                       Utils.convertToTwoDecimal(totolCharge)));
            }
        }
    }

    /**
     * Binds views, sets localized texts through Restring and registers click targets. The other
     * methods assume these fields are already bound.
     */
    private void initializeData() {
        rvPaymentCardList = findViewById(R.id.rvPaymentCardList);
        tvAmountPrice = findViewById(R.id.tvAmountPrice);

        tvTip1 = findViewById(com.ode.customer.R.id.tvTip1);
        tvTip2 = findViewById(com.ode.customer.R.id.tvTip2);
        tvTip3 = findViewById(com.ode.customer.R.id.tvTip3);
        tvTipOther = findViewById(com.ode.customer.R.id.tvTipOther);

        tvNoPaymentCardFound = findViewById(R.id.tvNoPaymentCardFound);

        tvInitialAmount = findViewById(R.id.tvInitialAmount);

        // Nested scrolling is switched off on both lists, so they scroll with their parent rather
        // than on their own.
        rvPaymentCardList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvPaymentCardList.setNestedScrollingEnabled(false);

        llPromoCodeView = findViewById(R.id.llPromoCodeView);
        promosRV = findViewById(R.id.promosRV);
        promosRV.setLayoutManager(new LinearLayoutManager(mActivity));
        promosRV.setNestedScrollingEnabled(false);

        llPromoChild = findViewById(R.id.llPromoChild);
        llAddTipView = findViewById(com.ode.customer.R.id.llAddTipView);
        ((TextView) findViewById(com.ode.customer.R.id.tvAddTip)).setText(Restring.getString(MakePaymentActivity.this, R.string.enter_tip_manually));

        tvBillAction = findViewById(R.id.tvBillAction);
        tvBillHeader = findViewById(R.id.tvBillHeader);
        tvSubTotal = findViewById(R.id.tvSubTotal);
        tvVat = findViewById(R.id.tvVat);
        tvTip = findViewById(R.id.tvTip);
        vatTextTV = findViewById(R.id.vatTextTV);
        tvDiscount = findViewById(R.id.tvDiscount);
        tvCreditUsed = findViewById(R.id.tvCreditUsed);
        tvServiceTax = findViewById(R.id.tvServiceTax);
        serviceTaxTextTV = findViewById(R.id.serviceTaxTextTV);
        tvTotal = findViewById(R.id.tvTotal);
        llBillChild = findViewById(R.id.llBillChild);
        rlBillHeader = findViewById(R.id.rlBillHeader);
        rlVat = findViewById(R.id.rlVat);
        rlTip = findViewById(R.id.rlTip);
        rlDiscount = findViewById(R.id.rlDiscount);
        rlCreditUsed = findViewById(R.id.rlCreditUsed);
        rlServiceTax = findViewById(R.id.rlServiceTax);

        tvTollCharge = findViewById(R.id.tvTollCharge);
        tvTollChargeVal = findViewById(R.id.tvTollChargeVal);
        rlTollCharge = findViewById(R.id.rlTollCharge);

        // tvAddTip, tvTipLabel and tvCreditUsedLabel each get their text twice in this method; the
        // later call wins.
        tvBillHeader.setText(Restring.getString(MakePaymentActivity.this, R.string.bill));

        ivAddPaymentOptions = findViewById(R.id.ivAddPaymentOptions);
        ivAddPaymentOptions.setText(Restring.getString(MakePaymentActivity.this, R.string.add_a_card));
        ((TextView) findViewById(R.id.tvPaymentMethodsLabel)).setText(Restring.getString(MakePaymentActivity.this, R.string.payment_methods));
        ((TextView) findViewById(R.id.tvPromoLabel)).setText(Restring.getString(MakePaymentActivity.this, R.string.promo));
        ((TextView) findViewById(R.id.tvAddAnotherPromo)).setText(Restring.getString(MakePaymentActivity.this, R.string.add));
        ((TextView) findViewById(R.id.tvTipLabel)).setText(Restring.getString(MakePaymentActivity.this, R.string.tip));
        ((TextView) findViewById(com.ode.customer.R.id.tvAddTip)).setText(Restring.getString(MakePaymentActivity.this, R.string.add_a_tip_manually));
        ((TextView) findViewById(R.id.tvSubtotalLabel)).setText(Restring.getString(MakePaymentActivity.this, R.string.subtotal));
        ((TextView) findViewById(R.id.tvDiscountLabel)).setText(Restring.getString(MakePaymentActivity.this, R.string.discount));
        ((TextView) findViewById(R.id.tvCreditUsedLabel)).setText(Restring.getString(MakePaymentActivity.this, R.string.credit_used));
        ((TextView) findViewById(R.id.tvTipLabel)).setText(Restring.getString(MakePaymentActivity.this, R.string.add_tip));
        ((TextView) findViewById(R.id.tvTotalLabel)).setText(Restring.getString(MakePaymentActivity.this, R.string.total));
        ((TextView) findViewById(R.id.tvCreditUsedLabel)).setText(Restring.getString(MakePaymentActivity.this, R.string.credit_used));
        // Registers this activity for the listed views; onClick dispatches on their ids.
        Utils.setOnClickListener(this, findViewById(com.ode.customer.R.id.ibBack),
                findViewById(R.id.ivAddPaymentOptions),
                tvAmountPrice,
                findViewById(R.id.rlPromoHeader),
                tvBillHeader,
                findViewById(R.id.tvAddAnotherPromo),
                tvTip1,
                tvTip2,
                tvTip3,
                tvTipOther,
                findViewById(com.ode.customer.R.id.tvAddTip));
        // setUI reads llPromoCodeView and llAddTipView, so it runs after they are bound.
        setUI();
        ((TextView) findViewById(com.ode.customer.R.id.tvHeading)).setText(Restring.getString(this, R.string.payment));
    }

    /**
     * Sets the text beside the bill header. Outside taxi mode it is empty while the detail is
     * expanded and shows the amount while collapsed. That path reads billBreakDown, so it expects
     * a bill response to have arrived.
     */
    private void setActionTexts() {
        RelativeLayout.LayoutParams params;

        if (llPromoChild.getVisibility() == View.VISIBLE) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 12, 0, 12);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
        } else {
            if (promoID == null) {
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                params.setMargins(0, 12, 0, 12);
            } else {
                //promo applied
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                params.setMargins(0, 5, 0, 5);
            }
        }

        if (!Utils.isTaxiApp()) {
            if (llBillChild.getVisibility() == View.VISIBLE) {
                tvBillAction.setText("");
            } else {
                if (isPendingPayment) {
                    tvBillAction.setText(Utils.getCurrencyCode() + Utils.convertToTwoDecimal(billBreakDown.getData().getActualAmount()));
                } else {
                    tvBillAction.setText(Utils.getCurrencyCode() + Utils.convertToTwoDecimal(billBreakDown.getData().getPaybleAmount()));
                }
            }
        } else {
            // Taxi mode: a chosen drop address or a non-empty fare range shows the range in the
            // estimate colour. An empty range with no drop address asks for a drop location in the
            // accent colour, and the header then opens the picker.
            if (dropAddress != null && !dropAddress.isEmpty()) {
                tvBillHeader.setText(Restring.getString(this, R.string.estimated));
                tvBillAction.setText(getAmountRangeInTaxiCase());
                tvBillAction.setTextColor(getResources().getColor(R.color.colorEstimate));
            } else {
                if (getAmountRangeInTaxiCase().isEmpty()) {
                    tvBillAction.setText(Restring.getString(this, R.string.add_drop_location));
                    tvBillHeader.setText(Restring.getString(this, R.string.fare_estimate));
                    tvBillAction.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    tvBillAction.setText(getAmountRangeInTaxiCase());
                    tvBillHeader.setText(Restring.getString(this, R.string.estimated));
                    tvBillAction.setTextColor(getResources().getColor(R.color.colorEstimate));
                }
            }
            // Pending taxi payments override the header with the pending amount at one decimal, so
            // 12.34 shows as 12.3, and they make the header untappable.
            if (isPendingPayment) {
                tvBillHeader.setText(Restring.getString(this, R.string.pending_amount));
                tvBillAction.setText(String.format("%s%s", Utils.getCurrencyCode(), String.format("%.1f", amount)));
                tvBillHeader.setClickable(false);
            }
        }
    }

    /**
     * Returns early when promos are disabled. Otherwise it fetches the vendor's promos and coupons
     * and shows them in one list, promos first.
     */
    private void getPromo() {
        if (!AppConfig.getConfig(this).getIsPromoRequired()) {
            return;
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("form_id", userData.getData().getFormSettings().get(0).getFormId())
                .add("app_access_token", userData.getData().getVendorDetails().getAppAccessToken())
                .add("access_token", Dependencies.getAccessToken(this))
                .add("user_id", userData.getData().getVendorDetails().getUserId())
                .add("device_token", Dependencies.getDeviceToken(this))
                .add("app_version", Dependencies.getAppVersionCode(this))
                .add("app_device_type", Dependencies.getDeviceType(this));
        RestClient.getApiInterface(this).getPromo(builder.build().getMap()).enqueue(new ResponseResolver<BaseModel>(this, true, false) {
            @Override
            public void success(BaseModel baseModel) {
                ApplyPromo applyPromo = new ApplyPromo();
                try {
                    applyPromo.setData(baseModel.toResponseModel(VendorPromos.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clearing in place keeps promoList the same object that each PromosAdapter is
                // built over.
                if (promoList.size() > 0)
                    promoList.clear();

                if (applyPromo.getData() != null) {
                    if (applyPromo.getData().getPromos() != null)
                        promoList.addAll(applyPromo.getData().getPromos());
                    if (applyPromo.getData().getCoupons() != null)
                        promoList.addAll(applyPromo.getData().getCoupons());
                }
                // An empty result hides the promo list.
                llPromoChild.setVisibility(promoList.isEmpty() ? View.GONE : View.VISIBLE);
                promosAdapter = new PromosAdapter(MakePaymentActivity.this, promoList);
                promosRV.setAdapter(promosAdapter);
                Bundle params = new Bundle();
                params.putString("item_id", "api_success");
                Dependencies.mFirebaseAnalytics.logEvent("api_success", params);
            }

            @Override
            public void failure(APIError error) {
                // On failure the list is emptied and an adapter is still created, so
                // setPromoIDnAccessID has one to notify. The no-data message is suppressed
                // whatever the status code, unlike the 400-only check in the other resolvers.
                promoList.clear();
                promosAdapter = new PromosAdapter(MakePaymentActivity.this, promoList);
                promosRV.setAdapter(promosAdapter);
                if (!error.getMessage().equalsIgnoreCase(getString(R.string.no_data_found_backend_message))) {
                    new AlertDialog.Builder(mActivity).message(error.getMessage()).build().show();
                }
                llPromoChild.setVisibility(promoList.isEmpty() ? View.GONE : View.VISIBLE);
                Bundle params = new Bundle();
                params.putString("item_id", "api_failure");
                Dependencies.mFirebaseAnalytics.logEvent("api_failure", params);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps rejected by Utils.preventMultipleClicks are dropped.
        if (!Utils.preventMultipleClicks())
            return;
        switch (v.getId()) {
            case com.ode.customer.R.id.ibBack:
                onBackPressed();
                break;
            // Needs a connection. The web view returns through request 517, which refetches the
            // card list.
            case R.id.ivAddPaymentOptions: {
                if (!Utils.internetCheck(mActivity)) {
                    new AlertDialog.Builder(mActivity).message(Restring.getString(MakePaymentActivity.this, R.string.no_internet_try_again)).build().show();
                    return;
                }

                Intent intent = new Intent(MakePaymentActivity.this, WebViewActivity.class);
                intent.putExtra("url_webview", addPaymentURL);
                intent.putExtra("header_webview", Restring.getString(MakePaymentActivity.this, R.string.add_card));
                startActivityForResult(intent, 517);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                Bundle params = new Bundle();
                params.putString("item_id", "card_added");
                Dependencies.mFirebaseAnalytics.logEvent("card_added", params);
                break;
            }
            // Submitting needs a selected row. Dispatch order is pending payment, then taxi with a
            // taxi map, then vendor task with sendPayment and a task map, split into recurring or
            // single. When no branch matches, the tap does nothing.
            case R.id.tvAmountPrice: {
                if (isCardSelected && adapterPos != null) {
                    if (!Utils.internetCheck(mActivity)) {
                        new AlertDialog.Builder(mActivity).message(Restring.getString(MakePaymentActivity.this, R.string.no_internet_try_again)).build().show();
                        return;
                    }
                    // Writes the chosen method into the custom fields before any submit path reads
                    // them.
                    updateHashMapPaymentMethod();

                    if (isPendingPayment) {
                        makePendingPayment(adapterPos);
                    } else if (Utils.isTaxiApp() && hashMapTaxiTask != null)
                        createBookingTaxi(adapterPos);
                    else if (sendPayment != null && hashMapTask != null) {
                        if (isRepeatTask) {
                            apiCreateRecurringTask();
                        } else {
                            createTaskViaVendor(adapterPos);
                        }
                    }

                } else {
                    // tvNoPaymentCardFound is GONE only when the list has rows, so this chooses
                    // between the please-select and please-add messages.
                    if (tvNoPaymentCardFound.getVisibility() == View.GONE)
                        Utils.snackBar(mActivity, Restring.getString(MakePaymentActivity.this, R.string.please_select_a_payment_option), tvAmountPrice);
                    else {
                        Utils.snackBar(mActivity, Restring.getString(MakePaymentActivity.this, R.string.please_add_a_payment_option_first), tvAmountPrice);
                    }
                }
                break;
            }
            // Preset buttons toggle. Tapping the selected one clears every button and sets the tip
            // to 0; tapping another selects it alone. Preset 1 strips the leading "[" before
            // parsing. In taxi mode a cleared tip removes tip_amount but keeps tip_type, and a
            // zero preset writes nothing.
            case com.ode.customer.R.id.tvTip1: {
                if (isTip1Selected) {
                    unSelectTip1();
                    unSelectTip2();
                    unSelectTip3();
                    unSelectTipOther();
                    tip = 0;
                    selectedTipPercent = 0;
                    if (Utils.isTaxiApp()) {
                        hashMapTaxiTask.remove("tip_amount");
                        hashMapTaxiTask.put("tip_type", AppConfig.getTipType(mActivity) + "");
                    }
                } else {
                    selectTip1();
                    unSelectTip2();
                    unSelectTip3();
                    unSelectTipOther();
                    tip = Double.parseDouble(tipDefaultValues.get(0).replace("[", ""));
                    if (Utils.isTaxiApp() && tip != 0) {
                        hashMapTaxiTask.put("tip_amount", tip + "");
                        hashMapTaxiTask.put("tip_type", AppConfig.getTipType(mActivity) + "");
                    }
                    selectedTipPercent = tip;
                }
                // Outside taxi mode the bill is re-priced with the current promo and the new tip.
                if (!Utils.isTaxiApp())
                    getBillBreakdowns(benefitType, promoValue, selectedPromoCode);
                Bundle params = new Bundle();
                params.putString("item_id", "tip_applied_payment");
                Dependencies.mFirebaseAnalytics.logEvent("tip_applied_payment", params);
                break;
            }
            case com.ode.customer.R.id.tvTip2: {
                if (isTip2Selected) {
                    unSelectTip1();
                    unSelectTip2();
                    unSelectTip3();
                    unSelectTipOther();
                    tip = 0;
                    selectedTipPercent = 0;
                    if (Utils.isTaxiApp()) {
                        hashMapTaxiTask.remove("tip_amount");
                        hashMapTaxiTask.put("tip_type", AppConfig.getTipType(mActivity) + "");
                    }
                } else {
                    unSelectTip1();
                    selectTip2();
                    unSelectTip3();
                    unSelectTipOther();
                    tip = Double.parseDouble(tipDefaultValues.get(1));
                    if (Utils.isTaxiApp()) {
                        // Unlike presets 1 and 3, a zero value here stores a null tip_amount
                        // instead of skipping the write.
                        hashMapTaxiTask.put("tip_amount", tip != 0 ? tip + "" : null);
                        hashMapTaxiTask.put("tip_type", AppConfig.getTipType(mActivity) + "");
                    }
                    selectedTipPercent = tip;
                }
                if (!Utils.isTaxiApp())
                    getBillBreakdowns(benefitType, promoValue, selectedPromoCode);
                Bundle params = new Bundle();
                params.putString("item_id", "tip_applied_payment");
                Dependencies.mFirebaseAnalytics.logEvent("tip_applied_payment", params);
                break;
            }
            case com.ode.customer.R.id.tvTip3: {
                if (isTip3Selected) {
                    unSelectTip1();
                    unSelectTip2();
                    unSelectTip3();
                    unSelectTipOther();
                    tip = 0;
                    selectedTipPercent = 0;
                    if (Utils.isTaxiApp()) {
                        hashMapTaxiTask.remove("tip_amount");
                        hashMapTaxiTask.put("tip_type", AppConfig.getTipType(mActivity) + "");
                    }
                } else {
                    unSelectTip1();
                    unSelectTip2();
                    selectTip3();
                    unSelectTipOther();
                    tip = Double.parseDouble(tipDefaultValues.get(2));
                    if (Utils.isTaxiApp() && tip != 0) {
                        hashMapTaxiTask.put("tip_amount", tip + "");
                        hashMapTaxiTask.put("tip_type", AppConfig.getTipType(mActivity) + "");
                    }
                    selectedTipPercent = tip;
                }
                if (!Utils.isTaxiApp())
                    getBillBreakdowns(benefitType, promoValue, selectedPromoCode);
                Bundle params = new Bundle();
                params.putString("item_id", "tip_applied_payment");
                Dependencies.mFirebaseAnalytics.logEvent("tip_applied_payment", params);
                break;
            }
            case com.ode.customer.R.id.tvTipOther: {
                if (isTipOtherSelected) {
                    unSelectTip1();
                    unSelectTip2();
                    unSelectTip3();
                    unSelectTipOther();
                    tip = 0;
                    selectedTipPercent = 0;
                    if (Utils.isTaxiApp()) {
                        hashMapTaxiTask.remove("tip_amount");
                        hashMapTaxiTask.put("tip_type", AppConfig.getTipType(mActivity) + "");
                    }
                } else {
                    unSelectTip1();
                    unSelectTip2();
                    unSelectTip3();
                    selectTipOther();

                    // Other reads its value back from its own label, which setTipDefaultValues or
                    // notifyTip set. In type 0 the currency code is removed, otherwise the "%", so
                    // "7.5%" gives 7.5.
                    if (AppConfig.getTipType(mActivity) == 0)
                        tip = Double.parseDouble(tvTipOther.getText().toString().replace(Utils.getCurrencyCode(), ""));
                    else {
                        tip = Double.parseDouble(tvTipOther.getText().toString().replace("%", ""));
                    }

                    if (Utils.isTaxiApp() && tip != 0) {
                        hashMapTaxiTask.put("tip_amount", tip + "");
                        hashMapTaxiTask.put("tip_type", AppConfig.getTipType(mActivity) + "");
                    }
                    selectedTipPercent = tip;
                }
                if (!Utils.isTaxiApp())
                    getBillBreakdowns(benefitType, promoValue, selectedPromoCode);
                Bundle params = new Bundle();
                params.putString("item_id", "tip_applied_payment");
                Dependencies.mFirebaseAnalytics.logEvent("tip_applied_payment", params);
                break;
            }
            // Opens the shared dialog helper with the false flag; the promo button below passes
            // true.
            case com.ode.customer.R.id.tvAddTip:
                Utils.showGenericDialog(this, false);
                break;
            // Outside taxi mode the header toggles the bill detail, then refreshes the action text
            // and the strikethrough, both of which depend on that visibility. In taxi mode it
            // opens the drop-location picker.
            case R.id.tvBillHeader: {
                if (!Utils.isTaxiApp()) {
                    if (llBillChild.getVisibility() == View.VISIBLE) {
                        llBillChild.setVisibility(View.GONE);
                    } else {
                        llBillChild.setVisibility(View.VISIBLE);
                    }
                    setActionTexts();
                    setInitialAmountCrosed(billBreakDown);
                } else {
                    performNoDropLocationClick();
                }
                break;
            }
            case R.id.tvAddAnotherPromo:
                Utils.showGenericDialog(this, true);
                break;
        }
    }

    /**
     * A null builder means getRecurringTaskMap rejected the dates, after showing its own dialog,
     * or hit a JSON error, so nothing is sent.
     */
    private void apiCreateRecurringTask() {
       final CommonParams.Builder builder = getRecurringTaskMap();
        if (builder == null) {
            return;
        }

        // The lowercased task word in the prompt is replaced with the configured name for a task.
        String message = (Restring.getString(this, R.string.are_you_sure_book_this_task)
                .replace(Restring.getString(this, R.string.task_en).toLowerCase(),
                        Utils.getCallTaskAs(userData, true, false)));

        OptionsDialog optionsDialog = new OptionsDialog.Builder(mActivity).message(message).listener(new OptionsDialog.Listener() {
            @Override
            public void performPositiveAction(int dialogId, Bundle optionalBundle) {
                    proceedToRecurringTask(builder);
            }

            @Override
            public void performNegativeAction(int dialogId, Bundle optionalBundle) {

            }
        }).build();

        // After gateway authentication the dialog is skipped and the request goes straight out.
        if (isStripeAuthRequired) {
            proceedToRecurringTask(builder);
        } else {
            optionsDialog.show();
        }
    }

    /**
     * Posts the recurring task. Success clears the promo selection flags in userData and opens the
     * booking-success screen. A gateway error opens the authentication web view under request 521;
     * other failures are only logged.
     */
    private void proceedToRecurringTask(CommonParams.Builder builder) {
        Call<BaseModel> call = RestClient.getApiInterface(this).createRecurringTaskViaVendor(builder.build().getMap());

        call.enqueue(new ResponseResolver<BaseModel>(mActivity, true, true) {
            @Override
            protected void success(BaseModel baseModel) {
                Log.e("Success", "Api hit success");

                Bundle bundle = new Bundle();
                bundle.putString("success_message", baseModel.getMessage());
                bundle.putSerializable(UserData.class.getName(), userData);
                for (int i = 0; i < userData.getData().getVendorPromos().getPromos().size(); i++) {
                    userData.getData().getVendorPromos().getPromos().get(i).setSelected(false);
                }
                Transition.transitBookingSuccess(mActivity, bundle);
                Bundle params = new Bundle();
                params.putString("item_id", "api_success");
                Dependencies.mFirebaseAnalytics.logEvent("api_success", params);

                Bundle params1 = new Bundle();
                params1.putString("item_id", "booking_created");
                Dependencies.mFirebaseAnalytics.logEvent("booking_created", params1);
            }

            @Override
            protected void failure(APIError error) {
                Log.e("Success", "Api hit failed");
                if (error.getStatusCode() == Codes.StatusCode.STRIPE_ERROR.getStatusCode()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("stripe_data", error.getData());
                    Transition.transitForResult(mActivity, StripeWebviewActivity.class, 521, bundle);
                }
            }
        });
    }

    /**
     * Builds the recurring-task request: top-level schedule fields plus the whole hashMapTask as
     * task_body. Returns null when the end date is not after the start day, or on a JSON error.
     */
    private CommonParams.Builder getRecurringTaskMap() {

        try {
            CommonParams.Builder builder;
            JSONObject jsonObject = new JSONObject();
            // cycle_def maps positions to weekdays, so a list holding 1 and 3 becomes
            // {"0":1,"1":3}.
            for (int i = 0; i < repeatTaskModel.getRepeatTaskWeekDays().size(); i++) {
                jsonObject.put(i + "", repeatTaskModel.getRepeatTaskWeekDays().get(i));
            }
            builder = new CommonParams.Builder();
            JSONObject jsonObjectData = new JSONObject();

            jsonObjectData.put("app_access_token", userData.getData().getAppAccessToken());
            jsonObjectData.put("has_pickup", hashMapTask.get("has_pickup"));
            jsonObjectData.put("has_delivery", hashMapTask.get("has_delivery"));
            jsonObjectData.put("timezone", -Dependencies.getTimeZoneInMinutes());
            jsonObjectData.put("layout_type", hashMapTask.get("layout_type"));

            builder.add("app_access_token", userData.getData().getAppAccessToken());
            builder.add("app_device_type", String.valueOf(Dependencies.getDeviceType(this)));
            builder.add("cycle", Dependencies.getCycleValue(this, repeatTaskModel.getRepeatTaskMode()));
            builder.add("layout_type", hashMapTask.get("layout_type"));
            // occurences is sent only for the ends-after option.
            if (repeatTaskModel.isEndsAfter()) {
                builder.add("occurences", repeatTaskModel.getEndsAfterOccurances());
            }

            builder.add("cycle_def", String.valueOf(jsonObject));

            ArrayList<String> pickupsJSONArrayList;
            ArrayList<String> deliveriesJSONArrayList;

            try {
                Gson gson = new Gson();
                pickupsJSONArrayList = gson.fromJson(hashMapTask.get("pickups"),
                        new TypeToken<ArrayList<String>>() {
                        }.getType());
            } catch (Exception e) {
                pickupsJSONArrayList = new ArrayList<>();
                pickupsJSONArrayList.add(hashMapTask.get("pickups"));
            }

            try {
                Gson gson = new Gson();
                deliveriesJSONArrayList = gson.fromJson(hashMapTask.get("deliveries"),
                        new TypeToken<ArrayList<String>>() {
                        }.getType());
            } catch (Exception e) {
                deliveriesJSONArrayList = new ArrayList<>();
                deliveriesJSONArrayList.add(hashMapTask.get("deliveries"));
            }


            if (pickupsJSONArrayList != null) {
                jsonObjectData.put("pickups", pickupsJSONArrayList);
            }

            if (deliveriesJSONArrayList != null) {
                jsonObjectData.put("deliveries", deliveriesJSONArrayList);
            }

            // The start instant is sent twice: as startOn in "MM/dd/yyyy hh:mm aa" and as
            // start_date in "yyyy-MM-dd HH:mm:ss".
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(repeatTaskModel.getStartDate());

            builder.add("startOn", DateUtils.getInstance().getFormattedDate(calendar.getTime(), "MM/dd/yyyy hh:mm aa"));
            builder.add("start_date", DateUtils.getInstance().getFormattedDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
            Log.e(TAG, "Start Date :: ");

            // The start is truncated to its day before comparing, so an end date on the start day
            // itself is rejected with a dialog and null.
            if (repeatTaskModel.isEndsOn()) {
                String startDate = DateUtils.getInstance().getFormattedDate(calendar.getTime(), "yyyy-MM-dd");
                Date date = DateUtils.getInstance().getDate(startDate);
                if (!date.before(repeatTaskModel.getEndsOnDate())) {
                    new AlertDialog.Builder(this).message(Restring.getString(this, R.string.repeat_end_time_compare_pickup_start_time)).build().show();
                    return null;
                } else {
                    builder.add("end_date", DateUtils.getInstance().getFormattedDate(repeatTaskModel.getEndsOnDate(), "yyyy-MM-dd HH:mm:ss"));
                }

            } else {
                // Without an end date, Dependencies derives the end from the occurrence settings.
                builder.add("end_date", Dependencies.getEndDateForOccurance(this, calendar.getTime(), repeatTaskModel));

            }

            // Fixed pickup and delivery datetimes are removed from the task body; the schedule
            // travels in start_date, end_date and cycle_def.
            hashMapTask.remove("job_pickup_datetime");
            hashMapTask.remove("job_delivery_datetime");
            // tip_amount is written only for a non-zero tip; a zero tip leaves whatever the map
            // already holds.
            if (tip != 0) {
                hashMapTask.put("tip_amount", tip + "");
            }

            if (AppConfig.getConfig(mActivity).isTollEnabled() && !Utils.isEmpty(sendPayment.getData().getTollTaxes()) && getTollSum() != 0.0) {
                hashMapTask.put("toll_charge", getTollSum() + "");
            }


            if (sendPayment != null) {
                hashMapTask.put("amount", sendPayment.getData().getPerTaskCost() + "");
                hashMapTask.put("currency_id", sendPayment.getData().getCurrency().getCurrencyId() + "");
            } else {
                hashMapTask.put("currency_id", Utils.getCurrencyId());
            }

            // card_id is written only for rows that carry one; cash and wallet rows are built from
            // just a value and a label.
            if (paymentList.get(adapterPos).getCardId() != null) {
                hashMapTask.put("card_id", paymentList.get(adapterPos).getCardId());
            }
            hashMapTask.put("payment_method", paymentList.get(adapterPos).getPaymentMethod() + "");
            if (currentFleetId != null) {
                hashMapTask.put("fleet_id", currentFleetId + "");
            }
            // Unlike single tasks and taxi bookings, both ids are sent when both are set. When
            // neither is set, both keys are removed.
            if (accessID != null && promoID != null) {
                hashMapTask.put("access_id", accessID + "");
                hashMapTask.put("promo_id", promoID + "");
            } else if (accessID == null && promoID != null) {
                hashMapTask.put("promo_id", promoID + "");
            } else if (accessID != null && promoID == null) {
                hashMapTask.put("access_id", accessID + "");
            } else {
                hashMapTask.remove("access_id");
                hashMapTask.remove("promo_id");
            }


            // Distinct product tags are joined by commas in first-seen order, so tags A, B, A give
            // "A,B".
            if (AppConfig.getConfig(mActivity).getIsTagsEnabled()) {
                StringBuilder productTag = new StringBuilder();
                List<String> alreadyAddedTagsToCollection = new ArrayList<>();

                for (int i = 0; i < Dependencies.getSelectedProductsArrayList().size(); i++) {
                    String tagName = Dependencies.getSelectedProductsArrayList().get(i).getTag();
                    Log.e("tagName", "<<<<<< " + tagName);

                    boolean tagAdded = false;
                    for (int j = 0; j < alreadyAddedTagsToCollection.size(); j++) {
                        if (alreadyAddedTagsToCollection.get(j).equals(tagName)) {
                            tagAdded = true;
                        }
                    }
                    if (!tagAdded) {
                        alreadyAddedTagsToCollection.add(tagName);
                        if (productTag.length() > 0)
                            productTag.append(",");
                        productTag.append(tagName);
                    }
                }
                Log.e(TAG, "<<<<<< " + productTag);
                hashMapTask.put("tags", productTag.toString());
            }

            // task_body captures hashMapTask after the edits above, and those edits also stay in
            // the map itself.
            builder.add("task_body", new JSONObject(hashMapTask));

            return builder;
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Applies a typed promo code. The server replies with the refreshed promos and coupons. The
     * entry whose code matches, ignoring case, is marked selected, its benefit type, value and ids
     * become current, and the price is refreshed. With no match, the list is still redrawn without
     * a selection.
     */
    public void apply(final String promoCode) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("promo_code", promoCode)
                .add("form_id", userData.getData().getFormSettings().get(0).getFormId())
                .add("app_access_token", userData.getData().getVendorDetails().getAppAccessToken())
                .add("access_token", Dependencies.getAccessToken(this))
                .add("user_id", userData.getData().getVendorDetails().getUserId())
                .add("device_token", Dependencies.getDeviceToken(this))
                .add("app_version", Dependencies.getAppVersionCode(this))
                .add("app_device_type", Dependencies.getDeviceType(this));
        Call<BaseModel> call = RestClient.getApiInterface(this).applyPromo(builder.build().getMap());
        call.enqueue(new ResponseResolver<BaseModel>(this, true, true) {
            @Override
            public void success(BaseModel baseModel) {
                com.mivalio.models.applyPromo.ApplyPromo applyPromo = new com.mivalio.models.applyPromo.ApplyPromo();
                try {
                    applyPromo.setData(baseModel.toResponseModel(VendorPromos.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (promoList.size() > 0)
                    promoList.clear();

                if (applyPromo.getData() != null) {
                    if (applyPromo.getData().getPromos() != null)
                        promoList.addAll(applyPromo.getData().getPromos());
                    if (applyPromo.getData().getCoupons() != null)
                        promoList.addAll(applyPromo.getData().getCoupons());
                }
                for (int i = 0; i < promoList.size(); i++) {
                    if (promoList.get(i).getPromo_code().equalsIgnoreCase(promoCode)) {
                        benefitType = promoList.get(i).getBenefit_type();
                        promoValue = promoList.get(i).getPromo_value();
                        promoList.get(i).isSelected = true;
                        promoID = promoList.get(i).getPromo_id();
                        accessID = promoList.get(i).getAccess_id();
                        selectedPromoCode = promoCode;
                        // setData resets the button and amount before the new price request.
                        setData();

                        // Outside taxi mode the bill API re-prices; in taxi mode the fare estimate
                        // is re-run when sendPayment exists.
                        if (!Utils.isTaxiApp())
                            getBillBreakdowns(promoList.get(i).getBenefit_type(), promoList.get(i).getPromo_value(), selectedPromoCode);
                        else {
                            if (sendPayment != null) {
                                fareEstimate(false);
                            }
                        }
                    }
                }
                // Written back into userData so the deselect loops in the success handlers reach
                // these promos.
                userData.getData().getVendorPromos().setPromos(promoList);
                Log.e("userData", "" + userData.getData().getVendorPromos().getPromos());
                promosAdapter = new PromosAdapter(MakePaymentActivity.this, promoList);
                promosRV.setAdapter(promosAdapter);
                Bundle params = new Bundle();
                params.putString("item_id", "api_success");
                Dependencies.mFirebaseAnalytics.logEvent("api_success", params);

                Bundle params1 = new Bundle();
                params1.putString("item_id", "promo_applied");
                Dependencies.mFirebaseAnalytics.logEvent("promo_applied", params1);
            }

            @Override
            public void failure(APIError errorCode) {
                // Failure here only logs an analytics event.
                Bundle params = new Bundle();
                params.putString("item_id", "api_failure");
                Dependencies.mFirebaseAnalytics.logEvent("api_failure", params);
            }
        });
    }

    private void performNoDropLocationClick() {
        gotoFavLocationActivity();
    }

    /**
     * Opens the location picker with userData; the pick returns through request 513.
     */
    private void gotoFavLocationActivity() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserData.class.getName(), userData);
        Intent intent = new Intent(this, FavLocationActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 513);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hides the keyboard before handling any result.
        Utils.hideSoftKeyboard(this);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // payment option added
            case 517:
                // A new card was added. adapterPos is cleared so an old index is not applied to
                // the new list, and setPaymentAdapter then reselects by selectedCardId, or picks
                // the last row when that is null.
                if (resultCode == RESULT_OK && data.getExtras() != null) {
                    hitFetchMerchantCard = data.getExtras().getBoolean("hitFetchMerchantCard");
                    adapterPos = null;
                    fetchMerchantCards();
                }
                break;
            // returned from the waiting screen
            case 510:
                // Result from the waiting screen. A success message shows a snackbar and the
                // screen stays. A failure or neutral message finishes this screen with that
                // result, the neutral one sent as an empty string.
                if (resultCode == RESULT_OK && data.getExtras() != null) {
                    if (data.getExtras().getString("success_message") != null) {
                        Utils.snackbarSuccess(mActivity, data.getExtras().getString("success_message"), rvPaymentCardList);
                    }
                    if (data.getExtras().getString("failure_message") != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("failure_message", data.getExtras().getString("failure_message"));
                        setResult(RESULT_OK, new Intent().putExtras(bundle));
                        Transition.exit(mActivity);
                    }
                    if (data.getExtras().getString("neutral_message") != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("neutral_message", "");
                        setResult(RESULT_OK, new Intent().putExtras(bundle));
                        Transition.exit(mActivity);
                    }
                }
                break;
            // drop location picked
            case 513:
                // Missing coordinates default to 0. The fare estimate is re-run with pickup
                // metadata rebuilt, so the destination fields carry the new drop.
                if (resultCode == RESULT_OK) {
                    dropLatitude = data.getDoubleExtra("latitude", 0);
                    dropLongitude = data.getDoubleExtra("longitude", 0);
                    dropAddress = data.getStringExtra("address");
                    fareEstimate(true);
                    dropLocationAddedFromPayment = true;
                }
                break;
            // stripe authentication
            case 521:
                // Gateway-authentication result: the query part of the returned URL is parsed into
                // pairs. Example: with "?a=1&b=2", find skips "?", matches a with 1, skips "&",
                // then matches b with 2. A key without a value maps to null.
                if (data != null) {
                    if (resultCode == RESULT_OK) {
                        if(data.getBooleanExtra("is_stripe_auth_success",false)) {
                            String url = data.getStringExtra("url_data");
                            url = url.substring(url.indexOf("?"));

                            Pattern REQUEST_PARAM_PATTERN = Pattern.compile("(\\w+)=?([^&]+)?");
                            Matcher m = REQUEST_PARAM_PATTERN.matcher(url);

                            gatewayResponseParams = new HashMap<String, String>();
                            while (m.find()) {
                                gatewayResponseParams.put(m.group(1), m.group(2));
                                System.out.println(" - Key   : " + m.group(1));
                            }
                            if (!gatewayResponseParams.isEmpty()) {
                                JSONObject jsonObject = new JSONObject(gatewayResponseParams);
                                stripeAuthData = String.valueOf(jsonObject);
                                // The response goes into whichever request maps exist. The flag is
                                // then set and the amount button is clicked in code, re-entering
                                // the same submit path without its confirmation dialog.
                                if (hashMapTask != null) {
                                    hashMapTask.put("gateway_response", stripeAuthData);
                                }
                                if (hashMapTaxiTask != null) {
                                    hashMapTaxiTask.put("gateway_response", stripeAuthData);
                                }

                                isStripeAuthRequired = true;
                                tvAmountPrice.performClick();
                            }
                        }else{
                            // A failed authentication only shows a snackbar; nothing is
                            // resubmitted.
                            Utils.snackBar(this,Restring.getString(this,R.string.stripe_authentication_failed),0);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Back does nothing during a pending payment. If a complete drop location was chosen here,
        // the screen finishes and returns latitude, longitude and destinationAddress; otherwise it
        // is a normal back.
        if (isPendingPayment) {

        } else if (dropAddress == null || dropLatitude == null || dropLongitude == null) {
            super.onBackPressed();
        } else {
            Bundle bundle = new Bundle();
            bundle.putDouble("latitude", dropLatitude);
            bundle.putDouble("longitude", dropLongitude);
            bundle.putString("destinationAddress", dropAddress);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            Transition.exit(mActivity);
        }
    }

    /**
     * Sets amount and the button text from the current data. Non-taxi tasks with a non-zero cost
     * keep the current text until a bill response sets it, and taxi mode shows Book.
     */
    private void setData() {
        if (isPendingPayment) {
            amount = userData.getData().getVendorDetails().getPendingAmount();
            if (amount == 0.0d) {
                tvAmountPrice.setText(Restring.getString(mActivity,R.string.continue_for_free));
            } else {
                tvAmountPrice.setText(Restring.getString(MakePaymentActivity.this, R.string.pay)
                        + " " + Utils.getCurrencyCode() + Utils.convertToTwoDecimal(amount));
            }
        } else {
            if (Utils.isTaxiApp())
                tvAmountPrice.setText(Restring.getString(MakePaymentActivity.this, R.string.book));
            else {
                amount = Double.parseDouble(sendPayment.getData().getPerTaskCost() + "");
                if (amount == 0.0d) {
                    tvAmountPrice.setText(Restring.getString(MakePaymentActivity.this, R.string.continue_for_free));
                }
            }
        }
        // In taxi mode the estimate header is refreshed from the current sendPayment.
        if (Utils.isTaxiApp())
            setActionTexts();

    }

    /**
     * Set from outside this class; a true value together with a non-null adapterPos enables
     * submission.
     */
    public void setCardSelected(boolean isCardSelected) {
        this.isCardSelected = isCardSelected;
    }

    /**
     * setPaymentAdapter uses this to restore the selection after a refetch.
     */
    public void setSelectedCardId(String selectedCardId) {
        this.selectedCardId = selectedCardId;
    }

    /**
     * Builds the taxi fare range as "symbol lower - symbol upper". Without sendPayment it returns
     * "", which setActionTexts reads as no estimate yet.
     */
    private String getAmountRangeInTaxiCase() {
        String amountFareEstimate = "";
        if (sendPayment != null)
            amountFareEstimate = sendPayment.getData().getCurrency().getSymbol() + " " +
                    Utils.showIntegerValue(sendPayment.getData().getFareLowerLimit()) +
                    " - " + sendPayment.getData().getCurrency().getSymbol() + " " + Utils.showIntegerValue(sendPayment.getData().getFareUpperLimit());
        // Second pass: when the lower and upper limits show as the same integer text, the upper is
        // raised by one, so two limits showing as 12 read 12 - 13 after their symbols. If this
        // pass throws, the plain range built above stays.
        try {
            if (sendPayment != null)
                amountFareEstimate = sendPayment.getData().getCurrency().getSymbol() + " " +
                        Utils.showIntegerValue(sendPayment.getData().getFareLowerLimit()) +
                        " - " + sendPayment.getData().getCurrency().getSymbol() + " " + (Utils.showIntegerValue(sendPayment.getData().getFareUpperLimit()).equalsIgnoreCase(Utils.showIntegerValue(sendPayment.getData().getFareLowerLimit())) ? (Integer.valueOf(Utils.showIntegerValue(sendPayment.getData().getFareUpperLimit())) + 1 + "") : Utils.showIntegerValue(sendPayment.getData().getFareUpperLimit()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return amountFareEstimate;
    }

    private void fetchMerchantCards() {
        // For cash outside pending payment, no server call is made. The list is built only from
        // form-setting cash methods that are enabled.
        if(!isPendingPayment && valueEnabledPayment == Constants.PaymentValue.CASH.value) {
            paymentList = new ArrayList<>();
            for(int i = 0; i < userData.getData().getFormSettings().get(0).getPaymentMethods().size(); i++){
                if(userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue() == Constants.PaymentValue.CASH.value
                        && userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getEnabled() == 1) {
                    paymentList.add(new Datum(userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue(),
                            Restring.getString(this,R.string.continue_with_cash)));
                }
            }
            // Restores the previous selection by index into the rebuilt list.
            if (adapterPos != null) {
                paymentList.get(adapterPos).selectedCard = true;
            }
            setPaymentAdapter(paymentList);
        } else {
            // Outside the local cash case, which includes every pending payment, rows come from
            // the server for the enabled payment value.
            final CommonParams fetchMerchantCards = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(this))
                    .add("app_device_type", Dependencies.getDeviceType(this))
                    .add("payment_method", valueEnabledPayment)
                    .build();

            RestClient.getApiInterface(this).fetchMerchantCards(fetchMerchantCards.getMap()).enqueue(new ResponseResolver<BaseModel>(mActivity, true, false) {
                @Override
                public void success(BaseModel baseModel) {
                    PaymentMethods paymentMethods = new PaymentMethods();
                    try {
                        // The response body is parsed as an array of Datum rows.
                        Datum[] paymentOptions = baseModel.toResponseModel(Datum[].class);
                        paymentMethods.setData(new ArrayList<>(Arrays.asList(paymentOptions)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    paymentList = new ArrayList<>();
                    paymentList.addAll(paymentMethods.getData());
                    // Outside pending payments, enabled cash rows and, when allowed, wallet rows
                    // are appended after the server rows in form-setting order.
                    if (!isPendingPayment) {
                        for(int i = 0; i < userData.getData().getFormSettings().get(0).getPaymentMethods().size(); i++){
                            if(userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue() == Constants.PaymentValue.CASH.value
                                    && userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getEnabled() == 1) {
                                paymentList.add(new Datum(userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue(),
                                        Restring.getString(MakePaymentActivity.this,R.string.continue_with_cash)));
                            }
                            // The wallet row is added only when the customer-wallet config is 1,
                            // the form lists the wallet, and the user has a wallet (flag 1).
                            if(AppConfig.getCustomerWallet(mActivity) == 1 &&
                                    userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue() ==
                                            Constants.PaymentValue.WALLET.value && userData.getData().getIsWalletExist() == 1) {
                                paymentList.add(new Datum(Constants.PaymentValue.WALLET.value,
                                        Restring.getString(MakePaymentActivity.this,R.string.continue_with_wallet)));
                            }
                        }
                    }
                    if (adapterPos != null) {
                        paymentList.get(adapterPos).selectedCard = true;
                    }
                    setPaymentAdapter(paymentList);
                    Bundle params = new Bundle();
                    params.putString("item_id", "api_success");
                    Dependencies.mFirebaseAnalytics.logEvent("api_success", params);
                }

                @Override
                public void failure(APIError error) {
                    // Failure still shows the local cash and wallet rows, then an error dialog
                    // unless the error is a 400 with the no-data message.
                    paymentList = new ArrayList<>();
                    if (!isPendingPayment) {
                        for(int i = 0; i < userData.getData().getFormSettings().get(0).getPaymentMethods().size(); i++){
                            if(userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue() == Constants.PaymentValue.CASH.value
                                    && userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getEnabled() == 1) {
                                paymentList.add(new Datum(userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue(),
                                        Restring.getString(MakePaymentActivity.this, R.string.continue_with_cash)));
                            }
                            if (AppConfig.getCustomerWallet(mActivity) == 1 &&
                                    userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue() ==
                                            Constants.PaymentValue.WALLET.value && userData.getData().getIsWalletExist() == 1) {
                                paymentList.add(new Datum(Constants.PaymentValue.WALLET.value,
                                        Restring.getString(MakePaymentActivity.this, R.string.continue_with_wallet)));
                            }
                        }
                    }
                    if (adapterPos != null) {
                        paymentList.get(adapterPos).selectedCard = true;
                    }
                    setPaymentAdapter(paymentList);
                    if (!(error.getStatusCode() == 400
                            && error.getMessage().equalsIgnoreCase(getString(R.string.no_data_found_backend_message)))) {
                        new AlertDialog.Builder(mActivity).message(error.getMessage()).build().show();
                    }
                    Bundle params = new Bundle();
                    params.putString("item_id", "api_failure");
                    Dependencies.mFirebaseAnalytics.logEvent("api_failure", params);
                }
            });
        }
    }

    /**
     * Shows the rows and picks the selection. With selectedCardId null, the loop selects the last
     * row on its first pass and stops, so three rows select index 2. Otherwise the row with that
     * card id is selected and the rest are cleared. If none matches, adapterPos and isCardSelected
     * keep their previous values.
     */
    private void setPaymentAdapter(List<Datum> paymentList) {
        if (paymentList.size() > 0) {
            mAdapter = new PaymentListAdapter(mActivity, paymentList, false, userData, 0.0, valueEnabledPayment);
            rvPaymentCardList.setAdapter(mAdapter);

            for (int i = 0; i < paymentList.size(); i++) {
                if (selectedCardId == null) {
                    int size = paymentList.size() - 1;
                    paymentList.get(size).selectedCard = true;
                    adapterPos = size;
                    isCardSelected = true;
                    break;
                } else if (selectedCardId.equals(paymentList.get(i).getCardId())) {
                    paymentList.get(i).selectedCard = true;
                    adapterPos = i;
                    isCardSelected = true;
                } else {
                    paymentList.get(i).selectedCard = false;
                }
            }

            mAdapter.notifyDataSetChanged();

            // The add label depends on whether the first row carries a card id.
            if (paymentList.get(0).getCardId() != null) {
                ivAddPaymentOptions.setText(Restring.getString(MakePaymentActivity.this, R.string.add_another_method));
            } else {
                ivAddPaymentOptions.setText(Restring.getString(MakePaymentActivity.this, R.string.add_a_card));
            }

            tvNoPaymentCardFound.setVisibility(View.VISIBLE);
        }
        // Together with the branch above, the no-card text ends up visible exactly when the list
        // is empty.
        if (paymentList.size() == 0) {
            ivAddPaymentOptions.setText(Restring.getString(MakePaymentActivity.this, R.string.add_a_card));
            tvNoPaymentCardFound.setVisibility(View.VISIBLE);
        } else
            tvNoPaymentCardFound.setVisibility(View.GONE);

        // When the enabled payment is cash the list comes only from form settings, so the
        // add-card entry is hidden.
        if(valueEnabledPayment == Constants.PaymentValue.CASH.value)
            ivAddPaymentOptions.setVisibility(View.GONE);
        else
            ivAddPaymentOptions.setVisibility(View.VISIBLE);

        // When a row is selected, the payment fields in the request maps are updated.
        if (adapterPos != null)
            updateHashMapPaymentMethod();
    }

    /**
     * Requests a fresh fare estimate using hashMapFareEstimate. When called for a new drop
     * location, the pickup metadata is rebuilt first so the destination fields are sent.
     */
    private void fareEstimate(boolean hitForDropLocation) {
        if (hitForDropLocation) {
            hashMapFareEstimate.remove("pickup_meta_data");
            hashMapFareEstimate.put("pickup_meta_data", getMetaData(userData.getData().getUserOptions()) + "");
        }

        RestClient.getApiInterface(this).fareEstimate(hashMapFareEstimate).enqueue(new ResponseResolver<BaseModel>(mActivity, true, true) {
            @Override
            public void success(BaseModel baseModel) {
                com.mivalio.models.SendPaymentTask.SendPaymentForTask sendPaymentForTask = new SendPaymentForTask();
                try {
                    sendPaymentForTask.setData(baseModel.toResponseModel(com.mivalio.models.SendPaymentTask.Data.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The taxi map's pickup metadata is rebuilt from the user options as well, so this
                // callback expects hashMapTaxiTask to be present.
                hashMapTaxiTask.remove("pickup_meta_data");
                hashMapTaxiTask.put("pickup_meta_data", getMetaData(userData.getData().getUserOptions()) + "");

                availableDiscount = sendPaymentForTask.getData().getDiscount();
                updateHashMapPromoCode();
                // sendPayment is replaced, and setData then refreshes the button and the estimate
                // header from it.
                sendPayment = sendPaymentForTask;

                setData();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                Bundle params = new Bundle();
                params.putString("item_id", "api_success");
                Dependencies.mFirebaseAnalytics.logEvent("api_success", params);
            }

            @Override
            public void failure(APIError error) {

                Bundle params = new Bundle();
                params.putString("item_id", "api_failure");
                Dependencies.mFirebaseAnalytics.logEvent("api_failure", params);

            }
        });
    }

    /**
     * Converts user-option items into label/data objects, leaving out Table and Checklist items.
     * Known labels are filled from the category, drop location, payment value, currency and tolls;
     * other labels keep their own data. Example: "destinationLatitude" with a drop at 12.5 gives
     * data "12.5", and "null" before a drop is picked.
     */
    private JSONArray getMetaData(UserOptions userOptions) {
        JSONArray userMetaDataJSONArray = new JSONArray();
        for (com.mivalio.models.userdata.Item item : userOptions.getItems()) {
            switch (item.getDataType()) {
                case "Image":
            }

            JSONObject jsonObjectData = new JSONObject();
            String data = item.getData().toString();
            try {
                // Image data is a list of strings re-encoded as JSON array text; when the data
                // text is empty, the plain text is kept.
                if (item.getDataType().equalsIgnoreCase("Image")) {
                    if (!item.getData().toString().isEmpty()) {
                        JSONArray imageJSONArray = new JSONArray();
                        ArrayList<String> imageList = (ArrayList<String>) item.getData();
                        for (String metaDataImages : imageList) {
                            imageJSONArray.put(metaDataImages);
                        }
                        data = imageJSONArray.toString();
                    }
                }

                if (!item.getDataType().equalsIgnoreCase("Table") && !item.getDataType().equalsIgnoreCase("Checklist")) {
                    jsonObjectData.put("label", item.getLabel());
                    if (item.getLabel().equalsIgnoreCase("baseFare")) {
                        jsonObjectData.put("data", categoryDetail.getBaseFare());
                    } else if (item.getLabel().equalsIgnoreCase("distanceFare")) {
                        jsonObjectData.put("data", categoryDetail.getPerKilometerCharges());
                    } else if (item.getLabel().equalsIgnoreCase("timeFare")) {
                        jsonObjectData.put("data", categoryDetail.getPerMinuteCharges());
                    } else if (item.getLabel().equalsIgnoreCase("destinationAddress")) {
                        jsonObjectData.put("data", dropAddress);
                    } else if (item.getLabel().equalsIgnoreCase("destinationLatitude")) {
                        jsonObjectData.put("data", "" + dropLatitude);
                    } else if (item.getLabel().equalsIgnoreCase("destinationLongitude")) {
                        jsonObjectData.put("data", "" + dropLongitude);
                    } else if (item.getLabel().equalsIgnoreCase("paymentMethod")) {
                        jsonObjectData.put("data", valueEnabledPayment);
                    } else if (item.getLabel().equalsIgnoreCase("paymentMode")) {
                        jsonObjectData.put("data", Constants.PaymentValue.getPymentModeByLongValue(this,
                                valueEnabledPayment));
                    } else if (item.getLabel().equalsIgnoreCase("categoryId")) {
                        jsonObjectData.put("data", categoryDetail.getCategoryId());
                    } else if (item.getLabel().equalsIgnoreCase("cancellationCharges")) {
                        jsonObjectData.put("data", categoryDetail.getCancellationCharges());
                    } else if (item.getLabel().equals("currencySymbol")) {
                        jsonObjectData.put("data", Utils.getCurrencyCode());
                    } else if (item.getLabel().equalsIgnoreCase("tollCharge")) {

                        // Only the first toll entry is sent. Without one, the object keeps its
                        // label and gets no data.
                        if (sendPayment!=null && sendPayment.getData()!=null && !Utils.isEmpty(sendPayment.getData().getTollTaxes()) && sendPayment.getData().getTollTaxes().get(0) != null) {
                            jsonObjectData.put("data", sendPayment.getData().getTollTaxes().get(0));
                        }

                    } else {
                        jsonObjectData.put("data", data);
                    }

                    userMetaDataJSONArray.put(jsonObjectData);
                }
            } catch (JSONException e) {
                // A JSON error drops that item and the loop moves on to the next.
                e.printStackTrace();
            }
        }
        return userMetaDataJSONArray;
    }

    /**
     * Records the chosen row and pushes its payment method into the request maps at once.
     */
    public void setAdapterPosition(int adapterPosition) {
        adapterPos = adapterPosition;
        updateHashMapPaymentMethod();
    }

    /**
     * Walks a task array and rewrites template_data entries in place by label. tipGiven becomes
     * the tip when tips are required and shown on this screen, "-" when they are required
     * elsewhere, and "NA" when they are not required. totalFare is the payable amount when the tip
     * is on this screen, otherwise the actual amount.
     */
    private JSONArray updateCustomFieldKeys(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject singleTaskJSONObject = jsonArray.getJSONObject(i);
                if (singleTaskJSONObject.has("template_data")) {
                    JSONArray templateDataJSONArray = singleTaskJSONObject.getJSONArray("template_data");
                    for (int j = 0; j < templateDataJSONArray.length(); j++) {
                        JSONObject templateData = templateDataJSONArray.getJSONObject(j);
                        // Labels are compared with equals on the raw value, so a non-string label
                        // never matches.
                        if (templateData.get("label").equals("promoUsed")) {
                            templateData.put("data", Utils.assign(selectedPromoCode));
                            templateDataJSONArray.put(j, templateData);
                        }
                        if (templateData.get("label").equals("discount")) {
                            // Taxi mode writes "-" for discount; otherwise the last stored
                            // discount text is written.
                            templateData.put("data", Utils.isTaxiApp() ? "-" : Utils.assign(availableDiscount));
                            templateDataJSONArray.put(j, templateData);
                        }
                        if (templateData.get("label").equals("tipGiven")) {
                            templateData.put("data", AppConfig.isTipRequired(mActivity) ? AppConfig.isTipLocation(mActivity) ? tip : "-" : "NA");
                            templateDataJSONArray.put(j, templateData);
                        }
                        if (templateData.get("label").equals("paymentMethod")) {
                            // Reads paymentList at adapterPos. An exception anywhere in the walk
                            // is caught below and ends it, leaving entries already updated in
                            // place.
                            templateData.put("data", paymentList.get(adapterPos).getPaymentMethod() + "");
                            templateDataJSONArray.put(j, templateData);
                        }
                        if (templateData.get("label").equals("paymentMode")) {
                            templateData.put("data", Constants.PaymentValue.getPymentModeByLongValue(this,
                                    paymentList.get(adapterPos).getPaymentMethod()) + "");
                            templateDataJSONArray.put(j, templateData);
                        }
                        // Without a bill breakdown, totalFare and subTotal keep their old data.
                        if (templateData.get("label").equals("totalFare")) {
                            if (billBreakDown != null)
                                templateData.put("data", AppConfig.isTipLocation(this) ?
                                        "" + billBreakDown.getData().getPaybleAmount() :
                                        "" + billBreakDown.getData().getActualAmount());
                            templateDataJSONArray.put(j, templateData);
                        }

                        if (templateData.get("label").toString().equalsIgnoreCase("subTotal")) {
                            if (billBreakDown != null)
                                templateData.put("data", "" + billBreakDown.getData().getActualAmount());
                            templateDataJSONArray.put(j, templateData);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Updated Task List :: " + new Gson().toJson(jsonArray));
        }
        return jsonArray;
    }

    /**
     * Refreshes the promo, discount, tip and fare fields. The vendor-task arrays are updated
     * first, then the taxi map's flat pickup_meta_data array, which is parsed, edited and stored
     * back as text.
     */
    private void updateHashMapPromoCode() {
        updateMultipleTask();
        if (hashMapTaxiTask != null && hashMapTaxiTask.containsKey("pickup_meta_data")) {
            try {
                JSONArray jsonArray = new JSONArray(hashMapTaxiTask.get("pickup_meta_data"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject templateData = jsonArray.getJSONObject(i);
                    if (templateData.has("label") && templateData.get("label").equals("promoUsed")) {
                        templateData.put("data", Utils.assign(selectedPromoCode));
                        jsonArray.put(i, templateData);
                    }
                    if (templateData.has("label") && templateData.get("label").equals("discount")) {
                        templateData.put("data", Utils.isTaxiApp() ? "-" : Utils.assign(availableDiscount));
                        jsonArray.put(i, templateData);
                    }
                    if (templateData.has("label") && templateData.get("label").equals("tipGiven")) {
                        templateData.put("data", AppConfig.isTipRequired(mActivity) ? AppConfig.isTipLocation(mActivity) ? tip : "-" : "NA");
                        jsonArray.put(i, templateData);
                    }
                    if (templateData.has("label") && templateData.get("label").equals("totalFare")) {
                        if (billBreakDown != null) {
                            templateData.put("data", AppConfig.isTipLocation(this) ?
                                    "" + billBreakDown.getData().getPaybleAmount() :
                                    "" + billBreakDown.getData().getActualAmount());
                        }
                        jsonArray.put(i, templateData);
                    }

                    if (templateData.has("label") && templateData.get("label").toString().equalsIgnoreCase("subTotal")) {
                        if (billBreakDown != null)
                            templateData.put("data", "" + billBreakDown.getData().getActualAmount());
                        jsonArray.put(i, templateData);
                    }
                }
                hashMapTaxiTask.put("pickup_meta_data", jsonArray + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same walk for paymentMethod and paymentMode, taken from the row at adapterPos.
     */
    private void updateHashMapPaymentMethod() {
        updateMultipleTask();
        if (hashMapTaxiTask != null && hashMapTaxiTask.containsKey("pickup_meta_data")) {
            try {
                JSONArray jsonArray = new JSONArray(hashMapTaxiTask.get("pickup_meta_data"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject templateData = jsonArray.getJSONObject(i);
                    if (templateData.has("label") && templateData.get("label").equals("paymentMethod")) {
                        templateData.put("data", paymentList.get(adapterPos).getPaymentMethod() + "");
                        jsonArray.put(i, templateData);
                    }
                    if (templateData.has("label") && templateData.get("label").equals("paymentMode")) {
                        templateData.put("data", Constants.PaymentValue.getPymentModeByLongValue(this,
                                paymentList.get(adapterPos).getPaymentMethod()) + "");
                        jsonArray.put(i, templateData);
                    }
                }
                hashMapTaxiTask.put("pickup_meta_data", jsonArray + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * pickups, deliveries and appointments are each parsed from text, updated and stored back as
     * text. A value that fails to parse stays as it was.
     */
    private void updateMultipleTask() {
        if (hashMapTask != null) {
            if (hashMapTask.containsKey("pickups")) {
                try {
                    hashMapTask.put("pickups", updateCustomFieldKeys(new JSONArray(hashMapTask.get("pickups"))) + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (hashMapTask.containsKey("deliveries")) {
                try {
                    hashMapTask.put("deliveries", updateCustomFieldKeys(new JSONArray(hashMapTask.get("deliveries"))) + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (hashMapTask.containsKey("appointments")) {
                try {
                    hashMapTask.put("appointments", updateCustomFieldKeys(new JSONArray(hashMapTask.get("appointments"))) + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Asks for confirmation before paying dues, unless returning from gateway authentication.
     */
    private void makePendingPayment(final int adapterPos) {
        OptionsDialog optionsDialog = new OptionsDialog.Builder(mActivity)
                .message(R.string.are_you_sure_pay_pending_payment)
                .listener(new OptionsDialog.Listener() {
                    @Override
                    public void performPositiveAction(int id, Bundle bundle) {
                        proceedToPendingPayment(adapterPos);
                    }

                    @Override
                    public void performNegativeAction(int id, Bundle bundle) {

                    }
                }).build();
        if (isStripeAuthRequired) {
            proceedToPendingPayment(adapterPos);
        } else {
            optionsDialog.show();
        }
    }

    /**
     * Pays the outstanding amount with the chosen row. Success refreshes super categories through
     * CommonAPIUtils and clears promo selection, with no screen change here. A gateway error opens
     * request 521, whose success clicks the amount button and lands back in makePendingPayment.
     */
    private void proceedToPendingPayment(final int adapterPos) {
        CommonParams.Builder commonParams = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(mActivity))
                .add("device_token", Dependencies.getDeviceToken(mActivity))
                .add("app_version", Dependencies.getAppVersionCode(mActivity))
                .add("app_device_type", Dependencies.getDeviceType(mActivity))
                .add("app_access_token", userData.getData().getAppAccessToken())
                .add("user_id", userData.getData().getVendorDetails().getUserId())
                .add("card_id", paymentList.get(adapterPos).getCardId())
                .add("payment_method", paymentList.get(adapterPos).getPaymentMethod() + "")
                .add("form_id", userData.getData().getFormSettings().get(0).getFormId() + "");
        // stripeAuthData is only set after a successful gateway round trip through request 521.
        // The JSON is rebuilt from gatewayResponseParams, which was filled in that same step.
        if (!Utils.isEmpty(stripeAuthData)) {
            JSONObject jsonObject = new JSONObject(gatewayResponseParams);
            commonParams.add("gateway_response", jsonObject);
        }
        CommonParams makePendingPayment = commonParams.build();
        RestClient.getApiInterface(mActivity).makePendingPayment(makePendingPayment.getMap()).enqueue(new ResponseResolver<BaseModel>(mActivity, true, true) {

            @Override
            public void success(BaseModel baseModel) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(UserData.class.getName(), userData);
                CommonAPIUtils.getSuperCategories(userData, mActivity, false, true);
                for (int i = 0; i < userData.getData().getVendorPromos().getPromos().size(); i++) {
                    userData.getData().getVendorPromos().getPromos().get(i).setSelected(false);
                }
                Bundle params = new Bundle();
                params.putString("item_id", "api_success");
                Dependencies.mFirebaseAnalytics.logEvent("api_success", params);
            }

            @Override
            public void failure(APIError error) {
                if (error.getStatusCode() == Codes.StatusCode.STRIPE_ERROR.getStatusCode()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("stripe_data", error.getData());
                    Transition.transitForResult(mActivity, StripeWebviewActivity.class, 521, bundle);
                } else {
                    Bundle params = new Bundle();
                    params.putString("item_id", "api_failure");
                    Dependencies.mFirebaseAnalytics.logEvent("api_failure", params);
                }
            }
        });
    }

    /**
     * Asks for confirmation before a taxi booking; the dialog is skipped after gateway
     * authentication.
     */
    private void createBookingTaxi(final int adapterPos) {
        String message = (Restring.getString(this, R.string.are_you_sure_book_this_task)
                .replace(Restring.getString(this, R.string.task_en).toLowerCase(), Utils.getCallTaskAs(userData, true, false)));
        OptionsDialog optionsDialog = new OptionsDialog.Builder(mActivity)
                .message(message)
                .listener(new OptionsDialog.Listener() {
                    @Override
                    public void performPositiveAction(int id, Bundle bundle) {
                        proceedToBookingTaxi(adapterPos);
                    }

                    @Override
                    public void performNegativeAction(int id, Bundle bundle) {

                    }
                }).build();

        if (isStripeAuthRequired) {
            proceedToBookingTaxi(adapterPos);
        } else {
            optionsDialog.show();
        }

    }

    /**
     * Fills hashMapTaxiTask with cost, currency, payment row, fleet and promo ids, sets or checks
     * the pickup time, refreshes the custom fields and posts the booking.
     */
    private void proceedToBookingTaxi(final int adapterPos) {
        if (sendPayment != null) {
            hashMapTaxiTask.put("amount", sendPayment.getData().getPerTaskCost() + "");
            hashMapTaxiTask.put("currency_id", sendPayment.getData().getCurrency().getCurrencyId() + "");
        } else {
            hashMapTaxiTask.put("currency_id", Utils.getCurrencyId());
        }

        if (paymentList.get(adapterPos).getCardId() != null) {
            hashMapTaxiTask.put("card_id", paymentList.get(adapterPos).getCardId());
        }
        hashMapTaxiTask.put("payment_method", paymentList.get(adapterPos).getPaymentMethod() + "");
        if (currentFleetId != null) {
            hashMapTaxiTask.put("fleet_id", currentFleetId + "");
        }
        // access_id takes precedence: promo_id is sent only when there is no access id, and with
        // neither both keys are removed.
        if (accessID != null) {
            hashMapTaxiTask.put("access_id", accessID + "");
        } else if (accessID == null && promoID != null) {
            hashMapTaxiTask.put("promo_id", promoID + "");
        } else {
            hashMapTaxiTask.remove("access_id");
            hashMapTaxiTask.remove("promo_id");
        }

        // Scheduled bookings are checked by Utils.isScheduledTask against the current time and the
        // form's schedule offset. A time that fails the check shows an alert whose OK runs
        // onBackPressed, and nothing is sent.
        if (isScheduledBooking) {
            if (!Utils.isScheduledTask(mActivity, new java.util.Date(), hashMapTaxiTask.get("job_pickup_datetime"), userData.getData().getFormSettings().get(0).getScheduleOffsetTime())) {
                new AlertDialog.Builder(mActivity)
                        .message(R.string.please_reselect_your_schedule_date_time)
                        .button(R.string.ok_text)
                        .listener(new AlertDialog.Listener() {
                            @Override
                            public void performPostAlertAction(int purpose, Bundle backpackData) {
                                onBackPressed();
                            }
                        }).build().show();
                return;
            }
        } else {
            // Immediate bookings use the current time as the pickup time, formatted with a literal
            // Z suffix.
            hashMapTaxiTask.put("job_pickup_datetime", DateUtils.getInstance().getFormattedDate(new java.util.Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        }

        updateHashMapPromoCode();

        RestClient.getApiInterface(mActivity).createBookingTaxi(hashMapTaxiTask).enqueue(new ResponseResolver<BaseModel>(mActivity, true, true) {
            @Override
            public void success(BaseModel baseModel) {
                CreateBookingResponse createBookingResponse = new CreateBookingResponse();
                try {
                    createBookingResponse.setMessage(baseModel.getMessage());
                    createBookingResponse.setData(baseModel.toResponseModel(com.mivalio.models.createBookingData.Data.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                // The waiting screen opens under request 510 when the form enables it and the
                // booking is not scheduled; otherwise the booking-success screen opens.
                if (userData.getData().getFormSettings().get(0).getShowWaitingScreen() == 1 &&
                        !isScheduledBooking) {
                    bundle.putSerializable(UserData.class.getName(), userData);
                    bundle.putParcelable("create_booking_response", createBookingResponse);
                    Transition.transitForResult(mActivity, WaitingActivity.class, 510, bundle);
                } else {
                    bundle.putString("success_message", createBookingResponse.getMessage());
                    bundle.putSerializable(UserData.class.getName(), userData);
                    Transition.transitBookingSuccess(mActivity, bundle);
                }
                for (int i = 0; i < userData.getData().getVendorPromos().getPromos().size(); i++) {
                    userData.getData().getVendorPromos().getPromos().get(i).setSelected(false);
                }

                if (dropLocationAddedFromPayment) {
                    Bundle params1 = new Bundle();
                    params1.putString("item_id", "taxi_drop_location_added_payment");
                    Dependencies.mFirebaseAnalytics.logEvent("taxi_drop_location_added_payment", params1);
                }

                Bundle params = new Bundle();
                params.putString("item_id", "api_success");
                Dependencies.mFirebaseAnalytics.logEvent("api_success", params);

                Bundle params1 = new Bundle();
                params1.putString("item_id", "booking_created");
                Dependencies.mFirebaseAnalytics.logEvent("booking_created", params1);
            }

            @Override
            public void failure(APIError error) {
                if (error.getStatusCode() == Codes.StatusCode.STRIPE_ERROR.getStatusCode()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("stripe_data", error.getData());
                    Transition.transitForResult(mActivity, StripeWebviewActivity.class, 521, bundle);
                } else {
                    Bundle params = new Bundle();
                    params.putString("item_id", "api_failure");
                    Dependencies.mFirebaseAnalytics.logEvent("api_failure", params);
                }
            }
        });
    }

    /**
     * Adds up sendPayment's toll list: 2.5 and 1.5 give 4.0, and an empty list gives 0.0.
     * sendPayment has to be set.
     */
    private Double getTollSum() {
        Double sum = 0.0;
        for (Double d : sendPayment.getData().getTollTaxes())
            sum += d;
        return sum;
    }

    /**
     * Asks for confirmation before a single vendor task; the dialog is skipped after gateway
     * authentication.
     */
    private void createTaskViaVendor(final int adapterPos){
        String message = (Restring.getString(this, R.string.are_you_sure_book_this_task)
                .replace(Restring.getString(this, R.string.task_en).toLowerCase(), Utils.getCallTaskAs(userData, true, false)));
        OptionsDialog optionsDialog = new OptionsDialog.Builder(mActivity)
                .message(message)
                .listener(new OptionsDialog.Listener() {
                    @Override
                    public void performPositiveAction(int id, Bundle bundle) {
                        proceedToCreateTask(adapterPos);
                    }

                    @Override
                    public void performNegativeAction(int id, Bundle bundle) {

                    }
                }).build();

        if (isStripeAuthRequired) {
            proceedToCreateTask(adapterPos);
        } else {
            optionsDialog.show();
        }
    }

    /**
     * Completes hashMapTask with tip, toll, cost, currency, payment row, fleet, promo ids and
     * tags, then posts it. Success clears promo selection and opens the booking-success screen; a
     * gateway error opens request 521.
     */
    private void proceedToCreateTask(final int adapterPos) {
        if (tip != 0) {
            hashMapTask.put("tip_amount", tip + "");
        }

        if (AppConfig.getConfig(mActivity).isTollEnabled() && !Utils.isEmpty(sendPayment.getData().getTollTaxes()) && getTollSum() != 0.0) {
            hashMapTask.put("toll_charge", getTollSum() + "");
        }

        if (sendPayment != null) {
            hashMapTask.put("amount", sendPayment.getData().getPerTaskCost() + "");
            hashMapTask.put("currency_id", sendPayment.getData().getCurrency().getCurrencyId() + "");
        } else {
            hashMapTask.put("currency_id", Utils.getCurrencyId());
        }

        if (paymentList.get(adapterPos).getCardId() != null) {
            hashMapTask.put("card_id", paymentList.get(adapterPos).getCardId());
        }
        hashMapTask.put("payment_method", paymentList.get(adapterPos).getPaymentMethod() + "");
        if (currentFleetId != null) {
            hashMapTask.put("fleet_id", currentFleetId + "");
        }
        // Same precedence as taxi bookings: access_id alone when set, otherwise promo_id,
        // otherwise both keys removed.
        if (accessID != null) {
            hashMapTask.put("access_id", accessID + "");
        } else if (accessID == null && promoID != null) {
            hashMapTask.put("promo_id", promoID + "");
        } else {
            hashMapTask.remove("access_id");
            hashMapTask.remove("promo_id");
        }

        if (AppConfig.getConfig(mActivity).getIsTagsEnabled()) {
            StringBuilder productTag = new StringBuilder();
            List<String> alreadyAddedTagsToCollection = new ArrayList<>();

            for (int i = 0; i < Dependencies.getSelectedProductsArrayList().size(); i++) {
                String tagName = Dependencies.getSelectedProductsArrayList().get(i).getTag();
                Log.e("tagName", "<<<<<< " + tagName);

                boolean tagAdded = false;
                for (int j = 0; j < alreadyAddedTagsToCollection.size(); j++) {
                    if (alreadyAddedTagsToCollection.get(j).equals(tagName)) {
                        tagAdded = true;
                    }
                }
                if (!tagAdded) {
                    alreadyAddedTagsToCollection.add(tagName);
                    if (productTag.length() > 0)
                        productTag.append(",");
                    productTag.append(tagName);
                }
            }
            Log.e(TAG, "<<<<<< " + productTag);
            hashMapTask.put("tags", productTag.toString());
        }

        // Logs every entry of the request body before sending.
        for (String key : hashMapTask.keySet()) {
            Log.e("hashmap ::", key + " = " + hashMapTask.get(key));
        }
        Utils.logRequestBody(hashMapTask);

        RestClient.getApiInterface(mActivity).createTaskViaVendor(hashMapTask).enqueue(new ResponseResolver<BaseModel>(mActivity, true, true) {
            @Override
            public void success(BaseModel baseModel) {
                Bundle bundle = new Bundle();
                bundle.putString("success_message", baseModel.getMessage());
                bundle.putSerializable(UserData.class.getName(), userData);
                for (int i = 0; i < userData.getData().getVendorPromos().getPromos().size(); i++) {
                    userData.getData().getVendorPromos().getPromos().get(i).setSelected(false);
                }
                Transition.transitBookingSuccess(mActivity, bundle);
                Bundle params = new Bundle();
                params.putString("item_id", "api_success");
                Dependencies.mFirebaseAnalytics.logEvent("api_success", params);

                Bundle params1 = new Bundle();
                params1.putString("item_id", "booking_created");
                Dependencies.mFirebaseAnalytics.logEvent("booking_created", params1);
            }

            @Override
            public void failure(APIError error) {
                if (error.getStatusCode() == Codes.StatusCode.STRIPE_ERROR.getStatusCode()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("stripe_data", error.getData());
                    Transition.transitForResult(mActivity, StripeWebviewActivity.class, 521, bundle);
                } else {
                    Bundle params = new Bundle();
                    params.putString("item_id", "api_failure");
                    Dependencies.mFirebaseAnalytics.logEvent("api_failure", params);
                }
            }
        });
    }

    /**
     * The filled green style marks the selected preset, and the flag is what onClick checks to
     * decide whether a tap toggles it off.
     */
    private void selectTip1() {
        tvTip1.setTextColor(getResources().getColor(R.color.white));
        tvTip1.setBackgroundResource(R.drawable.boundary_green_tip_fill);
        isTip1Selected = true;
    }

    private void selectTip2() {
        tvTip2.setTextColor(getResources().getColor(R.color.white));
        tvTip2.setBackgroundResource(R.drawable.boundary_green_tip_fill);
        isTip2Selected = true;
    }

    private void selectTip3() {
        tvTip3.setTextColor(getResources().getColor(R.color.white));
        tvTip3.setBackgroundResource(R.drawable.boundary_green_tip_fill);
        isTip3Selected = true;
    }

    private void selectTipOther() {
        tvTipOther.setTextColor(getResources().getColor(R.color.white));
        tvTipOther.setBackgroundResource(R.drawable.boundary_green_tip_fill);
        isTipOtherSelected = true;
    }

    /**
     * Restores the grey outline and clears the flag.
     */
    private void unSelectTip1() {
        tvTip1.setTextColor(getResources().getColor(R.color.colorTip));
        tvTip1.setBackgroundResource(R.drawable.boundary_grey);
        isTip1Selected = false;
    }

    private void unSelectTip2() {
        tvTip2.setTextColor(getResources().getColor(R.color.colorTip));
        tvTip2.setBackgroundResource(R.drawable.boundary_grey);
        isTip2Selected = false;
    }

    private void unSelectTip3() {
        tvTip3.setTextColor(getResources().getColor(R.color.colorTip));
        tvTip3.setBackgroundResource(R.drawable.boundary_grey);
        isTip3Selected = false;
    }

    private void unSelectTipOther() {
        tvTipOther.setTextColor(getResources().getColor(R.color.colorTip));
        tvTipOther.setBackgroundResource(R.drawable.boundary_grey);
        isTipOtherSelected = false;
    }

    /**
     * Amount mode (type 0) returns tip, which bill responses may have replaced with the server's
     * value; other types return the percent as picked.
     */
    private Double getSelectedTip() {
        return AppConfig.getTipType(mActivity) == 0 ? tip : selectedTipPercent;
    }


}
