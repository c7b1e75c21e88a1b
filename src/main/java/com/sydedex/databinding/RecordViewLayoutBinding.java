/*
 * Binds record_view_layout, a RelativeLayout containing three ImageViews, a Chronometer, a
 * TextView and a ShimmerLayout from the io.supercharge shimmer library, with the root also exposed
 * as parentLayout. The inflate overloads build the tree and pass it to bind. bind resolves arrow,
 * basket_img, counter_tv, glowing_mic, shimmer_layout and slide_to_cancel in that order and throws
 * a NullPointerException naming the first one not found.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class RecordViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView basketImg;

  /**
   * Holds a Chronometer, because the counter_tv lookup is assigned to this type. A view of another
   * type under that ID throws a ClassCastException in bind.
   */
  @NonNull
  public final Chronometer counterTv;

  @NonNull
  public final ImageView glowingMic;

  /**
   * Same object as rootView. bind sets it from the root, not through a lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final TextView slideToCancel;

  private RecordViewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView basketImg, @NonNull Chronometer counterTv, @NonNull ImageView glowingMic,
      @NonNull RelativeLayout parentLayout, @NonNull ShimmerLayout shimmerLayout,
      @NonNull TextView slideToCancel) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.basketImg = basketImg;
    this.counterTv = counterTv;
    this.glowingMic = glowingMic;
    this.parentLayout = parentLayout;
    this.shimmerLayout = shimmerLayout;
    this.slideToCancel = slideToCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which only uses parent for layout params.
    // Attachment happens in the next step, and only if requested.
    View root = inflater.inflate(R.layout.record_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.basket_img;
      ImageView basketImg = rootView.findViewById(id);
      if (basketImg == null) {
        break missingId;
      }

      id = R.id.counter_tv;
      Chronometer counterTv = rootView.findViewById(id);
      if (counterTv == null) {
        break missingId;
      }

      id = R.id.glowing_mic;
      ImageView glowingMic = rootView.findViewById(id);
      if (glowingMic == null) {
        break missingId;
      }

      // Assigned between the glowing_mic and shimmer_layout checks, but needs no null check, since
      // rootView itself is non-null.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.shimmer_layout;
      ShimmerLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.slide_to_cancel;
      TextView slideToCancel = rootView.findViewById(id);
      if (slideToCancel == null) {
        break missingId;
      }

      return new RecordViewLayoutBinding((RelativeLayout) rootView, arrow, basketImg, counterTv,
          glowingMic, parentLayout, shimmerLayout, slideToCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id set to the ID whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
