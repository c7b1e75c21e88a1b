/*
 * Binds an image-pick grid cell, giving typed access to its checkbox, thumbnail, camera icon and
 * shadow overlay, plus the folder-info block with its directory name and total count. The inflate
 * overloads read the cell layout and pass its root to bind. bind looks up all seven children in a
 * fixed order and stops at the first absent one. A successful bind returns fields pointing into
 * that root; a failed one throws a NullPointerException naming the missing ID.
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

public final class VwLayoutItemImagePickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbx;

  @NonNull
  public final TextView directoryName;

  @NonNull
  public final RelativeLayout folderInfo;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView totalCount;

  private VwLayoutItemImagePickBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cbx,
      @NonNull TextView directoryName, @NonNull RelativeLayout folderInfo,
      @NonNull ImageView ivCamera, @NonNull ImageView ivThumbnail, @NonNull View shadow,
      @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.cbx = cbx;
    this.directoryName = directoryName;
    this.folderInfo = folderInfo;
    this.ivCamera = ivCamera;
    this.ivThumbnail = ivThumbnail;
    this.shadow = shadow;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwLayoutItemImagePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwLayoutItemImagePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters while the addView call
    // below decides attachment; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vw_layout_item_image_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwLayoutItemImagePickBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left early on any missing child, and id then holds that child's ID,
    // which is turned into a resource name for the exception; for example, if only total_count is
    // absent, the six earlier lookups succeed and the message names total_count.
    missingId: {
      id = R.id.cbx;
      ImageView cbx = rootView.findViewById(id);
      if (cbx == null) {
        break missingId;
      }

      id = R.id.directory_name;
      TextView directoryName = rootView.findViewById(id);
      if (directoryName == null) {
        break missingId;
      }

      id = R.id.folder_info;
      RelativeLayout folderInfo = rootView.findViewById(id);
      if (folderInfo == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = rootView.findViewById(id);
      if (totalCount == null) {
        break missingId;
      }

      return new VwLayoutItemImagePickBinding((RelativeLayout) rootView, cbx, directoryName,
          folderInfo, ivCamera, ivThumbnail, shadow, totalCount);
    }
    // getResourceName gives the package-qualified name of the ID, so the error points at the exact
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
