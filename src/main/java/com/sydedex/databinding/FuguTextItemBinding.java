/*
 * Holds typed references to the views of the fugu_text_item layout, whose root is a LinearLayout.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each child ID in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. When every lookup succeeds, bind passes the views to the private constructor. All
 * fields are final, so one binding describes one inflated tree for its whole life.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.customLayout.ChatRelativeLayout;

public final class FuguTextItemBinding implements ViewBinding {
  /**
   * Same object as the public llRoot field; getRoot returns it so callers can attach or reuse the
   * row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clayout;

  @NonNull
  public final TableRow driverLayout;

  @NonNull
  public final LinearLayout llChatLeft;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSourceType;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatImageView messageSourceType;

  @NonNull
  public final AppCompatImageView messageSourceType1;

  @NonNull
  public final ChatRelativeLayout rlMessages;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userImage;

  private FuguTextItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clayout,
      @NonNull TableRow driverLayout, @NonNull LinearLayout llChatLeft,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSourceType,
      @NonNull LinearLayout llTime, @NonNull AppCompatImageView messageSourceType,
      @NonNull AppCompatImageView messageSourceType1, @NonNull ChatRelativeLayout rlMessages,
      @NonNull TextView tvMsg, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.clayout = clayout;
    this.driverLayout = driverLayout;
    this.llChatLeft = llChatLeft;
    this.llRoot = llRoot;
    this.llSourceType = llSourceType;
    this.llTime = llTime;
    this.messageSourceType = messageSourceType;
    this.messageSourceType1 = messageSourceType1;
    this.rlMessages = rlMessages;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuguTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes declared on the root element are not turned into layout
    // params until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens separately below, because inflating with attach set to true returns the parent, and
    // bind needs the inflated root instead.
    View root = inflater.inflate(R.layout.fugu_text_item, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuguTextItemBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up. A break leaves it at the ID that was not found, and the error
    // message below reports that ID.
    int id;
    // Checks run in the order written, so when several IDs are absent only the first is reported:
    // clayout before driver_layout, and so on.
    missingId: {
      id = R.id.clayout;
      // findViewById searches the whole subtree, so each view may sit at any depth under the root.
      ConstraintLayout clayout = rootView.findViewById(id);
      if (clayout == null) {
        break missingId;
      }

      id = R.id.driver_layout;
      TableRow driverLayout = rootView.findViewById(id);
      if (driverLayout == null) {
        break missingId;
      }

      id = R.id.llChatLeft;
      LinearLayout llChatLeft = rootView.findViewById(id);
      if (llChatLeft == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is exposed as llRoot, so id is left
      // unchanged and this step cannot break out. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_source_type;
      LinearLayout llSourceType = rootView.findViewById(id);
      if (llSourceType == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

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

      id = R.id.rlMessages;
      ChatRelativeLayout rlMessages = rootView.findViewById(id);
      if (rlMessages == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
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

      // Reached only when all twelve lookups returned non-null views.
      return new FuguTextItemBinding((LinearLayout) rootView, clayout, driverLayout, llChatLeft,
          llRoot, llSourceType, llTime, messageSourceType, messageSourceType1, rlMessages, tvMsg,
          tvTime, tvUserName, userImage);
    }
    // For example, if tvMsg is absent, id still holds R.id.tvMsg and the message ends with that
    // ID's full resource name. getResourceName throws Resources.NotFoundException if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
