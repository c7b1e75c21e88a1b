/*
 * Drives the side drawer. setSliderUI fills in the header name and avatar and shows or hides menu
 * rows using the vendor configuration, then setItemMargins pads the rows by how many apply.
 * sideMenuClick is the click entry point: it drops rapid repeat clicks, then acts on the clicked
 * view's id. It can close the drawer, confirm logout, open support conversations, or open a screen
 * through Transition with the user data packed in a Bundle. The payment, task and support branches
 * first check connectivity and show an alert instead of continuing, and four branches log an
 * analytics event.
 */
package com.mivalio.utility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.sydedex.HippoConfig;
import com.mivalio.R;
import com.mivalio.activity.AllTasksActivity;
import com.mivalio.activity.CustomerWalletActivity;
import com.mivalio.activity.PaymentMethodActivity;
import com.mivalio.activity.ProfileActivity;
import com.mivalio.activity.ReferActivity;
import com.mivalio.appdata.AppConfig;
import com.mivalio.appdata.AppManager;
import com.mivalio.appdata.Constants;
import com.mivalio.appdata.Dependencies;
import com.mivalio.appdata.Keys;
import com.mivalio.appdata.Restring;
import com.mivalio.dialog.AlertDialog;
import com.mivalio.dialog.OptionsDialog;
import com.mivalio.models.appConfiguration.Datum;
import com.mivalio.models.paymentMethodData.PaymentMethods;
import com.mivalio.models.userdata.UserData;
import com.mivalio.models.userdata.VendorDetails;

import java.util.ArrayList;

/*This class manage transition according to click in item of side menu*/
public class SideMenuTransition implements Keys.Extras {


    /**
     * v is expected to be one of the drawer's rows; any other id falls to default and does
     * nothing. The bundle declared here carries only analytics parameters, because each transition
     * helper builds its own extras. valuePayment is passed unchanged to the wallet and payment
     * screens.
     */
    public static void sideMenuClick(View v, Activity mActivity, UserData userData, long valuePayment, DrawerLayout drawerLayout) {
        Bundle bundle = new Bundle();
        // When Utils.preventMultipleClicks returns false, the click is ignored before any id is
        // examined, so no dialog, screen or event results.
        if (!Utils.preventMultipleClicks()) {
            return;
        }
        switch (v.getId()) {
            // The home row and the close icon both only close the drawer from the start edge, so
            // the current screen stays in place.
            case R.id.tvSliderHome:
            case R.id.ivCloseSideMenu:
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.ivLogout:
                logout(mActivity);
                break;
            case R.id.tvWallet:
                walletTransition(mActivity,userData, valuePayment);
                break;
            case com.ode.customer.R.id.rlFleetImage:
                // For a guest, the header click is consumed silently, with no profile screen and
                // no analytics event.
                if (!Dependencies.isGuestLogin(mActivity)) {
                    bundle.putString("item_id", "side_menu_profile");
                    Dependencies.mFirebaseAnalytics.logEvent("side_menu_profile", bundle);
                    profileTransition(mActivity,userData);
                }
                break;
            case R.id.tvReferalAndEarn:
                referAndEarnTransition(mActivity,userData);
                // A fresh Bundle is used for this event. The refer screen is started first and the
                // event is logged afterwards, unlike the other logged branches.
                bundle = new Bundle();
                bundle.putString("item_id", "side_menu_refer_and_earn");
                Dependencies.mFirebaseAnalytics.logEvent("side_menu_refer_and_earn", bundle);
                break;
            case R.id.tvPaymentMethod:
                // Without internet, the payment screen is not opened and no event is logged; only
                // the alert is shown.
                if (!Utils.internetCheck(mActivity)) {
                    new AlertDialog.Builder(mActivity).
                            message(Restring.getString(mActivity, R.string.no_internet_try_again)).
                            build().show();
                } else {
                    bundle.putString("item_id", "side_menu_payments");
                    Dependencies.mFirebaseAnalytics.logEvent("side_menu_payments", bundle);
                    paymentMethodTransition(mActivity, userData,valuePayment);
                }
                break;
            case R.id.tvAllOrders:
                if (!Utils.internetCheck(mActivity)) {
                    new AlertDialog.Builder(mActivity).
                            message(Restring.getString(mActivity, R.string.no_internet_try_again)).
                            build().show();
                } else {
                    bundle.putString("item_id", "side_menu_all_tasks");
                    Dependencies.mFirebaseAnalytics.logEvent("side_menu_all_tasks", bundle);
                    allOrderTransition(mActivity,userData);
                }
                break;
            case R.id.llHippoChat:
                if (!Utils.internetCheck(mActivity)) {
                    new AlertDialog.Builder(mActivity).
                            message(Restring.getString(mActivity, R.string.no_internet_try_again)).
                            build().show();
                    // Returning here ends the method just as break would, since nothing follows
                    // the switch.
                    return;
                }
                // Opens support conversations with a localised title taken from Restring.
                HippoConfig.getInstance().showConversations(mActivity, Restring.getString(mActivity, R.string.support));
                break;
            default:
                break;
        }
    }

