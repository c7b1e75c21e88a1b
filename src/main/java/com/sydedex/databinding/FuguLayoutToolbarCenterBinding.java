/*
 * Binds a centered toolbar layout whose root is an androidx Toolbar containing a single title
 * TextView. Besides the inflate overloads, FuguSupportDetailBinding and FuguSupportFragmentBinding
 * call bind directly on their included toolbar view, so the checks here also run whenever those
 * screens are bound.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class FuguLayoutToolbarCenterBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView tvToolbarName;

  private FuguLayoutToolbarCenterBinding(@NonNull Toolbar rootView, @NonNull Toolbar myToolbar,
      @NonNull TextView tvToolbarName) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static FuguLayoutToolbarCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguLayoutToolbarCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fugu_layout_toolbar_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuguLayoutToolbarCenterBinding bind(@NonNull View rootView) {
    // The same object as rootView, exposed as myToolbar; the cast throws ClassCastException if the
    // view is not an androidx Toolbar.
    Toolbar myToolbar = (Toolbar) rootView;

    int id;
    missingId: {
      // Only one child is required; if it is absent the block exits with id still set here, and
      // the exception names tv_toolbar_name.
      id = R.id.tv_toolbar_name;
      TextView tvToolbarName = rootView.findViewById(id);
      if (tvToolbarName == null) {
        break missingId;
      }

      return new FuguLayoutToolbarCenterBinding((Toolbar) rootView, myToolbar, tvToolbarName);
    }
    // Builds the message from the resource name of the one id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
