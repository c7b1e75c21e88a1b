/*
 * Gives typed access to the hippo_activity_customer_inital layout, whose LinearLayout root must
 * contain a RecyclerView with the ID recyclerView. Both inflate overloads finish in bind. bind
 * either returns a binding holding the root and that list, or throws a NullPointerException naming
 * the missing ID.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class HippoActivityCustomerInitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private HippoActivityCustomerInitalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoActivityCustomerInitalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root element are dropped until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoActivityCustomerInitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so bind receives the new root rather than the
    // parent. attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.hippo_activity_customer_inital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoActivityCustomerInitalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findViewById searches the whole tree under the root, including the root itself, so the
      // list may sit at any depth.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HippoActivityCustomerInitalBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
