/*
 * Binds the file-details layout. Its root LinearLayout is itself exposed as llFileDetails, and two
 * TextViews are found by id. inflate creates the tree and passes it to bind, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class FuguLayoutFileDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout llFileDetails;

  @NonNull
  public final TextView tvExtension;

  @NonNull
  public final TextView tvFileSize;

  private FuguLayoutFileDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFileDetails, @NonNull TextView tvExtension,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.llFileDetails = llFileDetails;
    this.tvExtension = tvExtension;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuguLayoutFileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguLayoutFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. If attachToParent is true, parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.fugu_layout_file_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuguLayoutFileDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // This cast runs before id is first assigned. That compiles because every break follows an
      // assignment. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llFileDetails = (LinearLayout) rootView;

      // tvExtension is checked before tvFileSize, so when both are missing only tvExtension is
      // named.
      id = R.id.tvExtension;
      TextView tvExtension = rootView.findViewById(id);
      if (tvExtension == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      return new FuguLayoutFileDetailsBinding((LinearLayout) rootView, llFileDetails, tvExtension,
          tvFileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
