/*
 * Starts the catalogue screen through a fixed chain of calls. Once the push token callback reports
 * success or failure, fetchAppConfig runs. Its success saves the configuration and calls
 * loginViaAccessToken. That call saves the user and sets up the side menu. It then either sends a
 * customer with a pending amount to payment or calls getAppCatalogue. The catalogue is stored in
 * Dependencies and shown by an NLevelWorkFlowFragment in flNLevelContainer; later loads refresh
 * the fragment currently there. Location updates, activity results and permission results are
 * handed on to the fragments.
 */
package com.mivalio.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.mivalio.R;
import com.mivalio.appdata.AppConfig;
import com.mivalio.appdata.Dependencies;
import com.mivalio.dialog.AlertDialog;
import com.mivalio.fcm.FCMInstanceIdService;
import com.mivalio.fcm.FCMTokenInterface;
import com.mivalio.fragments.NLevelWorkFlowFragment;
import com.mivalio.location.LocationFetcher;
import com.mivalio.models.BaseModel;
import com.mivalio.models.NLevelWorkFlowModel.Datum;
import com.mivalio.models.NLevelWorkFlowModel.NLevelWorkFlowData;
import com.mivalio.models.userdata.UserData;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.CommonParams;
import com.mivalio.retrofit2.ResponseResolver;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.structure.BaseActivity;
import com.mivalio.utility.SideMenuTransition;
import com.mivalio.utility.Transition;
import com.mivalio.utility.Utils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher: gets the push token, fetches the app configuration, signs the customer in with the
 * access token kept in settings, loads the catalogue and shows its first level. Deeper levels are
 * pushed on the back stack over it. A customer who owes a pending amount is taken to pay it first.
 */
public class NLevelWorkFlowActivity extends BaseActivity implements LocationFetcher.OnLocationChangedListener {

