/*
 * Wraps the fugu_item_dialog_attach layout, whose root is a LinearLayout, in an object exposing
 * its four required child views. The inflate overloads build the tree and delegate to bind. bind
 * looks each child up by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class FuguItemDialogAttachBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageBig;

  @NonNull
  public final LinearLayout llImageBg;

  @NonNull
  public final TextView tvAttachmentType;

  private FuguItemDialogAttachBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageBig, @NonNull LinearLayout llImageBg,
      @NonNull TextView tvAttachmentType) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageBig = ivImageBig;
    this.llImageBg = llImageBg;
    this.tvAttachmentType = tvAttachmentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static FuguItemDialogAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguItemDialogAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fugu_item_dialog_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuguItemDialogAttachBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each id is assigned before its lookup, so leaving the block early keeps the failing id for
    // the message below.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageBig;
      ImageView ivImageBig = rootView.findViewById(id);
      if (ivImageBig == null) {
        break missingId;
      }

      id = R.id.llImageBg;
      LinearLayout llImageBg = rootView.findViewById(id);
      if (llImageBg == null) {
        break missingId;
      }

      id = R.id.tvAttachmentType;
      TextView tvAttachmentType = rootView.findViewById(id);
      if (tvAttachmentType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FuguItemDialogAttachBinding((LinearLayout) rootView, ivImage, ivImageBig, llImageBg,
          tvAttachmentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
