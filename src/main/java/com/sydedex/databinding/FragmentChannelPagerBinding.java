/*
 * Binds the fragment_channel_pager layout: a nested toolbar layout, a CustomViewPager and a
 * LinearLayout named socket_disconnect_LL under a LinearLayout root. bind finds the toolbar view
 * and turns it into its own HippoLayoutToolbarHomeBinding. Callers therefore reach the toolbar
 * through myToolbar rather than as a plain view. Lookups run in order, and the first missing ID
 * aborts with a NullPointerException.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.CustomViewPager;

public final class FragmentChannelPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a View, built in bind from the view with ID my_toolbar.
   */
  @NonNull
  public final HippoLayoutToolbarHomeBinding myToolbar;

  @NonNull
  public final CustomViewPager pagerView;

  @NonNull
  public final LinearLayout socketDisconnectLL;

  private FragmentChannelPagerBinding(@NonNull LinearLayout rootView,
      @NonNull HippoLayoutToolbarHomeBinding myToolbar, @NonNull CustomViewPager pagerView,
      @NonNull LinearLayout socketDisconnectLL) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.pagerView = pagerView;
    this.socketDisconnectLL = socketDisconnectLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_channel_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_toolbar;
      // Looked up as a plain View; only the binding returned by HippoLayoutToolbarHomeBinding.bind
      // is kept.
      View myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Anything it throws
      // propagates out of this bind.
      HippoLayoutToolbarHomeBinding binding_myToolbar = HippoLayoutToolbarHomeBinding.bind(myToolbar);

      id = R.id.pagerView;
      CustomViewPager pagerView = rootView.findViewById(id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.socket_disconnect_LL;
      LinearLayout socketDisconnectLL = rootView.findViewById(id);
      if (socketDisconnectLL == null) {
        break missingId;
      }

      return new FragmentChannelPagerBinding((LinearLayout) rootView, binding_myToolbar, pagerView,
          socketDisconnectLL);
    }
    // id here is whichever of my_toolbar, pagerView or socket_disconnect_LL failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
