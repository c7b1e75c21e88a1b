/*
 * Binds an image message cell: a RelativeLayout root holding cancel and retry buttons, the image
 * view and a loading spinner. The root is also exposed as rlImageMessage, so the same view can be
 * reached under either that name or getRoot(). bind checks the four children in order and throws a
 * NullPointerException on the first one absent. The inflate overloads only produce the view for
 * bind.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class FuguMessageImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final ImageView ivMsgImage;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * The same instance as rootView and getRoot(), not a nested layout.
   */
  @NonNull
  public final RelativeLayout rlImageMessage;

  private FuguMessageImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnRetry,
      @NonNull ImageView ivMsgImage, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout rlImageMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRetry = btnRetry;
    this.ivMsgImage = ivMsgImage;
    this.pbLoading = pbLoading;
    this.rlImageMessage = rlImageMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuguMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view to the parent is a separate
    // step so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fugu_message_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuguMessageImageBinding bind(@NonNull View rootView) {
    // Children are checked in the order btnCancel, btnRetry, ivMsgImage, pbLoading, and the first
    // missing one ends the block.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatButton btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ivMsgImage;
      ImageView ivMsgImage = rootView.findViewById(id);
      if (ivMsgImage == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // Assigned without a lookup because it is the root; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout rlImageMessage = (RelativeLayout) rootView;

      return new FuguMessageImageBinding((RelativeLayout) rootView, btnCancel, btnRetry, ivMsgImage,
          pbLoading, rlImageMessage);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
