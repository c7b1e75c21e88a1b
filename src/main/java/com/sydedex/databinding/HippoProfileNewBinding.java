/*
 * Holds typed references to the views of the hippo_profile_new layout. These are an app bar with a
 * collapsing toolbar, a nested scroll view, a description area with a title and text, and one
 * included header exposed as a HippoHeaderViewTopBinding. The inflate overloads build the tree and
 * pass its root to bind, which looks up ten child ids in order, throws on the first missing one,
 * and otherwise calls the private constructor. The header view is found by id as a plain View and
 * then wrapped by HippoHeaderViewTopBinding.bind.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sydedex.R;

public final class HippoProfileNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout descFields;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final TextView description;

  /**
   * A nested binding rather than a View; its root is the view with id float_header_view. It uses
   * the same type as toolbarHeaderView in HippoProfileFragmentBinding, not HippoHeaderViewBinding.
   */
  @NonNull
  public final HippoHeaderViewTopBinding floatHeaderView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  private HippoProfileNewBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout descFields, @NonNull TextView descTitle, @NonNull TextView description,
      @NonNull HippoHeaderViewTopBinding floatHeaderView, @NonNull ImageView image,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.descFields = descFields;
    this.descTitle = descTitle;
    this.description = description;
    this.floatHeaderView = floatHeaderView;
    this.image = image;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params. addView below does the
    // attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hippo_profile_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoProfileNewBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, so the exception names it. For example,
    // if desc_title is absent, description and the later ids are not searched and the message
    // names R.id.desc_title.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descFields;
      // findViewById casts the result to the declared type, so a view with this id but of another
      // class throws ClassCastException.
      LinearLayout descFields = rootView.findViewById(id);
      if (descFields == null) {
        break missingId;
      }

      id = R.id.desc_title;
      TextView descTitle = rootView.findViewById(id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.float_header_view;
      // Only its presence is checked here, so it is typed as View before being passed to the
      // nested bind.
      View floatHeaderView = rootView.findViewById(id);
      if (floatHeaderView == null) {
        break missingId;
      }
      HippoHeaderViewTopBinding binding_floatHeaderView = HippoHeaderViewTopBinding.bind(floatHeaderView);

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout, or this cast throws ClassCastException.
      return new HippoProfileNewBinding((RelativeLayout) rootView, appbar, collapsingToolbar,
          contentLayout, descFields, descTitle, description, binding_floatHeaderView, image,
          scrollView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
