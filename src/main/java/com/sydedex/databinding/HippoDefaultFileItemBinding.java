/*
 * Binds the hippo_default_file_item layout, a RelativeLayout root with a file icon and a title
 * text view, to two final fields. inflate builds the tree and hands its root to bind. bind looks
 * up ic_file, then tv_file_title, and throws NullPointerException naming whichever is absent
 * first.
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
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class HippoDefaultFileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icFile;

  @NonNull
  public final TextView tvFileTitle;

  private HippoDefaultFileItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icFile,
      @NonNull TextView tvFileTitle) {
    this.rootView = rootView;
    this.icFile = icFile;
    this.tvFileTitle = tvFileTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoDefaultFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoDefaultFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hippo_default_file_item, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoDefaultFileItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ic_file;
      ImageView icFile = rootView.findViewById(id);
      if (icFile == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView tvFileTitle = rootView.findViewById(id);
      if (tvFileTitle == null) {
        break missingId;
      }

      // Both children were found here. The cast still fails with ClassCastException if the root is
      // not a RelativeLayout.
      return new HippoDefaultFileItemBinding((RelativeLayout) rootView, icFile, tvFileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