    public RelativeLayout rlActionBar;
    /**
     * Set by loginViaAccessToken. getAppCatalogue, payPendingAmount and sideMenuClick read it, so
     * they rely on login having succeeded first.
     */
    private UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nlevel_work_flow);
        rlActionBar = findViewById(R.id.rlActionBar);
        findViewById(R.id.ivActionBarBack).setOnClickListener(v -> rlBackPerformClick());
        // When the intent carries both, success_message wins, so only one snackbar is shown.
        if (getIntent().getStringExtra("success_message") != null) {
            Utils.snackbarSuccess(this, getIntent().getStringExtra("success_message"), findViewById(R.id.flNLevelContainer));
        } else if (getIntent().getStringExtra("failure_message") != null) {
            Utils.snackBar(this, getIntent().getStringExtra("failure_message"), findViewById(R.id.flNLevelContainer));
        }
        // Without a connection, nothing else is set up. No token callback is registered, so none
        // of the chained calls are made.
        if (!Utils.internetCheck(this)) {
            new AlertDialog.Builder(this).message(getString(R.string.no_internet_try_again)).build().show();
            return;
        }
        // Both outcomes lead to fetchAppConfig, so the chain goes on even when no token is
        // received. getCommonParams then adds whatever Dependencies.getDeviceToken returns.
        FCMInstanceIdService.setCallback(new FCMTokenInterface() {
            @Override
            public void onTokenReceived(String token) {
                fetchAppConfig();
            }

            @Override
            public void onFailure() {
                fetchAppConfig();
            }
        }, this);
    }

    /**
     * Returns a fresh builder on each call, so a caller can add its own fields (as getAppCatalogue
     * does) without affecting other requests.
     */
    private CommonParams.Builder getCommonParams() {
        return new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("device_token", Dependencies.getDeviceToken(this))
                .add("app_version", Dependencies.getAppVersionCode(this))
                .add("app_device_type", Dependencies.getDeviceType(this));
    }

    private void fetchAppConfig() {
        RestClient.getApiInterface(this).fetchAppConfig(getCommonParams().build().getMap())
                .enqueue(new ResponseResolver<BaseModel>(this, true, true) {
                    @Override
                    public void success(BaseModel baseModel) {
                        // The configuration is saved before login starts, so code run after login
                        // can read it through AppConfig.
                        AppConfig.saveConfig(NLevelWorkFlowActivity.this,
                                baseModel.toResponseModel(com.mivalio.models.appConfiguration.Datum[].class));
                        loginViaAccessToken();
                    }

                    // An error ends the chain here, with no login and no catalogue request.
                    @Override
                    public void failure(APIError error) {
                    }
                });
    }

    private void loginViaAccessToken() {
        RestClient.getApiInterface(this).loginViaAccessToken(getCommonParams().build().getMap())
                .enqueue(new ResponseResolver<BaseModel>(this, true, true) {
                    @Override
                    public void success(BaseModel baseModel) {
                        userData = new UserData();
                        userData.setData(baseModel.toResponseModel(UserData.Data.class));
                        Dependencies.saveUserData(NLevelWorkFlowActivity.this, userData);
                        SideMenuTransition.setSliderUI(NLevelWorkFlowActivity.this, userData);
                        // Any amount above zero diverts to payment and skips the catalogue; zero
                        // or less goes straight on to loading it.
                        if (userData.getData().getVendorDetails().getPendingAmount() > 0) {
                            payPendingAmount();
                            return;
                        }
                        getAppCatalogue(true, true);
                    }

                    // On failure userData stays null, and no catalogue is requested.
                    @Override
                    public void failure(APIError error) {
                    }
                });
    }

    /**
     * Opens the payment screen for the amount the customer still owes; paying it brings the
     * customer back here.
     */
    private void payPendingAmount() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserData.class.getName(), userData);
        bundle.putBoolean("is_pending_payment", true);
        // The amount comes from Utils.getValuePayment on the same userData, which sideMenuClick
        // also uses.
        bundle.putLong("VALUE_PAYMENT", Utils.getValuePayment(userData));
        Transition.startActivity(this, MakePaymentActivity.class, bundle, false);
    }

    /**
     * Loads the catalogue tree; the first time it shows the first level, later it refreshes the
     * level on screen.
     */
    private void getAppCatalogue(boolean showProgress, boolean firstLoad) {
        // Reads the first entry of the form settings, so the user needs at least one form. user_id
        // and vendor_id come from the vendor details.
        CommonParams.Builder params = getCommonParams()
                .add("form_id", userData.getData().getFormSettings().get(0).getFormId())
                .add("user_id", userData.getData().getVendorDetails().getUserId())
                .add("vendor_id", userData.getData().getVendorDetails().getVendorId());
        RestClient.getApiInterface(this).getAppCatalogue(params.build().getMap())
                .enqueue(new ResponseResolver<BaseModel>(this, showProgress, true) {
                    @Override
                    public void success(BaseModel baseModel) {
                        NLevelWorkFlowData nLevelWorkFlowData = new NLevelWorkFlowData();
                        // Each inner array of the response becomes one list in getData(). A
                        // response of two arrays with 3 and 5 items gives two lists of sizes 3 and
                        // 5, in the same order.
                        for (Datum[] level : baseModel.toResponseModel(Datum[][].class)) {
                            nLevelWorkFlowData.getData().add(new ArrayList<>(Arrays.asList(level)));
                        }
                        // Stored in Dependencies before any fragment is created or updated, so
                        // both paths below work from the same tree.
                        Dependencies.setNLevelData(nLevelWorkFlowData);
                        // firstLoad puts a new fragment for level 0, with an empty list, in the
                        // container and replaces whatever was there. Otherwise only the fragment
                        // now in the container is updated, and nothing happens if the container
                        // holds some other type.
                        if (firstLoad) {
                            NLevelWorkFlowFragment fragment = new NLevelWorkFlowFragment();
                            fragment.newInstance(userData, nLevelWorkFlowData, 0, new ArrayList<>());
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.flNLevelContainer, fragment)
                                    .commit();
                        } else if (getCurrentFragment() != null) {
                            getCurrentFragment().updateFragmentData(nLevelWorkFlowData, new ArrayList<>());
                        }
                    }

                    @Override
                    public void failure(APIError error) {
                    }
                });
    }

    /**
     * Returns null when the container is empty or holds a fragment of another type.
     */
    private NLevelWorkFlowFragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flNLevelContainer);
        return fragment instanceof NLevelWorkFlowFragment ? (NLevelWorkFlowFragment) fragment : null;
    }

    /**
     * Reloads with firstLoad false, so the fragment in the container is updated in place instead
     * of being replaced.
     */
    public void refreshProductByLocation(boolean showProgress) {
        getAppCatalogue(showProgress, false);
    }

    /**
     * The first level is added with replace and no back stack entry, so a count of zero means it
     * is the screen shown.
     */
    public boolean isFirstScreen() {
        return getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    /**
     * The action bar's icon: the side menu on the first screen, back below it.
     */
    public void rlBackPerformClick() {
        // On the first level there is nothing to go back to, so the same icon opens the drawer
        // instead.
        if (isFirstScreen()) {
            ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        } else {
            onBackPressed();
        }
    }

    public void sideMenuClick(View view) {
        // Passes the tapped view on to SideMenuTransition, together with the current user and the
        // pending payment value worked out from it.
        SideMenuTransition.sideMenuClick(view, this, userData, Utils.getValuePayment(userData), findViewById(R.id.drawer_layout));
    }

    /**
     * Shows or hides the cart bar of every catalogue level on screen.
     */
    public void setTotalQuantity(boolean isVisible) {
        // getView() != null skips fragments whose views are not yet created or are already
        // destroyed.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NLevelWorkFlowFragment && fragment.getView() != null) {
                ((NLevelWorkFlowFragment) fragment).setTotalQuantity(isVisible);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location, int priority) {
        // Every catalogue fragment in the manager gets the update, including those below the one
        // shown.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NLevelWorkFlowFragment) {
                ((NLevelWorkFlowFragment) fragment).onLocationChanged(location, priority);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to every fragment in the manager, so a fragment that started a request through
        // the activity still receives its result.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to every fragment in the same way.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
