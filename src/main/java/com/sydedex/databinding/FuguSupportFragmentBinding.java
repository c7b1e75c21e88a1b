/*
 * Binds the support list screen: a RelativeLayout root holding an included centered toolbar, a
 * progress bar, a RecyclerView and two text views. bind first resolves the toolbar include and
 * binds it with FuguLayoutToolbarCenterBinding.bind, then looks up the remaining children in
 * order. It throws a NullPointerException naming the first missing view. The root is also exposed
 * as rlRoot.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class FuguSupportFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding; the Toolbar is myToolbar.getRoot() and its title is myToolbar.tvToolbarName.
   */
  @NonNull
  public final FuguLayoutToolbarCenterBinding myToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final TextView tvPoweredBy;

  private FuguSupportFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FuguLayoutToolbarCenterBinding myToolbar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvNoDataFound, @NonNull TextView tvPoweredBy) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlRoot = rlRoot;
    this.tvNoDataFound = tvNoDataFound;
    this.tvPoweredBy = tvPoweredBy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuguSupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguSupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fugu_support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuguSupportFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is resolved first, so a missing include is reported before any other missing
      // child.
      id = R.id.my_toolbar;
      View myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's title view and throws its own NullPointerException if
      // it is absent, before the progress bar is looked up; a non-Toolbar include throws
      // ClassCastException.
      FuguLayoutToolbarCenterBinding binding_myToolbar = FuguLayoutToolbarCenterBinding.bind(myToolbar);

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rlRoot is the root itself, not a lookup; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = rootView.findViewById(id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.tvPoweredBy;
      TextView tvPoweredBy = rootView.findViewById(id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      // rootView and rlRoot are passed the same RelativeLayout instance.
      return new FuguSupportFragmentBinding((RelativeLayout) rootView, binding_myToolbar,
          progressBar, recyclerView, rlRoot, tvNoDataFound, tvPoweredBy);
    }
    // id holds the failed lookup from this method, e.g. tvPoweredBy if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
