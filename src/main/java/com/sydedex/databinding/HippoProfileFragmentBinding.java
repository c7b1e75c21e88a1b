/*
 * Holds typed references to the views of the hippo_profile_fragment layout: an app bar with a
 * collapsing toolbar, a coordinator, nested scroll content, and two included header views exposed
 * as their own binding objects. The inflate overloads build the tree and pass its root to bind,
 * which looks up each child by id in order and throws on the first missing one. The two header
 * views are found by id as plain Views and handed to HippoHeaderViewBinding.bind and
 * HippoHeaderViewTopBinding.bind. This object therefore nests those bindings instead of holding
 * their child views.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sydedex.R;

public final class HippoProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A nested binding rather than a View; its root is the view with id float_header_view.
   */
  @NonNull
  public final HippoHeaderViewBinding floatHeaderView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested binding that wraps the view with id toolbar_header_view.
   */
  @NonNull
  public final HippoHeaderViewTopBinding toolbarHeaderView;

  private HippoProfileFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout contentLayout, @NonNull HippoHeaderViewBinding floatHeaderView,
      @NonNull ImageView image, @NonNull CoordinatorLayout mainContent,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull HippoHeaderViewTopBinding toolbarHeaderView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.floatHeaderView = floatHeaderView;
    this.image = image;
    this.mainContent = mainContent;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarHeaderView = toolbarHeaderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params. The root is attached
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hippo_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break from any check makes the message below
    // name the first absent view. With collapsing_toolbar missing, contentLayout and the later ids
    // are never searched.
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

      id = R.id.float_header_view;
      // Typed as View because only its presence is checked here; the nested bind receives it.
      View floatHeaderView = rootView.findViewById(id);
      if (floatHeaderView == null) {
        break missingId;
      }
      // Called as soon as the header view is found, before the checks for image and the later ids.
      HippoHeaderViewBinding binding_floatHeaderView = HippoHeaderViewBinding.bind(floatHeaderView);

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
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

      id = R.id.toolbar_header_view;
      View toolbarHeaderView = rootView.findViewById(id);
      if (toolbarHeaderView == null) {
        break missingId;
      }
      HippoHeaderViewTopBinding binding_toolbarHeaderView = HippoHeaderViewTopBinding.bind(toolbarHeaderView);

      // The root is cast, not looked up, so the layout's root must be a RelativeLayout.
      return new HippoProfileFragmentBinding((RelativeLayout) rootView, appbar, collapsingToolbar,
          contentLayout, binding_floatHeaderView, image, mainContent, scrollView, toolbar,
          binding_toolbarHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
