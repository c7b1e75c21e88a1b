/*
 * Binds vw_activity_image_pick, a RelativeLayout with a ProgressBar, a RecyclerView and a toolbar
 * that gets its own binding object. bind finds each piece by ID and hands the toolbar's view to
 * FuguLayoutToolbarLeftBinding.bind, storing the nested binding as myToolbar. It throws a
 * NullPointerException naming the first ID not found.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class VwActivityImagePickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built from the view found under my_toolbar, so the toolbar's parts are
   * reached through this object rather than through this class's own fields.
   */
  @NonNull
  public final FuguLayoutToolbarLeftBinding myToolbar;

  @NonNull
  public final ProgressBar pbFilePick;

  @NonNull
  public final RecyclerView rvImagePick;

  private VwActivityImagePickBinding(@NonNull RelativeLayout rootView,
      @NonNull FuguLayoutToolbarLeftBinding myToolbar, @NonNull ProgressBar pbFilePick,
      @NonNull RecyclerView rvImagePick) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.pbFilePick = pbFilePick;
    this.rvImagePick = rvImagePick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwActivityImagePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwActivityImagePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vw_activity_image_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwActivityImagePickBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.my_toolbar;
      // Looked up as a plain View because it is only passed on to the nested bind call, not stored
      // directly.
      View myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }
      // This runs before pb_file_pick and rv_image_pick are checked, so whatever the nested bind
      // throws propagates ahead of any report of a missing progress bar or list.
      FuguLayoutToolbarLeftBinding binding_myToolbar = FuguLayoutToolbarLeftBinding.bind(myToolbar);

      id = R.id.pb_file_pick;
      ProgressBar pbFilePick = rootView.findViewById(id);
      if (pbFilePick == null) {
        break missingId;
      }

      id = R.id.rv_image_pick;
      RecyclerView rvImagePick = rootView.findViewById(id);
      if (rvImagePick == null) {
        break missingId;
      }

      return new VwActivityImagePickBinding((RelativeLayout) rootView, binding_myToolbar,
          pbFilePick, rvImagePick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
