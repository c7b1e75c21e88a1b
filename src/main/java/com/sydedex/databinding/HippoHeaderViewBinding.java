/*
 * Binds the hippo_header_view layout, whose root is a HippoHeaderView containing two required
 * TextViews, last_seen and name. Both inflate overloads end in bind, which searches for the two
 * ids in order. bind returns a binding only when both are found, and otherwise throws an exception
 * naming the first id that is missing.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.hippoHeaderBehavior.HippoHeaderView;

public final class HippoHeaderViewBinding implements ViewBinding {
  @NonNull
  private final HippoHeaderView rootView;

  @NonNull
  public final TextView lastSeen;

  @NonNull
  public final TextView name;

  private HippoHeaderViewBinding(@NonNull HippoHeaderView rootView, @NonNull TextView lastSeen,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.lastSeen = lastSeen;
    this.name = name;
  }

  @Override
  @NonNull
  public HippoHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that attachment is controlled by the flag; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.hippo_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // last_seen is checked first, so if both views are missing only last_seen appears in the
      // error.
      id = R.id.last_seen;
      TextView lastSeen = rootView.findViewById(id);
      if (lastSeen == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root must itself be a HippoHeaderView, not merely contain one; any other root type
      // throws ClassCastException here.
      return new HippoHeaderViewBinding((HippoHeaderView) rootView, lastSeen, name);
    }
    // Builds the readable resource name for whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