    private static void logout(Activity mActivity) {
        // Logout needs confirmation: only the positive button calls AppManager.logoutCallback, and
        // the negative button does nothing.
        new OptionsDialog.Builder(mActivity).message(Restring.getString(mActivity, R.string.sure_to_logout)).
                listener(new OptionsDialog.Listener() {
                    @Override
                    public void performPositiveAction(int purpose, Bundle backpack) {
                        AppManager.getInstance().logoutCallback(mActivity);
                    }

                    @Override
                    public void performNegativeAction(int purpose, Bundle backpack) {
                    }
                }).build().show();
    }

    private static void referAndEarnTransition(Activity mActivity,UserData userData) {
        Bundle bundle = new Bundle();
        // Every helper stores UserData as a Serializable keyed by its class name, so target
        // screens read it back with UserData.class.getName().
        bundle.putSerializable(UserData.class.getName(), userData);
        Transition.startActivity(mActivity, ReferActivity.class, bundle, false);
    }

    private static void profileTransition(Activity mActivity,UserData userData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserData.class.getName(), userData);
        // Started for a result with request code 512, so the calling activity can react in its
        // result callback when the profile screen returns.
        Transition.transitForResult(mActivity, ProfileActivity.class, 512, bundle, false);
    }

    private static void currentOrderTransition(Activity mActivity,UserData userData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserData.class.getName(), userData);
    }

    private static void allOrderTransition(Activity mActivity,UserData userData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserData.class.getName(), userData);
        Transition.startActivity(mActivity, AllTasksActivity.class, bundle, false);
    }

    private static void walletTransition(Activity mActivity,UserData userData, long valuePayment) {
        // The wallet and payment-method screens get the same three extras: the user data, a newly
        // constructed PaymentMethods under payment_method_data, and valuePayment under
        // VALUE_PAYMENT.
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserData.class.getName(), userData);
        bundle.putParcelable("payment_method_data", new PaymentMethods());
        bundle.putLong("VALUE_PAYMENT", valuePayment);
        Transition.startActivity(mActivity, CustomerWalletActivity.class, bundle, false);
    }

    private static void paymentMethodTransition(Activity mActivity, UserData userData, long valuePayment) {
        // Differs from walletTransition only in the activity it starts.
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserData.class.getName(), userData);
        bundle.putParcelable("payment_method_data", new PaymentMethods());
        bundle.putLong("VALUE_PAYMENT", valuePayment);
        Transition.startActivity(mActivity, PaymentMethodActivity.class, bundle, false);
    }

    public static void setSliderUI(Activity mActivity,UserData userData) {
        // Must run after the drawer views exist in mActivity, since every view is found by id
        // there. userData.getData().getVendorDetails() must be non-null for the name line.
        Datum vendorData = AppConfig.getConfig(mActivity);
        VendorDetails vendorDetails = userData.getData().getVendorDetails();

        ((TextView) mActivity.findViewById(R.id.tvAllOrders)).setText(mActivity.getString(R.string.task_en));
        ((TextView) mActivity.findViewById(R.id.slider_tv_name)).setText(String.format("%s %s", vendorDetails.getFirstName(), vendorDetails.getLastName()));

        // Guests keep the header but it is disabled; the next line still hides it entirely when
        // Dependencies.isShowCaseApp() is true.
        if(Dependencies.isGuestLogin(mActivity)){
            mActivity.findViewById(com.ode.customer.R.id.rlFleetImage).setEnabled(false);
        }
        mActivity.findViewById(com.ode.customer.R.id.rlFleetImage).setVisibility(Dependencies.isShowCaseApp() ? View.GONE : View.VISIBLE);
        // Referral and support chat rows follow boolean flags, while the wallet row shows only
        // when getIsCustomer_wallet equals exactly 1.
        mActivity.findViewById(R.id.tvReferalAndEarn).setVisibility(vendorData.getIsReferralRequired() ? View.VISIBLE : View.GONE);
        mActivity.findViewById(R.id.llHippoChat).setVisibility(vendorData.getIsHippoChatEnabled() ? View.VISIBLE : View.GONE);
        mActivity.findViewById(R.id.tvWallet).setVisibility(vendorData.getIsCustomer_wallet() == 1 ? View.VISIBLE : View.GONE);

        final ImageView ivCustomerImage = mActivity.findViewById(com.ode.customer.R.id.ivCustomerImage);
        ImageView ivAppIcon = mActivity.findViewById(R.id.ivAppIcon);
        LinearLayout llMenuItem = mActivity.findViewById(R.id.llMenuItem);

        // With no vendor image nothing is loaded, and the avatar keeps whatever the layout set.
        if (vendorDetails.getVendorImage() != null) {
            // The custom target puts the decoded bitmap straight into the view after Glide has
            // applied the circle crop.
            BitmapImageViewTarget target = new BitmapImageViewTarget(ivCustomerImage) {
                @Override
                protected void setResource(Bitmap resource) {
                    ivCustomerImage.setImageBitmap(resource);
                }
            };
            // The placeholder shows while loading, and DiskCacheStrategy.RESOURCE caches the
            // transformed result on disk.
            Glide.with(mActivity).asBitmap().apply(new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.ic_profile_placeholder).circleCrop())
                    .load(vendorDetails.getVendorImage()).into(target);
        }
        ImageView vViewImage = mActivity.findViewById(R.id.vViewImage);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // Sizes this image to half the screen width at full parent height; for example, a
        // 1080-pixel-wide display gives 540 pixels. This assumes its parent is a RelativeLayout.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        vViewImage.setLayoutParams(new RelativeLayout.LayoutParams((displayMetrics.widthPixels / 2), RelativeLayout.LayoutParams.MATCH_PARENT));
        // Runs after the visibility flags are applied and reads the same configuration, so the
        // padded rows match the shown ones.
        setItemMargins(mActivity, vendorData,userData);
    }

    /**
     * Rebuilds the list of rows in display order and picks a padding pattern by its size. With two
     * rows, both get 15 in the second argument. With three to six rows, the first and last get 0
     * and the inner rows get 15, rising to 20 for the middle ones when five or six rows appear.
     */
    private static void setItemMargins(Activity mActivity, Datum vendorData,UserData userData) {
        TextView tViewHome = mActivity.findViewById(R.id.tvSliderHome);
        TextView tViewPay = mActivity.findViewById(R.id.tvPaymentMethod);
        TextView tViewAllOrders = mActivity.findViewById(R.id.tvAllOrders);
        TextView tViewWallet = mActivity.findViewById(R.id.tvWallet);
        TextView tViewHippoChat = mActivity.findViewById(R.id.tvHippoChat);
        TextView tViewReferral = mActivity.findViewById(R.id.tvReferalAndEarn);

        tViewHome.setText(R.string.home);
        tViewAllOrders.setText(mActivity.getString(R.string.task_en));
        tViewWallet.setText(R.string.customer_wallet);
        tViewReferral.setText(Restring.getString(mActivity, R.string.referral));

        ArrayList<View> list = new ArrayList<>();
        list.add(tViewHome);
        // A payment value of 0 always leaves the payment row out of the list.
        long payment = Utils.getValuePayment(userData);
        // Payment shows when the value is non-zero and, for cash, only if promo is also
        // required.
        if (payment != 0 && (AppConfig.getConfig(mActivity).getIsPromoRequired() || payment != Constants.PaymentValue.CASH.value))
            list.add(tViewPay);
        // Home and tasks are always added, so the list holds between two and six views and one
        // size branch below always matches.
        list.add(tViewAllOrders);
        if (vendorData.getIsCustomer_wallet() == 1)
            list.add(tViewWallet);
        if (vendorData.getIsHippoChatEnabled())
            list.add(mActivity.findViewById(R.id.llHippoChat));
        if (vendorData.getIsReferralRequired())
            list.add(mActivity.findViewById(R.id.tvReferalAndEarn));

        // Example: home, payment, tasks and wallet give size 4, so the second argument runs 0, 15,
        // 15, 0 down the rows while the remaining three stay 15, 0, 15.
        if (list.size() == 2) {
            ViewUtils.setPadding(list.get(0), 15, 15, 0, 15);
            ViewUtils.setPadding(list.get(1), 15, 15, 0, 15);
        } else if (list.size() == 3) {
            ViewUtils.setPadding(list.get(0), 0, 15, 0, 15);
            ViewUtils.setPadding(list.get(1), 15, 15, 0, 15);
            ViewUtils.setPadding(list.get(2), 0, 15, 0, 15);
        } else if (list.size() == 4) {
            ViewUtils.setPadding(list.get(0), 0, 15, 0, 15);
            ViewUtils.setPadding(list.get(1), 15, 15, 0, 15);
            ViewUtils.setPadding(list.get(2), 15, 15, 0, 15);
            ViewUtils.setPadding(list.get(3), 0, 15, 0, 15);
        } else if (list.size() == 5) {
            ViewUtils.setPadding(list.get(0), 0, 15, 0, 15);
            ViewUtils.setPadding(list.get(1), 15, 15, 0, 15);
            ViewUtils.setPadding(list.get(2), 20, 15, 0, 15);
            ViewUtils.setPadding(list.get(3), 15, 15, 0, 15);
            ViewUtils.setPadding(list.get(4), 0, 15, 0, 15);
        } else if (list.size() == 6) {
            ViewUtils.setPadding(list.get(0), 0, 15, 0, 15);
            ViewUtils.setPadding(list.get(1), 15, 15, 0, 15);
            ViewUtils.setPadding(list.get(2), 20, 15, 0, 15);
            ViewUtils.setPadding(list.get(3), 20, 15, 0, 15);
            ViewUtils.setPadding(list.get(4), 15, 15, 0, 15);
            ViewUtils.setPadding(list.get(5), 0, 15, 0, 15);
        }
    }
}
