/*
 * Holds direct references to the views of the fugu_image_dialog layout so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind, which finds each required child by id and hands them all to the private constructor. bind
 * can also wrap a tree inflated elsewhere. The root must be a RelativeLayout and every listed
 * child must be present, or bind throws before any binding object exists.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.zoomview.ZoomageView;

public final class FuguImageDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText captionET;

  @NonNull
  public final RelativeLayout captionRL;

  @NonNull
  public final AppCompatImageView ivCrop;

  @NonNull
  public final ZoomageView ivImage;

  @NonNull
  public final RelativeLayout ivSend;

  @NonNull
  public final ImageView ivSendBtn;

  @NonNull
  public final RecyclerView rvattachmentTagged;

  @NonNull
  public final ImageView tvCross;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private FuguImageDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText captionET,
      @NonNull RelativeLayout captionRL, @NonNull AppCompatImageView ivCrop,
      @NonNull ZoomageView ivImage, @NonNull RelativeLayout ivSend, @NonNull ImageView ivSendBtn,
      @NonNull RecyclerView rvattachmentTagged, @NonNull ImageView tvCross) {
    this.rootView = rootView;
    this.captionET = captionET;
    this.captionRL = captionRL;
    this.ivCrop = ivCrop;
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FuguImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a given parent only supplies layout params. When
    // attachToParent is true the root is added afterwards, so parent must then be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.fugu_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuguImageDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and each assigns id before searching. The first null breaks out
    // of the block with id still holding that view's id, which the code after the block turns into
    // a resource name for the exception message.
    missingId: {
      id = R.id.captionET;
      EditText captionET = rootView.findViewById(id);
      if (captionET == null) {
        break missingId;
      }

      id = R.id.captionRL;
      RelativeLayout captionRL = rootView.findViewById(id);
      if (captionRL == null) {
        break missingId;
      }

      id = R.id.iv_crop;
      AppCompatImageView ivCrop = rootView.findViewById(id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ZoomageView ivImage = rootView.findViewById(id);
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
      ImageView tvCross = rootView.findViewById(id);
      if (tvCross == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new FuguImageDialogBinding((RelativeLayout) rootView, captionET, captionRL, ivCrop,
          ivImage, ivSend, ivSendBtn, rvattachmentTagged, tvCross);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
