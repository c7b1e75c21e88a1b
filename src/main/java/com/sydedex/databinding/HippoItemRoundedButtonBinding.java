/*
 * Binds the hippo_item_rounded_button layout, whose only required child is one Button, to a typed
 * field. inflate builds the view tree and hands its root to bind. bind fails with a
 * NullPointerException naming action_button if that view is absent.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class HippoItemRoundedButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  private HippoItemRoundedButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoItemRoundedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoItemRoundedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the return value is this layout's root, not the parent; it is
    // attached on the next line only when requested.
    View root = inflater.inflate(R.layout.hippo_item_rounded_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup there is nothing to break out of, so the missing-id case throws directly
   * inside the if.
   */
  @NonNull
  public static HippoItemRoundedButtonBinding bind(@NonNull View rootView) {
    int id = R.id.action_button;
    Button actionButton = rootView.findViewById(id);
    if (actionButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new HippoItemRoundedButtonBinding((LinearLayout) rootView, actionButton);
  }
}
