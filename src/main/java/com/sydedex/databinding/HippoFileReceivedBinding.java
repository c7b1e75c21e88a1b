/*
 * Wraps the received-file message layout so callers reach its views through typed fields. Either
 * inflate overload inflates the layout and passes its root to bind; callers may also bind a view
 * they already hold. bind looks up nineteen child views in a fixed order and throws on the first
 * one absent, naming its ID. A successful binding holds only final references to those views plus
 * the root, so it keeps no state beyond what bind found.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.loadingBox.ProgressWheel;

/**
 * Only bind can build an instance, through the private constructor. Because all fields are final,
 * re-binding a reused view means calling bind again and getting a new object.
 */
public final class HippoFileReceivedBinding implements ViewBinding {
  /**
   * Refers to the same object as llRoot, exposed through getRoot as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ProgressWheel from com.sydedex.utils.loadingBox. The view with this ID must be
   * that class or a subclass, or the assignment in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ProgressWheel circleProgress;

  /**
   * The four image fields are AppCompatImageView, so the matching layout elements must be
   * AppCompat image views too. A plain ImageView with the same ID would be found but fail on the
   * cast.
   */
  @NonNull
  public final AppCompatImageView ivFileDownload;

  @NonNull
  public final AppCompatImageView ivFileImage;

  @NonNull
  public final AppCompatImageView ivFilePlay;

  @NonNull
  public final AppCompatImageView ivFileUpload;

  /**
   * llFile, llImages and llMessage are LinearLayoutCompat, while the root is a plain LinearLayout.
   * Changing a tag in the layout means changing the declared type here to match.
   */
  @NonNull
  public final LinearLayoutCompat llFile;

  @NonNull
  public final LinearLayoutCompat llImages;

  @NonNull
  public final LinearLayoutCompat llMessage;

  /**
   * Set from the root by a cast, not a search, so it and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * messageSourceType and messageSourceType1 are separate required views with their own IDs; bind
   * fails if either is missing.
   */
  @NonNull
  public final AppCompatImageView messageSourceType;

  @NonNull
  public final AppCompatImageView messageSourceType1;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final AppCompatTextView tvFileExtension;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvFileSize;

  @NonNull
  public final AppCompatTextView tvFileTime;

  /**
   * A second time view with its own ID, required like tvFileTime; bind checks each one separately.
   */
  @NonNull
  public final AppCompatTextView tvFileTime1;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView file fields, so any TextView
   * subclass in the layout satisfies it.
   */
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userImage;

  /**
   * Only stores its arguments. Every looked-up argument has already passed a null check in bind.
   */
  private HippoFileReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWheel circleProgress, @NonNull AppCompatImageView ivFileDownload,
      @NonNull AppCompatImageView ivFileImage, @NonNull AppCompatImageView ivFilePlay,
      @NonNull AppCompatImageView ivFileUpload, @NonNull LinearLayoutCompat llFile,
      @NonNull LinearLayoutCompat llImages, @NonNull LinearLayoutCompat llMessage,
      @NonNull LinearLayout llRoot, @NonNull AppCompatImageView messageSourceType,
      @NonNull AppCompatImageView messageSourceType1, @NonNull RelativeLayout rlMessage,
      @NonNull AppCompatTextView tvFileExtension, @NonNull AppCompatTextView tvFileName,
      @NonNull AppCompatTextView tvFileSize, @NonNull AppCompatTextView tvFileTime,
      @NonNull AppCompatTextView tvFileTime1, @NonNull TextView tvMsg,
      @NonNull TextView tvUserName, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.ivFileDownload = ivFileDownload;
    this.ivFileImage = ivFileImage;
    this.ivFilePlay = ivFilePlay;
    this.ivFileUpload = ivFileUpload;
    this.llFile = llFile;
    this.llImages = llImages;
    this.llMessage = llMessage;
    this.llRoot = llRoot;
    this.messageSourceType = messageSourceType;
    this.messageSourceType1 = messageSourceType1;
    this.rlMessage = rlMessage;
    this.tvFileExtension = tvFileExtension;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileTime = tvFileTime;
    this.tvFileTime1 = tvFileTime1;
    this.tvMsg = tvMsg;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-specific layout params and stays detached.
   */
  @NonNull
  public static HippoFileReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoFileReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params. Attaching
    // is done by the addView below, because inflating with attachToRoot true would return the
    // parent and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.hippo_file_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoFileReceivedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores the ID before its search. If a lookup returns null, the break leaves id
    // holding that view's ID, so the error after the block names exactly the first missing view in
    // this order.
    missingId: {
      id = R.id.circle_progress;
      ProgressWheel circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.ivFileDownload;
      AppCompatImageView ivFileDownload = rootView.findViewById(id);
      if (ivFileDownload == null) {
        break missingId;
      }

      id = R.id.ivFileImage;
      AppCompatImageView ivFileImage = rootView.findViewById(id);
      if (ivFileImage == null) {
        break missingId;
      }

      id = R.id.ivFilePlay;
      AppCompatImageView ivFilePlay = rootView.findViewById(id);
      if (ivFilePlay == null) {
        break missingId;
      }

      id = R.id.ivFileUpload;
      AppCompatImageView ivFileUpload = rootView.findViewById(id);
      if (ivFileUpload == null) {
        break missingId;
      }

      id = R.id.llFile;
      LinearLayoutCompat llFile = rootView.findViewById(id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.llImages;
      LinearLayoutCompat llImages = rootView.findViewById(id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayoutCompat llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      // The root is cast rather than searched. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.message_source_type;
      AppCompatImageView messageSourceType = rootView.findViewById(id);
      if (messageSourceType == null) {
        break missingId;
      }

      id = R.id.message_source_type1;
      AppCompatImageView messageSourceType1 = rootView.findViewById(id);
      if (messageSourceType1 == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      RelativeLayout rlMessage = rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.tvFileExtension;
      AppCompatTextView tvFileExtension = rootView.findViewById(id);
      if (tvFileExtension == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      AppCompatTextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      AppCompatTextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvFileTime;
      AppCompatTextView tvFileTime = rootView.findViewById(id);
      if (tvFileTime == null) {
        break missingId;
      }

      id = R.id.tvFileTime1;
      AppCompatTextView tvFileTime1 = rootView.findViewById(id);
      if (tvFileTime1 == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every argument passed here is
      // non-null.
      return new HippoFileReceivedBinding((LinearLayout) rootView, circleProgress, ivFileDownload,
          ivFileImage, ivFilePlay, ivFileUpload, llFile, llImages, llMessage, llRoot,
          messageSourceType, messageSourceType1, rlMessage, tvFileExtension, tvFileName, tvFileSize,
          tvFileTime, tvFileTime1, tvMsg, tvUserName, userImage);
    }
    // Only reached through a break. getResourceName turns the stored id into a readable name of
    // the form package:id/entry, for example the user image's entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
