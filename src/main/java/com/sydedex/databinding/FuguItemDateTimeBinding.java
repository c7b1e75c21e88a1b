/*
 * Binds the fugu_item_date_time layout into one object of typed view fields, plus a nested
 * HippoLayoutCustomActionBinding built over the view found at layoutCustomAction. The inflate
 * overloads create the tree and pass its root to bind. bind walks the required ids in a fixed
 * order and wraps the layoutCustomAction view in its own binding partway through. Only when every
 * lookup succeeds does it call the private constructor. A missing view stops the walk at once and
 * is reported by resource name in a NullPointerException, so a caller gets either a complete
 * binding or none.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.customLayout.ChatRelativeLayout;

public final class FuguItemDateTimeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind stores the view it was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clayout;

  @NonNull
  public final TableRow driverLayout;

  /**
   * Holds the binding built from the view found at layoutCustomAction rather than that view
   * itself.
   */
  @NonNull
  public final HippoLayoutCustomActionBinding layoutCustomAction;

  @NonNull
  public final LinearLayout llMessageBg;

  @NonNull
  public final LinearLayout llMessageSendBg;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatImageView messageSourceType;

  @NonNull
  public final AppCompatImageView messageSourceType1;

  @NonNull
  public final ChatRelativeLayout rlMessages;

  @NonNull
  public final ChatRelativeLayout rlMessagesSend;

  @NonNull
  public final LinearLayout sentll;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final TextView tvMsgSend;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userImage;

  /**
   * Private; only bind constructs, and only after every argument has been checked non-null.
   */
  private FuguItemDateTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clayout, @NonNull TableRow driverLayout,
      @NonNull HippoLayoutCustomActionBinding layoutCustomAction,
      @NonNull LinearLayout llMessageBg, @NonNull LinearLayout llMessageSendBg,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llTime,
      @NonNull AppCompatImageView messageSourceType, @NonNull AppCompatImageView messageSourceType1,
      @NonNull ChatRelativeLayout rlMessages, @NonNull ChatRelativeLayout rlMessagesSend,
      @NonNull LinearLayout sentll, @NonNull AppCompatTextView tvMsg, @NonNull TextView tvMsgSend,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.clayout = clayout;
    this.driverLayout = driverLayout;
    this.layoutCustomAction = layoutCustomAction;
    this.llMessageBg = llMessageBg;
    this.llMessageSendBg = llMessageSendBg;
    this.llRoot = llRoot;
    this.llTime = llTime;
    this.messageSourceType = messageSourceType;
    this.messageSourceType1 = messageSourceType1;
    this.rlMessages = rlMessages;
    this.rlMessagesSend = rlMessagesSend;
    this.sentll = sentll;
    this.tvMsg = tvMsg;
    this.tvMsgSend = tvMsgSend;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root is left unattached and gets no parent layout params.
   */
  @NonNull
  public static FuguItemDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguItemDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added to
    // parent afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.fugu_item_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuguItemDateTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field order and each assigns id first, so breaking out leaves id naming the
    // view that was absent.
    missingId: {
      id = R.id.clayout;
      ConstraintLayout clayout = rootView.findViewById(id);
      if (clayout == null) {
        break missingId;
      }

      id = R.id.driver_layout;
      TableRow driverLayout = rootView.findViewById(id);
      if (driverLayout == null) {
        break missingId;
      }

      id = R.id.layoutCustomAction;
      // Fetched as a plain View because it is handed on to HippoLayoutCustomActionBinding.bind
      // rather than stored directly.
      View layoutCustomAction = rootView.findViewById(id);
      if (layoutCustomAction == null) {
        break missingId;
      }
      // Runs mid-walk: any exception thrown by the nested bind passes straight out of this method,
      // and the lookups after it are then never made.
      HippoLayoutCustomActionBinding binding_layoutCustomAction = HippoLayoutCustomActionBinding.bind(layoutCustomAction);

      id = R.id.llMessageBg;
      LinearLayout llMessageBg = rootView.findViewById(id);
      if (llMessageBg == null) {
        break missingId;
      }

      id = R.id.llMessageSendBg;
      LinearLayout llMessageSendBg = rootView.findViewById(id);
      if (llMessageSendBg == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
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
      // findViewById's generic return is inferred as ChatRelativeLayout from the variable type, so
      // a view of another class under this id fails with ClassCastException here rather than
      // returning null.
      ChatRelativeLayout rlMessages = rootView.findViewById(id);
      if (rlMessages == null) {
        break missingId;
      }

      id = R.id.rlMessagesSend;
      ChatRelativeLayout rlMessagesSend = rootView.findViewById(id);
      if (rlMessagesSend == null) {
        break missingId;
      }

      id = R.id.sentll;
      LinearLayout sentll = rootView.findViewById(id);
      if (sentll == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvMsgSend;
      TextView tvMsgSend = rootView.findViewById(id);
      if (tvMsgSend == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      // Reached only when all lookups succeeded; the root cast throws ClassCastException if the
      // tree's root is not a RelativeLayout.
      return new FuguItemDateTimeBinding((RelativeLayout) rootView, clayout, driverLayout,
          binding_layoutCustomAction, llMessageBg, llMessageSendBg, llRoot, llTime,
          messageSourceType, messageSourceType1, rlMessages, rlMessagesSend, sentll, tvMsg,
          tvMsgSend, tvName, tvTime, tvUserName, userImage);
    }
    // id here is whichever lookup failed, and its resource name goes into the exception message.
    // For example, when the tvTime view is absent, the message carries the name for R.id.tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
