/*
 * Holds typed references to the ten views of the send-message layout and builds them in one place.
 * inflate inflates that layout straight into a caller-supplied parent, then hands the parent to
 * bind, so the parent itself becomes the binding's root. bind looks up every view by id beneath
 * that root and constructs the binding only when all are found; otherwise it throws with the
 * resource name of the first missing id. Fields are final and set once by the private constructor,
 * so a binding can only come out of bind.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.record.RecordButton;
import com.sydedex.record.RecordView;

public final class HippoLayoutSendMessageBinding implements ViewBinding {
  /**
   * The root passed to bind; after inflate it is the parent group rather than the layout's own top
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final ImageView ivCancelBtn;

  @NonNull
  public final ImageView ivSendBtn;

  @NonNull
  public final RelativeLayout llMessageLayout;

  @NonNull
  public final ProgressBar pbSendingImage;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final RecordView recordView;

  private HippoLayoutSendMessageBinding(@NonNull View rootView,
      @NonNull RelativeLayout containerLayout, @NonNull EditText etMsg,
      @NonNull ImageView ivAttachment, @NonNull ImageView ivCalender,
      @NonNull ImageView ivCancelBtn, @NonNull ImageView ivSendBtn,
      @NonNull RelativeLayout llMessageLayout, @NonNull ProgressBar pbSendingImage,
      @NonNull RecordButton recordButton, @NonNull RecordView recordView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.etMsg = etMsg;
    this.ivAttachment = ivAttachment;
    this.ivCalender = ivCalender;
    this.ivCancelBtn = ivCancelBtn;
    this.ivSendBtn = ivSendBtn;
    this.llMessageLayout = llMessageLayout;
    this.pbSendingImage = pbSendingImage;
    this.recordButton = recordButton;
    this.recordView = recordView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoLayoutSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException naming
    // "parent", because this class offers no inflate that works without a group to inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, and its return value is
    // ignored because bind is given parent directly.
    inflater.inflate(R.layout.hippo_layout_send_message, parent);
    return bind(parent);
  }

  @NonNull
  public static HippoLayoutSendMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is reassigned before each lookup so that a break leaves it holding the id that failed;
    // for example, if etMsg is absent the block exits with id equal to R.id.etMsg, and that id's
    // name is reported.
    missingId: {
      id = R.id.containerLayout;
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.etMsg;
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      ImageView ivAttachment = rootView.findViewById(id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.iv_calender;
      ImageView ivCalender = rootView.findViewById(id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.iv_cancel_btn;
      ImageView ivCancelBtn = rootView.findViewById(id);
      if (ivCancelBtn == null) {
        break missingId;
      }

      id = R.id.ivSendBtn;
      ImageView ivSendBtn = rootView.findViewById(id);
      if (ivSendBtn == null) {
        break missingId;
      }

      id = R.id.llMessageLayout;
      RelativeLayout llMessageLayout = rootView.findViewById(id);
      if (llMessageLayout == null) {
        break missingId;
      }

      id = R.id.pbSendingImage;
      ProgressBar pbSendingImage = rootView.findViewById(id);
      if (pbSendingImage == null) {
        break missingId;
      }

      id = R.id.record_button;
      RecordButton recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_view;
      RecordView recordView = rootView.findViewById(id);
      if (recordView == null) {
        break missingId;
      }

      return new HippoLayoutSendMessageBinding(rootView, containerLayout, etMsg, ivAttachment,
          ivCalender, ivCancelBtn, ivSendBtn, llMessageLayout, pbSendingImage, recordButton,
          recordView);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // lookups run in field order, so only the earliest missing view is reported even if several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
