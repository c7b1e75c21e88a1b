/*
 * Binds the hippo_item_video_other layout to typed fields. The layout holds a user image and name,
 * an image or video preview with play and download controls, progress, file size, time and message
 * texts. inflate builds the view tree and hands its root to bind. bind looks up eighteen child ids
 * in a fixed order and throws naming the first one absent. The root LinearLayout itself fills both
 * rootView and llRoot, so nineteen public fields come from eighteen lookups.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydedex.R;
import com.sydedex.utils.loadingBox.ProgressWheel;

public final class HippoItemVideoOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ProgressWheel is the app's own view type, from the loadingBox utilities package.
   */
  @NonNull
  public final ProgressWheel circleProgress;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivImageMsg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llDownload;

  /**
   * Typed as LinearLayoutCompat rather than LinearLayout, so the view with this id must be an
   * instance of that class.
   */
  @NonNull
  public final LinearLayoutCompat llImageMessage;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * messageSourceType and messageSourceType1 are bound from two different ids, message_source_type
   * and message_source_type1, and refer to separate views.
   */
  @NonNull
  public final AppCompatImageView messageSourceType;

  @NonNull
  public final AppCompatImageView messageSourceType1;

  /**
   * A Fresco SimpleDraweeView; image loading into it goes through Fresco's controller rather than
   * plain ImageView setters.
   */
  @NonNull
  public final SimpleDraweeView myDraweeView;

  @NonNull
  public final RelativeLayout rlImageMessage;

  @NonNull
  public final RelativeLayout timelayout;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final AppCompatTextView tvImageTime;

  @NonNull
  public final AppCompatTextView tvImgWithText;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userImage;

  /**
   * Private, so bind is the only source of instances; its checks mean every argument is non-null,
   * and llRoot is the same object as rootView.
   */
  private HippoItemVideoOtherBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWheel circleProgress, @NonNull ImageView ivDownload,
      @NonNull AppCompatImageView ivImageMsg, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llDownload, @NonNull LinearLayoutCompat llImageMessage,
      @NonNull RelativeLayout llLayout, @NonNull LinearLayout llRoot,
      @NonNull AppCompatImageView messageSourceType,
      @NonNull AppCompatImageView messageSourceType1, @NonNull SimpleDraweeView myDraweeView,
      @NonNull RelativeLayout rlImageMessage, @NonNull RelativeLayout timelayout,
      @NonNull TextView tvFileSize, @NonNull AppCompatTextView tvImageTime,
      @NonNull AppCompatTextView tvImgWithText, @NonNull AppCompatTextView tvMsg,
      @NonNull TextView tvUserName, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.ivDownload = ivDownload;
    this.ivImageMsg = ivImageMsg;
    this.ivPlay = ivPlay;
    this.llDownload = llDownload;
    this.llImageMessage = llImageMessage;
    this.llLayout = llLayout;
    this.llRoot = llRoot;
    this.messageSourceType = messageSourceType;
    this.messageSourceType1 = messageSourceType1;
    this.myDraweeView = myDraweeView;
    this.rlImageMessage = rlImageMessage;
    this.timelayout = timelayout;
    this.tvFileSize = tvFileSize;
    this.tvImageTime = tvImageTime;
    this.tvImgWithText = tvImgWithText;
    this.tvMsg = tvMsg;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoItemVideoOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoItemVideoOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned View is this layout's root rather than the
    // parent, which keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.hippo_item_video_other, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root may be any view tree containing these ids, provided the root itself is a
   * LinearLayout.
   */
  @NonNull
  public static HippoItemVideoOtherBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // Each lookup that returns null breaks out of this block; the first miss stops the rest, so
    // when ivPlay and tvMsg are both absent, only ivPlay is reported.
    missingId: {
      id = R.id.circle_progress;
      // findViewById is generic, so a view that has this id but is not a ProgressWheel fails with
      // ClassCastException at this assignment, not with the missing-id message.
      ProgressWheel circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivImageMsg;
      AppCompatImageView ivImageMsg = rootView.findViewById(id);
      if (ivImageMsg == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llImageMessage;
      LinearLayoutCompat llImageMessage = rootView.findViewById(id);
      if (llImageMessage == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      // The root is used directly, with no lookup, so this step cannot fail on a missing id; it
      // throws ClassCastException if the root is not a LinearLayout.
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

      id = R.id.my_drawee_view;
      SimpleDraweeView myDraweeView = rootView.findViewById(id);
      if (myDraweeView == null) {
        break missingId;
      }

      id = R.id.rlImageMessage;
      RelativeLayout rlImageMessage = rootView.findViewById(id);
      if (rlImageMessage == null) {
        break missingId;
      }

      id = R.id.timelayout;
      RelativeLayout timelayout = rootView.findViewById(id);
      if (timelayout == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvImageTime;
      AppCompatTextView tvImageTime = rootView.findViewById(id);
      if (tvImageTime == null) {
        break missingId;
      }

      id = R.id.tvImgWithText;
      AppCompatTextView tvImgWithText = rootView.findViewById(id);
      if (tvImgWithText == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = rootView.findViewById(id);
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

      // The same root is passed both as rootView and as llRoot, so getRoot() and llRoot return one
      // object.
      return new HippoItemVideoOtherBinding((LinearLayout) rootView, circleProgress, ivDownload,
          ivImageMsg, ivPlay, llDownload, llImageMessage, llLayout, llRoot, messageSourceType,
          messageSourceType1, myDraweeView, rlImageMessage, timelayout, tvFileSize, tvImageTime,
          tvImgWithText, tvMsg, tvUserName, userImage);
    }
    // For example, if tvFileSize is missing, id still equals R.id.tvFileSize, and the message
    // carries its resource name in the form package:id/tvFileSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
