/*
 * Wraps R.layout.hippo_item_video_self_bot_attachment in typed view references. inflate reads the
 * layout and delegates to bind, which checks each required child in turn before building the
 * instance. Most IDs end in a _self suffix, but the image view is still looked up under
 * R.id.my_drawee_view. getRoot returns the root that bind received.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydedex.R;
import com.sydedex.utils.loadingBox.ProgressWheel;

/**
 * Instances can only exist with all eighteen child views present, because bind throws before
 * construction whenever one is missing.
 */
public final class HippoItemVideoSelfBotAttachmentBinding implements ViewBinding {
  /**
   * The root passed to bind; llRootSelf receives this same object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancelSelf;

  @NonNull
  public final AppCompatButton btnRetrySelf;

  @NonNull
  public final ProgressWheel circleProgressSelf;

  @NonNull
  public final ImageView ivDownloadSelf;

  @NonNull
  public final AppCompatImageView ivImageMsgSelf;

  @NonNull
  public final AppCompatImageView ivMessageStateSelf;

  @NonNull
  public final ImageView ivPlaySelf;

  @NonNull
  public final LinearLayout llDownloadSelf;

  @NonNull
  public final LinearLayoutCompat llImageMessageSelf;

  /**
   * Filled by casting the root rather than by a lookup, so it always equals what getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat llRootSelf;

  @NonNull
  public final LinearLayout llSourceTypeSelf;

  @NonNull
  public final AppCompatImageView messageSourceType1Self;

  @NonNull
  public final AppCompatImageView messageSourceTypeSelf;

  /**
   * Found under R.id.my_drawee_view, the only ID in this binding without a _self suffix.
   */
  @NonNull
  public final SimpleDraweeView myDraweeView;

  @NonNull
  public final RelativeLayout rlImageMessageSelf;

  @NonNull
  public final TextView tvFileSizeSelf;

  @NonNull
  public final AppCompatTextView tvImageTimeSelf;

  @NonNull
  public final AppCompatTextView tvImgWithTextSelf;

