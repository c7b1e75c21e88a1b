/*
 * Holds typed references to the views of the hippo_promotional_diaog layout: a close image, a
 * ViewPager, and a HippoCircleIndicatorPager inside an indicator container. The inflate overloads
 * build the tree and pass its root to bind. bind looks up four children by id, throws on the first
 * missing one, and otherwise calls the private constructor.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sydedex.R;
import com.sydedex.customLayout.HippoCircleIndicatorPager;

public final class HippoPromotionalDiaogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final RelativeLayout indicatorRL;

  /**
   * Same object as the root, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final ViewPager pagerIntroduction;

  @NonNull
  public final HippoCircleIndicatorPager viewPagerIndicator;

  private HippoPromotionalDiaogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIV, @NonNull RelativeLayout indicatorRL,
      @NonNull RelativeLayout llRoot, @NonNull ViewPager pagerIntroduction,
      @NonNull HippoCircleIndicatorPager viewPagerIndicator) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.indicatorRL = indicatorRL;
    this.llRoot = llRoot;
    this.pagerIntroduction = pagerIntroduction;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoPromotionalDiaogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoPromotionalDiaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false. The root is attached by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hippo_promotional_diaog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoPromotionalDiaogBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so a break names the first missing child. llRoot has no
    // lookup, so it can never be the one reported.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = rootView.findViewById(id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.indicatorRL;
      RelativeLayout indicatorRL = rootView.findViewById(id);
      if (indicatorRL == null) {
        break missingId;
      }

      // This is the root itself, not a child: the layout's root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.pager_introduction;
      ViewPager pagerIntroduction = rootView.findViewById(id);
      if (pagerIntroduction == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      HippoCircleIndicatorPager viewPagerIndicator = rootView.findViewById(id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      return new HippoPromotionalDiaogBinding((RelativeLayout) rootView, closeIV, indicatorRL,
          llRoot, pagerIntroduction, viewPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
