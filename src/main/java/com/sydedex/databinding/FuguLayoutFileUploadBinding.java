/*
 * Binds the file-upload layout, whose LinearLayout root doubles as llFileRoot, alongside views
 * found by id, including a ProgressBar. inflate creates the tree and passes it to bind. bind
 * checks ids in field order, stops at the first absent view and throws a NullPointerException
 * naming that id's resource.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class FuguLayoutFileUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final ImageView ivUpload;

  /**
   * Holds the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llFileRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlStopUpload;

  @NonNull
  public final TextView tvFileName;

  private FuguLayoutFileUploadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFileType, @NonNull ImageView ivUpload, @NonNull LinearLayout llFileRoot,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlStopUpload,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivFileType = ivFileType;
    this.ivUpload = ivUpload;
    this.llFileRoot = llFileRoot;
    this.progressBar = progressBar;
    this.rlStopUpload = rlStopUpload;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuguLayoutFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguLayoutFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params during inflation. The view is added to parent afterwards
    // only when attachToParent is true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fugu_layout_file_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuguLayoutFileUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.ivFileType;
      ImageView ivFileType = rootView.findViewById(id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = rootView.findViewById(id);
      if (ivUpload == null) {
        break missingId;
      }

      // The root is taken without a lookup. A non-LinearLayout root makes this cast throw
      // ClassCastException instead of the missing-view error.
      LinearLayout llFileRoot = (LinearLayout) rootView;

      // The layout id is progress_bar while the field is progressBar, so a missing bar is reported
      // under the name progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlStopUpload;
      // The generic findViewById casts at assignment. A view with this id that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlStopUpload = rootView.findViewById(id);
      if (rlStopUpload == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      return new FuguLayoutFileUploadBinding((LinearLayout) rootView, ivFileType, ivUpload,
          llFileRoot, progressBar, rlStopUpload, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name. For example, a layout lacking
    // ivUpload yields a message ending in id/ivUpload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
