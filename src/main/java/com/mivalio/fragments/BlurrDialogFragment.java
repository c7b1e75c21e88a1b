/*
 * Shows a dialog over a blurred copy of the screen behind it, using the blur library's
 * SupportBlurDialogFragment base class, with an optional block of promotion details and a cancel
 * button. A newInstance factory packs the blur settings and promo text into the arguments Bundle,
 * and onAttach unpacks them into fields. onCreateDialog then builds the view from those fields,
 * while the base class reads the blur settings back through the overridden getters. Tapping cancel
 * dismisses the dialog and then notifies the Listener if one is set.
 */
package com.mivalio.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivalio.R;
import com.mivalio.appdata.Restring;
import com.mivalio.utility.DateUtils;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

public class BlurrDialogFragment extends SupportBlurDialogFragment {

    // ------------------------------------------------------
    // Constant
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    /**
     * Keys for the arguments Bundle. Both factories and onAttach must use the same keys, or the
     * values silently fall back to defaults.
     */
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    private static final String BUNDLE_KEY_BLURRED_ACTION_BAR = "bundle_key_blurred_action_bar";
    private static final String BUNDLE_KEY_USE_RENDERSCRIPT = "bundle_key_use_renderscript";
    private static final String BUNDLE_KEY_SHOW_PROMODETAILS = "bundle_key_show_promodetails";
    private static final String BUNDLE_KEY_PROMODETAILS = "bundle_key_promodetails";
    private static final String BUNDLE_KEY_PROMOEXPIRY = "bundle_key_promoexpiry";
    private static final String BUNDLE_KEY_PROMODESCRIPTION = "bundle_key_promodescription";
    // ------------------------------------------------------
    // Class attribute
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;
    private boolean mBlurredActionBar;
    private boolean mUseRenderScript;
    /**
     * The promo fields are read only by initializePromoDetails, and only when showPromoDetails is
     * true.
     */
    private boolean showPromoDetails;
    private String promoDetails;
    private String promoExpiry;
    private String promoDescription;


    // ------------------------------------------------------
    // Factory

    public static BlurrDialogFragment newInstance(int blurRadius, float downScaleFactor, boolean dimming, boolean debug,
                                                  boolean blurActionBar, boolean useRenderScript, boolean showPromoDetails) {
        // This short factory stores no promo strings. If showPromoDetails is passed as true, the
        // three promo fields read back as null in onAttach.
        BlurrDialogFragment fragment = new BlurrDialogFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        args.putBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR, blurActionBar);
        args.putBoolean(BUNDLE_KEY_USE_RENDERSCRIPT, useRenderScript);
        args.putBoolean(BUNDLE_KEY_SHOW_PROMODETAILS, showPromoDetails);

        fragment.setArguments(args);
        return fragment;
    }

    public static BlurrDialogFragment newInstance(int blurRadius, float downScaleFactor, boolean dimming, boolean debug,
            boolean blurActionBar, boolean useRenderScript, boolean showPromoDetails, String promoDetails, String  promoExpiry, String promoDescription) {
        // The full factory stores the same blur settings as the short form, plus the three promo
        // strings that the details block displays.
        BlurrDialogFragment fragment = new BlurrDialogFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        args.putBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR, blurActionBar);
        args.putBoolean(BUNDLE_KEY_USE_RENDERSCRIPT, useRenderScript);
        args.putBoolean(BUNDLE_KEY_SHOW_PROMODETAILS, showPromoDetails);
        args.putString(BUNDLE_KEY_PROMODETAILS, promoDetails);
        args.putString(BUNDLE_KEY_PROMOEXPIRY, promoExpiry);
        args.putString(BUNDLE_KEY_PROMODESCRIPTION, promoDescription);

        fragment.setArguments(args);
        return fragment;
    }

    // ------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // Arguments are unpacked here, and attaching comes before onCreateDialog in the fragment
        // lifecycle, so the fields are set by the time the view is built. A key missing from the
        // Bundle yields 0, 0f, false or null.
        Bundle args = getArguments();

        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
        mBlurredActionBar = args.getBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR);
        mUseRenderScript = args.getBoolean(BUNDLE_KEY_USE_RENDERSCRIPT);
        showPromoDetails = args.getBoolean(BUNDLE_KEY_SHOW_PROMODETAILS);
        promoDetails = args.getString(BUNDLE_KEY_PROMODETAILS);
        promoExpiry = args.getString(BUNDLE_KEY_PROMOEXPIRY);
        promoDescription = args.getString(BUNDLE_KEY_PROMODESCRIPTION);
    }

    // ------------------------------------------------------
    // Callback
    // ------------------------------------------------------

    public interface Listener {
        void performPostAlertAction();
    }

    private Listener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The view is inflated with no parent because AlertDialog.Builder attaches it itself
        // through setView.
        View v = inflater.inflate(R.layout.blurr_dialog_fragment, null);
        // The details container is made visible only inside this branch, so with the flag off it
        // keeps whatever visibility the layout gives it.
        if(showPromoDetails){
            initializePromoDetails(v);
        }

        TextView tvCancel = v.findViewById(R.id.tvCancel);
        // The dialog is dismissed first and the listener is called afterwards, so the post-alert
        // action runs after the dialog has been asked to close. With no listener set, the tap only
        // dismisses.
        tvCancel.setOnClickListener(v1 -> {
            dismiss();
            if (listener != null)
                listener.performPostAlertAction();
        });


        builder.setView(v);
        AlertDialog dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        // A transparent window background removes the default dialog frame, so only the inflated
        // layout appears over the blurred screen.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initializePromoDetails(View view){
        LinearLayout llDetails = view.findViewById(R.id.infoLL);
        llDetails.setVisibility(View.VISIBLE);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDate = view.findViewById(com.ode.customer.R.id.tvExpiryDate);
        TextView tvDetails = view.findViewById(R.id.tvDetails);

        tvTitle.setText(promoDescription);
        // The label and the converted expiry date are joined with no separator, so any spacing
        // must come from the string resource or from the converter.
        tvDate.setText(Restring.getString(requireContext(),
                R.string.valid_till) + DateUtils.getInstance().convertToLocal(promoExpiry));
        tvDetails.setText(promoDetails);
    }

    // ------------------------------------------------------
    // Get and Set
    // ------------------------------------------------------

    @Override
    protected boolean isDebugEnable() {
        // The base class reads these overrides to configure the blur and dim effects. Each returns
        // the matching argument unpacked in onAttach, so the values are fixed when the fragment is
        // created.
        return mDebug;
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override
    protected boolean isActionBarBlurred() {
        return mBlurredActionBar;
    }

    @Override
    protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    @Override
    protected int getBlurRadius() {
        return mRadius;
    }


    @Override
    protected boolean isRenderScriptEnable() {
        return mUseRenderScript;
    }

}
