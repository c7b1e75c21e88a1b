/*
 * Binds the home toolbar layout, whose top-level RelativeLayout doubles as the myToolbar field.
 * The inflate overloads inflate the layout unattached, optionally add it to a parent, and pass the
 * new root to bind. bind resolves the remaining six child views by id and throws, naming the first
 * one it cannot find.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.sydedex.R;

public final class HippoLayoutToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivWhatsaap;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ImageView logout;

  /**
   * Same object as rootView: bind takes it from the root by cast rather than by lookup.
   */
  @NonNull
  public final RelativeLayout myToolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvToolbarName;

  private HippoLayoutToolbarHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackBtn, @NonNull ImageView ivWhatsaap, @NonNull LinearLayout llBtn,
      @NonNull ImageView logout, @NonNull RelativeLayout myToolbar, @NonNull TabLayout tabs,
      @NonNull TextView tvToolbarName) {
    this.rootView = rootView;
    this.ivBackBtn = ivBackBtn;
    this.ivWhatsaap = ivWhatsaap;
    this.llBtn = llBtn;
    this.logout = logout;
    this.myToolbar = myToolbar;
    this.tabs = tabs;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoLayoutToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoLayoutToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets parent supply layout parameters, while the flag below
    // decides whether to attach.
    View root = inflater.inflate(R.layout.hippo_layout_toolbar_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoLayoutToolbarHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.ivBackBtn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.ivWhatsaap;
      ImageView ivWhatsaap = rootView.findViewById(id);
      if (ivWhatsaap == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.logout;
      ImageView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      // There is no id lookup or null check here, so id keeps the value R.id.logout; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout myToolbar = (RelativeLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_name;
      TextView tvToolbarName = rootView.findViewById(id);
      if (tvToolbarName == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and myToolbar always refer to
      // the same view.
      return new HippoLayoutToolbarHomeBinding((RelativeLayout) rootView, ivBackBtn, ivWhatsaap,
          llBtn, logout, myToolbar, tabs, tvToolbarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
