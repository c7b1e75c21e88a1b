/*
 * Binds media_list_item, a RelativeLayout holding an ImageView and a nested RelativeLayout called
 * videoRL, and exposes the root a second time as llParent. bind resolves imageView, reuses the
 * root for llParent without a lookup, then resolves videoRL. It throws a NullPointerException
 * naming the first missing ID.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class MediaListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot(), so changes made through either
   * name affect one and the same view.
   */
  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final RelativeLayout videoRL;

  private MediaListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout llParent, @NonNull RelativeLayout videoRL) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llParent = llParent;
    this.videoRL = videoRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root without a findViewById call, so it never triggers the missing-view
      // path. The cast is on the same object as the RelativeLayout cast at construction, so the
      // two succeed or fail together.
      RelativeLayout llParent = (RelativeLayout) rootView;

      id = R.id.videoRL;
      RelativeLayout videoRL = rootView.findViewById(id);
      if (videoRL == null) {
        break missingId;
      }

      return new MediaListItemBinding((RelativeLayout) rootView, imageView, llParent, videoRL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
