/*
 * Binds the hippo_activity_new_image layout, rooted at a FrameLayout, to ten public final view
 * fields. These include an androidx Toolbar and the custom PhotoView, SwipeableLayout and
 * AVLoadingIndicatorView types. Both inflate overloads end in bind, which runs nine ID lookups in
 * a fixed order and reports the first missing one through a NullPointerException. The field named
 * root is the root view itself rather than a looked-up child, so it is never checked.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.beatAnimation.AVLoadingIndicatorView;
import com.sydedex.utils.photoview.PhotoView;
import com.sydedex.utils.swipeLayout.frame.SwipeableLayout;

public final class HippoActivityNewImageBinding implements ViewBinding {
  /**
   * Holds the same FrameLayout as the public root field; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout colorContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final PhotoView ivImageBigNew;

  @NonNull
  public final ImageView ivImageGif;

  @NonNull
  public final RelativeLayout llTopBar;

  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  /**
   * Refers to the root view, not a child, and is the same reference that getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SwipeableLayout swipeableLayout;

  @NonNull
  public final Toolbar toolbar;

  private HippoActivityNewImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout colorContainer, @NonNull ImageView ivBack, @NonNull ImageView ivDownload,
      @NonNull PhotoView ivImageBigNew, @NonNull ImageView ivImageGif,
      @NonNull RelativeLayout llTopBar, @NonNull AVLoadingIndicatorView pbLoading,
      @NonNull FrameLayout root, @NonNull SwipeableLayout swipeableLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.colorContainer = colorContainer;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivImageBigNew = ivImageBigNew;
    this.ivImageGif = ivImageGif;
    this.llTopBar = llTopBar;
    this.pbLoading = pbLoading;
    this.root = root;
    this.swipeableLayout = swipeableLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoActivityNewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoActivityNewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout params and
    // hands bind the root itself. attachToParent as true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.hippo_activity_new_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoActivityNewImageBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which missing ID is reported: colorContainer is checked
    // first and toolbar last.
    missingId: {
      id = R.id.colorContainer;
      FrameLayout colorContainer = rootView.findViewById(id);
      if (colorContainer == null) {
        break missingId;
      }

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

      id = R.id.ivImageBigNew;
      PhotoView ivImageBigNew = rootView.findViewById(id);
      if (ivImageBigNew == null) {
        break missingId;
      }

      id = R.id.ivImageGif;
      ImageView ivImageGif = rootView.findViewById(id);
      if (ivImageGif == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      // R.id values are shared by every layout, and the image display binding in this document
      // types its llTopBar as a LinearLayout. Here the implicit cast requires a RelativeLayout, so
      // each layout must keep the type its binding expects, or a ClassCastException follows.
      RelativeLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      AVLoadingIndicatorView pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // No lookup is needed because root is the tree's own root view. id keeps the value from
      // pbLoading, and this step cannot break out.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.swipeableLayout;
      SwipeableLayout swipeableLayout = rootView.findViewById(id);
      if (swipeableLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and root receive the same FrameLayout, so getRoot() and the root field always
      // agree.
      return new HippoActivityNewImageBinding((FrameLayout) rootView, colorContainer, ivBack,
          ivDownload, ivImageBigNew, ivImageGif, llTopBar, pbLoading, root, swipeableLayout,
          toolbar);
    }
    // For example, if only swipeableLayout is missing, the seven earlier lookups have succeeded,
    // id holds R.id.swipeableLayout, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
