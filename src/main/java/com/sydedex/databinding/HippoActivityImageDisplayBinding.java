/*
 * Binds the hippo_activity_image_display layout, whose root is a RelativeLayout, to nine public
 * final view fields. One of these fields, mainLayout, is the root itself. The inflate overloads
 * create the tree and call bind, which performs eight ID lookups in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Only a complete set of views reaches
 * the private constructor, and nothing can later repoint the fields at another tree.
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
import com.sydedex.utils.loadingBox.ProgressWheel;
import com.sydedex.utils.zoomview.ZoomageView;

public final class HippoActivityImageDisplayBinding implements ViewBinding {
  /**
   * Same instance as mainLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivMsgImage;

  @NonNull
  public final ZoomageView ivOriginalImage;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressWheel progress;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvDateTime;

  private HippoActivityImageDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDownload, @NonNull ImageView ivMsgImage,
      @NonNull ZoomageView ivOriginalImage, @NonNull LinearLayout llTopBar,
      @NonNull RelativeLayout mainLayout, @NonNull ProgressWheel progress,
      @NonNull TextView tvChannelName, @NonNull TextView tvDateTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivMsgImage = ivMsgImage;
    this.ivOriginalImage = ivOriginalImage;
    this.llTopBar = llTopBar;
    this.mainLayout = mainLayout;
    this.progress = progress;
    this.tvChannelName = tvChannelName;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, so bind always
    // receives the inflated root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.hippo_activity_image_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoActivityImageDisplayBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and jumps to the error path, with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivMsgImage;
      ImageView ivMsgImage = rootView.findViewById(id);
      if (ivMsgImage == null) {
        break missingId;
      }

      id = R.id.ivOriginalImage;
      // findViewById's generic result is cast implicitly to ZoomageView, so a view of another
      // class under this ID throws ClassCastException rather than breaking out.
      ZoomageView ivOriginalImage = rootView.findViewById(id);
      if (ivOriginalImage == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      LinearLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      // mainLayout is the root cast to RelativeLayout rather than a child found by ID, so it needs
      // no null check and leaves id unchanged.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressWheel progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView tvChannelName = rootView.findViewById(id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mainLayout, so both fields refer to
      // the same object.
      return new HippoActivityImageDisplayBinding((RelativeLayout) rootView, ivBack, ivDownload,
          ivMsgImage, ivOriginalImage, llTopBar, mainLayout, progress, tvChannelName, tvDateTime);
    }
    // For example, if ivDownload is absent, the ivBack lookup has already succeeded, id holds
    // R.id.ivDownload, and the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