  /**
   * Only stores the views; null checks and casts have already been done in bind.
   */
  private HippoItemVideoSelfBotAttachmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancelSelf, @NonNull AppCompatButton btnRetrySelf,
      @NonNull ProgressWheel circleProgressSelf, @NonNull ImageView ivDownloadSelf,
      @NonNull AppCompatImageView ivImageMsgSelf, @NonNull AppCompatImageView ivMessageStateSelf,
      @NonNull ImageView ivPlaySelf, @NonNull LinearLayout llDownloadSelf,
      @NonNull LinearLayoutCompat llImageMessageSelf, @NonNull LinearLayoutCompat llRootSelf,
      @NonNull LinearLayout llSourceTypeSelf, @NonNull AppCompatImageView messageSourceType1Self,
      @NonNull AppCompatImageView messageSourceTypeSelf, @NonNull SimpleDraweeView myDraweeView,
      @NonNull RelativeLayout rlImageMessageSelf, @NonNull TextView tvFileSizeSelf,
      @NonNull AppCompatTextView tvImageTimeSelf, @NonNull AppCompatTextView tvImgWithTextSelf) {
    this.rootView = rootView;
    this.btnCancelSelf = btnCancelSelf;
    this.btnRetrySelf = btnRetrySelf;
    this.circleProgressSelf = circleProgressSelf;
    this.ivDownloadSelf = ivDownloadSelf;
    this.ivImageMsgSelf = ivImageMsgSelf;
    this.ivMessageStateSelf = ivMessageStateSelf;
    this.ivPlaySelf = ivPlaySelf;
    this.llDownloadSelf = llDownloadSelf;
    this.llImageMessageSelf = llImageMessageSelf;
    this.llRootSelf = llRootSelf;
    this.llSourceTypeSelf = llSourceTypeSelf;
    this.messageSourceType1Self = messageSourceType1Self;
    this.messageSourceTypeSelf = messageSourceTypeSelf;
    this.myDraweeView = myDraweeView;
    this.rlImageMessageSelf = rlImageMessageSelf;
    this.tvFileSizeSelf = tvFileSizeSelf;
    this.tvImageTimeSelf = tvImageTimeSelf;
    this.tvImgWithTextSelf = tvImgWithTextSelf;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes have no container to resolve against, so callers
   * needing them should use the three-argument form.
   */
  @NonNull
  public static HippoItemVideoSelfBotAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, because the flag passed to the inflater is always false;
   * attachToParent only controls the later addView call, which requires a non-null parent.
   */
  @NonNull
  public static HippoItemVideoSelfBotAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hippo_item_video_self_bot_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in field order, except that message_source_type1_self is checked before
   * message_source_type_self. That ordering matters only for which ID is reported when several are
   * missing, since just the first failure is thrown.
   */
  @NonNull
  public static HippoItemVideoSelfBotAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block leaves id at the failing value and skips the return, which
    // leads to the exception below.
    missingId: {
      id = R.id.btnCancel_self;
      // The typed assignment casts the result, so a view of an unexpected class under this ID
      // throws ClassCastException rather than taking the missing-ID path.
      AppCompatButton btnCancelSelf = rootView.findViewById(id);
      if (btnCancelSelf == null) {
        break missingId;
      }

      id = R.id.btnRetry_self;
      AppCompatButton btnRetrySelf = rootView.findViewById(id);
      if (btnRetrySelf == null) {
        break missingId;
      }

      id = R.id.circle_progress_self;
      ProgressWheel circleProgressSelf = rootView.findViewById(id);
      if (circleProgressSelf == null) {
        break missingId;
      }

      id = R.id.ivDownload_self;
      ImageView ivDownloadSelf = rootView.findViewById(id);
      if (ivDownloadSelf == null) {
        break missingId;
      }

      id = R.id.ivImageMsg_self;
      AppCompatImageView ivImageMsgSelf = rootView.findViewById(id);
      if (ivImageMsgSelf == null) {
        break missingId;
      }

      id = R.id.ivMessageState_self;
      AppCompatImageView ivMessageStateSelf = rootView.findViewById(id);
      if (ivMessageStateSelf == null) {
        break missingId;
      }

      id = R.id.ivPlay_self;
      ImageView ivPlaySelf = rootView.findViewById(id);
      if (ivPlaySelf == null) {
        break missingId;
      }

      id = R.id.llDownload_self;
      LinearLayout llDownloadSelf = rootView.findViewById(id);
      if (llDownloadSelf == null) {
        break missingId;
      }

      id = R.id.llImageMessage_self;
      LinearLayoutCompat llImageMessageSelf = rootView.findViewById(id);
      if (llImageMessageSelf == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException for a root of any other type, once the
      // nine earlier lookups have passed.
      LinearLayoutCompat llRootSelf = (LinearLayoutCompat) rootView;

      id = R.id.ll_source_type_self;
      LinearLayout llSourceTypeSelf = rootView.findViewById(id);
      if (llSourceTypeSelf == null) {
        break missingId;
      }

      id = R.id.message_source_type1_self;
      AppCompatImageView messageSourceType1Self = rootView.findViewById(id);
      if (messageSourceType1Self == null) {
        break missingId;
      }

      id = R.id.message_source_type_self;
      AppCompatImageView messageSourceTypeSelf = rootView.findViewById(id);
      if (messageSourceTypeSelf == null) {
        break missingId;
      }

      id = R.id.my_drawee_view;
      SimpleDraweeView myDraweeView = rootView.findViewById(id);
      if (myDraweeView == null) {
        break missingId;
      }

      id = R.id.rlImageMessage_self;
      RelativeLayout rlImageMessageSelf = rootView.findViewById(id);
      if (rlImageMessageSelf == null) {
        break missingId;
      }

      id = R.id.tvFileSize_self;
      TextView tvFileSizeSelf = rootView.findViewById(id);
      if (tvFileSizeSelf == null) {
        break missingId;
      }

      id = R.id.tvImageTime_self;
      AppCompatTextView tvImageTimeSelf = rootView.findViewById(id);
      if (tvImageTimeSelf == null) {
        break missingId;
      }

      id = R.id.tvImgWithText_self;
      AppCompatTextView tvImgWithTextSelf = rootView.findViewById(id);
      if (tvImgWithTextSelf == null) {
        break missingId;
      }

      // Every local is non-null at this point; the root is cast a second time for the rootView
      // field.
      return new HippoItemVideoSelfBotAttachmentBinding((LinearLayoutCompat) rootView,
          btnCancelSelf, btnRetrySelf, circleProgressSelf, ivDownloadSelf, ivImageMsgSelf,
          ivMessageStateSelf, ivPlaySelf, llDownloadSelf, llImageMessageSelf, llRootSelf,
          llSourceTypeSelf, messageSourceType1Self, messageSourceTypeSelf, myDraweeView,
          rlImageMessageSelf, tvFileSizeSelf, tvImageTimeSelf, tvImgWithTextSelf);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
