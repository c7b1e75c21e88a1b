/*
 * Binds the custom_tab_layout view, a RelativeLayout holding an image and a text. bind requires
 * both tabImageView and tabTextView, checked in that order, and throws naming the first one
 * missing. Both inflate methods end in bind.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class CustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabImageView;

  @NonNull
  public final TextView tabTextView;

  /**
   * Private: bind is the only caller and passes only non-null views.
   */
  private CustomTabLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabImageView,
      @NonNull TextView tabTextView) {
    this.rootView = rootView;
    this.tabImageView = tabImageView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params for the root.
   */
  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabImageView;
      ImageView tabImageView = rootView.findViewById(id);
      if (tabImageView == null) {
        break missingId;
      }

      id = R.id.tabTextView;
      TextView tabTextView = rootView.findViewById(id);
      if (tabTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new CustomTabLayoutBinding((RelativeLayout) rootView, tabImageView, tabTextView);
    }
    // Reached only when a lookup returned null; id then holds that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
