/*
 * Holds the views of the file_privew_dialog layout under a RelativeLayout root. These are a
 * caption EditText and its container, a file name, an image preview, a send control made of a
 * RelativeLayout and an ImageView, a RecyclerView and a cross TextView. bind looks up all eight
 * children by ID and creates the binding only when each one exists. Callers use inflate for a
 * fresh tree or bind for an existing one.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class FilePrivewDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText captionET;

  @NonNull
  public final RelativeLayout captionrl;

  @NonNull
  public final TextView filenameTV;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as a RelativeLayout, separate from the ImageView held in ivSendBtn; the lookup in bind
   * assigns it as that type.
   */
  @NonNull
  public final RelativeLayout ivSend;

  @NonNull
  public final ImageView ivSendBtn;

  @NonNull
  public final RecyclerView rvattachmentTagged;

  @NonNull
  public final TextView tvCross;

  private FilePrivewDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText captionET,
      @NonNull RelativeLayout captionrl, @NonNull TextView filenameTV, @NonNull ImageView ivImage,
      @NonNull RelativeLayout ivSend, @NonNull ImageView ivSendBtn,
      @NonNull RecyclerView rvattachmentTagged, @NonNull TextView tvCross) {
    this.rootView = rootView;
    this.captionET = captionET;
    this.captionrl = captionrl;
    this.filenameTV = filenameTV;
    this.ivImage = ivImage;
    this.ivSend = ivSend;
    this.ivSendBtn = ivSendBtn;
    this.rvattachmentTagged = rvattachmentTagged;
    this.tvCross = tvCross;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilePrivewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating never attaches by itself. With attachToParent true the root is added by addView, so
   * parent must then be non-null.
   */
  @NonNull
  public static FilePrivewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_privew_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilePrivewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup searches the whole root tree. A null result breaks out with id still set, so
    // for a layout missing the RecyclerView the message names rvattachmentTagged after six
    // successful lookups.
    missingId: {
      id = R.id.captionET;
      EditText captionET = rootView.findViewById(id);
      if (captionET == null) {
        break missingId;
      }

      id = R.id.captionrl;
      RelativeLayout captionrl = rootView.findViewById(id);
      if (captionrl == null) {
        break missingId;
      }

      id = R.id.filenameTV;
      TextView filenameTV = rootView.findViewById(id);
      if (filenameTV == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSend;
      RelativeLayout ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivSendBtn;
      ImageView ivSendBtn = rootView.findViewById(id);
      if (ivSendBtn == null) {
        break missingId;
      }

      id = R.id.rvattachmentTagged;
      RecyclerView rvattachmentTagged = rootView.findViewById(id);
      if (rvattachmentTagged == null) {
        break missingId;
      }

      id = R.id.tvCross;
      TextView tvCross = rootView.findViewById(id);
      if (tvCross == null) {
        break missingId;
      }

      // Casts the root, so it must be a RelativeLayout.
      return new FilePrivewDialogBinding((RelativeLayout) rootView, captionET, captionrl, filenameTV,
          ivImage, ivSend, ivSendBtn, rvattachmentTagged, tvCross);
    }
    // id is the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
