/*
 * Holds typed references to the views of the hippo_payment_bottom_sheet layout, including a
 * ProgressWheel and a RecyclerView. The inflate overloads build the view tree and hand its root to
 * bind. bind checks four child ids in order and throws on the first absent one before calling the
 * private constructor.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.loadingBox.ProgressWheel;

public final class HippoPaymentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final ProgressWheel progress;

  @NonNull
  public final RecyclerView recyclerView;

  private HippoPaymentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentLayout, @NonNull TextView paymentMethod,
      @NonNull ProgressWheel progress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.paymentLayout = paymentLayout;
    this.paymentMethod = paymentMethod;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoPaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoPaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // attaching; attaching happens on the next line, and only works with a non-null parent.
    View root = inflater.inflate(R.layout.hippo_payment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoPaymentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run paymentLayout, payment_method, progress, recyclerView. id holds the one being
    // tried, so if progress is missing the message names R.id.progress even though the earlier
    // views were found.
    missingId: {
      id = R.id.paymentLayout;
      // findViewById casts to the declared type, so a view with this id but of another class
      // throws ClassCastException here.
      LinearLayout paymentLayout = rootView.findViewById(id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = rootView.findViewById(id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressWheel progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's root must be a LinearLayout.
      return new HippoPaymentBottomSheetBinding((LinearLayout) rootView, paymentLayout,
          paymentMethod, progress, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
