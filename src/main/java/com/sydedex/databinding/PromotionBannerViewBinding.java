/*
 * Binds promotion_banner_view, a RelativeLayout holding a CardView, an ImageView, two TextViews
 * and two AppCompatButtons named buttonOneBT and buttonTwoBT. Creation always goes through bind,
 * whether it is reached from an inflate overload or called directly. bind checks the six children
 * in declaration order, so the exception reports the earliest missing one in that order. The
 * returned binding only holds references: it sets no text, images or listeners.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class PromotionBannerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonOneBT;

  @NonNull
  public final AppCompatButton buttonTwoBT;

  @NonNull
  public final CardView cardViewOuter;

  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final ImageView promoImageIV;

  @NonNull
  public final TextView titleTV;

  private PromotionBannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonOneBT, @NonNull AppCompatButton buttonTwoBT,
      @NonNull CardView cardViewOuter, @NonNull TextView descriptionTV,
      @NonNull ImageView promoImageIV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.buttonOneBT = buttonOneBT;
    this.buttonTwoBT = buttonTwoBT;
    this.cardViewOuter = cardViewOuter;
    this.descriptionTV = descriptionTV;
    this.promoImageIV = promoImageIV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promotion_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionBannerViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    // Each step stores the ID before looking it up. The store must come first, because the throw
    // after the block reads id to build its message.
    missingId: {
      id = R.id.buttonOneBT;
      AppCompatButton buttonOneBT = rootView.findViewById(id);
      if (buttonOneBT == null) {
        break missingId;
      }

      id = R.id.buttonTwoBT;
      AppCompatButton buttonTwoBT = rootView.findViewById(id);
      if (buttonTwoBT == null) {
        break missingId;
      }

      id = R.id.card_view_outer;
      CardView cardViewOuter = rootView.findViewById(id);
      if (cardViewOuter == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      TextView descriptionTV = rootView.findViewById(id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.promoImageIV;
      ImageView promoImageIV = rootView.findViewById(id);
      if (promoImageIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches the type of the rootView field. A layout whose root is
      // another type fails here with a ClassCastException, even after all six lookups have
      // succeeded.
      return new PromotionBannerViewBinding((RelativeLayout) rootView, buttonOneBT, buttonTwoBT,
          cardViewOuter, descriptionTV, promoImageIV, titleTV);
    }
    // If, say, buttonOneBT and titleTV exist but card_view_outer does not, control leaves the
    // block at the third check and the message names card_view_outer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
