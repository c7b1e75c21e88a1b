/*
 * Binds the file-download layout, whose LinearLayout root is exposed as llFileRoot beside four
 * views found by id. inflate builds the tree and passes it to bind. bind looks up the ids in field
 * order and throws a NullPointerException carrying the resource name of the first missing one.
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
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class FuguLayoutFileDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFileType;

  /**
   * The same object as rootView, because bind takes the root itself instead of searching for this
   * id.
   */
  @NonNull
  public final LinearLayout llFileRoot;

  @NonNull
  public final RelativeLayout rlStopDownload;

  @NonNull
  public final TextView tvFileName;

  private FuguLayoutFileDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDownload, @NonNull ImageView ivFileType,
      @NonNull LinearLayout llFileRoot, @NonNull RelativeLayout rlStopDownload,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivFileType = ivFileType;
    this.llFileRoot = llFileRoot;
    this.rlStopDownload = rlStopDownload;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuguLayoutFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguLayoutFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens below, and it throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fugu_layout_file_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuguLayoutFileDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivFileType;
      ImageView ivFileType = rootView.findViewById(id);
      if (ivFileType == null) {
        break missingId;
      }

      // No id check for the root. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llFileRoot = (LinearLayout) rootView;

      id = R.id.rlStopDownload;
      // The generic findViewById casts on assignment. A view with this id that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      RelativeLayout rlStopDownload = rootView.findViewById(id);
      if (rlStopDownload == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      return new FuguLayoutFileDownloadBinding((LinearLayout) rootView, ivDownload, ivFileType,
          llFileRoot, rlStopDownload, tvFileName);
    }
    // Because checks run in order, a layout missing both ivDownload and tvFileName reports only
    // ivDownload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
