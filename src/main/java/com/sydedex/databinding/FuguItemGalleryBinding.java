/*
 * Holds typed references to the gallery item layout's views, made either by inflating that layout
 * or by wrapping a view tree that already exists. Both inflate overloads end in bind. bind looks
 * up each child by id, stops at the first one it cannot find and throws a NullPointerException
 * naming that id. The root must be a LinearLayout, because bind casts it without a check.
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

public final class FuguItemGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGalleryImage;

  @NonNull
  public final LinearLayout llGalleryButtonLayout;

  @NonNull
  public final TextView tvGalleryMessage;

  @NonNull
  public final TextView tvGalleryMessageHeading;

  private FuguItemGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGalleryImage, @NonNull LinearLayout llGalleryButtonLayout,
      @NonNull TextView tvGalleryMessage, @NonNull TextView tvGalleryMessageHeading) {
    this.rootView = rootView;
    this.ivGalleryImage = ivGalleryImage;
    this.llGalleryButtonLayout = llGalleryButtonLayout;
    this.tvGalleryMessage = tvGalleryMessage;
    this.tvGalleryMessageHeading = tvGalleryMessageHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuguItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until some other code adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from it without adding
    // the view, and the add happens only on request below. If attachToParent is true, parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fugu_item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuguItemGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Lookups run in field order, so if tvGalleryMessage and tvGalleryMessageHeading are both
    // absent, only tvGalleryMessage is reported.
    missingId: {
      id = R.id.ivGalleryImage;
      ImageView ivGalleryImage = rootView.findViewById(id);
      if (ivGalleryImage == null) {
        break missingId;
      }

      id = R.id.llGalleryButtonLayout;
      LinearLayout llGalleryButtonLayout = rootView.findViewById(id);
      if (llGalleryButtonLayout == null) {
        break missingId;
      }

      id = R.id.tvGalleryMessage;
      TextView tvGalleryMessage = rootView.findViewById(id);
      if (tvGalleryMessage == null) {
        break missingId;
      }

      id = R.id.tvGalleryMessageHeading;
      TextView tvGalleryMessageHeading = rootView.findViewById(id);
      if (tvGalleryMessageHeading == null) {
        break missingId;
      }

      return new FuguItemGalleryBinding((LinearLayout) rootView, ivGalleryImage,
          llGalleryButtonLayout, tvGalleryMessage, tvGalleryMessageHeading);
    }
    // getResourceName gives the full "package:type/entry" form, so the message ends in id/
    // followed by the missing view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
