/*
 * Binds a list-item layout holding a single action button inside a RelativeLayout root. inflate
 * builds the layout detached and adds it to parent only on request. bind fetches btnAction by id
 * and reuses the root itself as rlButton; a missing button raises a NullPointerException naming
 * its id.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class HippoListItemActionButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  /**
   * Always the root view itself, so changes made through this field affect the whole item.
   */
  @NonNull
  public final RelativeLayout rlButton;

  private HippoListItemActionButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull RelativeLayout rlButton) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.rlButton = rlButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoListItemActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoListItemActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hippo_list_item_action_button, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoListItemActionButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btnAction;
      AppCompatButton btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type fails with
      // ClassCastException instead of the missing-view error below.
      RelativeLayout rlButton = (RelativeLayout) rootView;

      return new HippoListItemActionButtonBinding((RelativeLayout) rootView, btnAction, rlButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
