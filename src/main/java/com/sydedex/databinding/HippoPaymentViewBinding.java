/*
 * Holds typed references to eight child views of the hippo_payment_view layout, among them a
 * Button, two RelativeLayouts, a RecyclerView and three TextViews. The inflate overloads build the
 * tree and pass its root to bind. bind looks up each child by id in field order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it passes all of them, with
 * the root, to the private constructor, and it can also wrap a root inflated elsewhere.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class HippoPaymentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final RelativeLayout secureLayout;

  @NonNull
  public final RelativeLayout selectPlan;

  @NonNull
  public final RecyclerView tagView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvDate;

  private HippoPaymentViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull Button payBtn, @NonNull RelativeLayout secureLayout,
      @NonNull RelativeLayout selectPlan, @NonNull RecyclerView tagView, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.icon = icon;
    this.payBtn = payBtn;
    this.secureLayout = secureLayout;
    this.selectPlan = selectPlan;
    this.tagView = tagView;
    this.title1 = title1;
    this.title2 = title2;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoPaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root layout params from parent without attaching
    // it; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.hippo_payment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoPaymentViewBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in order and none is skipped. If both select_plan and tvDate were
    // missing, the message names only select_plan, since the first break leaves the block.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.payBtn;
      // The found view is cast to Button, so a view with this id but of another class throws
      // ClassCastException.
      Button payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.secureLayout;
      RelativeLayout secureLayout = rootView.findViewById(id);
      if (secureLayout == null) {
        break missingId;
      }

      id = R.id.select_plan;
      RelativeLayout selectPlan = rootView.findViewById(id);
      if (selectPlan == null) {
        break missingId;
      }

      id = R.id.tagView;
      RecyclerView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's root must be a LinearLayout.
      return new HippoPaymentViewBinding((LinearLayout) rootView, icon, payBtn, secureLayout,
          selectPlan, tagView, title1, title2, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
