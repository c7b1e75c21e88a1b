/*
 * Binds a left-aligned toolbar layout made of an androidx Toolbar root with a leading icon, audio
 * and video image views, a button row and a title. bind looks up each child in a fixed order and
 * stops at the first one not found, throwing a NullPointerException that carries its resource
 * name. Otherwise it returns a holder whose fields are all non-null. The inflate overloads only
 * inflate the layout and delegate to bind.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class FuguLayoutToolbarLeftBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView iconToolbarLeft;

  @NonNull
  public final ImageView ivAudioView;

  @NonNull
  public final ImageView ivVideoView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView tvToolbarName;

  private FuguLayoutToolbarLeftBinding(@NonNull Toolbar rootView,
      @NonNull ImageView iconToolbarLeft, @NonNull ImageView ivAudioView,
      @NonNull ImageView ivVideoView, @NonNull LinearLayout llBtn, @NonNull Toolbar myToolbar,
      @NonNull TextView tvToolbarName) {
    this.rootView = rootView;
    this.iconToolbarLeft = iconToolbarLeft;
    this.ivAudioView = ivAudioView;
    this.ivVideoView = ivVideoView;
    this.llBtn = llBtn;
    this.myToolbar = myToolbar;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static FuguLayoutToolbarLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguLayoutToolbarLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to compute layout params; attaching happens separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fugu_layout_toolbar_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuguLayoutToolbarLeftBinding bind(@NonNull View rootView) {
    // The lookup order decides which id is reported when several children are missing. For
    // example, if both ivAudioView and llBtn are absent, only ivAudioView is named, because the
    // block exits at the first failure.
    int id;
    missingId: {
      id = R.id.icon_toolbar_left;
      ImageView iconToolbarLeft = rootView.findViewById(id);
      if (iconToolbarLeft == null) {
        break missingId;
      }

      id = R.id.ivAudioView;
      ImageView ivAudioView = rootView.findViewById(id);
      if (ivAudioView == null) {
        break missingId;
      }

      id = R.id.ivVideoView;
      ImageView ivVideoView = rootView.findViewById(id);
      if (ivVideoView == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // Needs no lookup because the root itself is the toolbar. A root that is not a Toolbar
      // throws ClassCastException here, after the first four lookups have already succeeded.
      Toolbar myToolbar = (Toolbar) rootView;

      id = R.id.tv_toolbar_name;
      TextView tvToolbarName = rootView.findViewById(id);
      if (tvToolbarName == null) {
        break missingId;
      }

      // rootView and myToolbar refer to the same Toolbar instance.
      return new FuguLayoutToolbarLeftBinding((Toolbar) rootView, iconToolbarLeft, ivAudioView,
          ivVideoView, llBtn, myToolbar, tvToolbarName);
    }
    // id holds whichever lookup failed last, which is the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
