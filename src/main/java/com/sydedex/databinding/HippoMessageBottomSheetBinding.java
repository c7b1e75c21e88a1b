/*
 * Binds the message bottom sheet layout, which holds several LinearLayout and TextView children
 * under a LinearLayout root. The one-argument inflate delegates with no parent; the three-argument
 * one inflates detached, adds the result to parent on request, and calls bind. bind resolves all
 * eight children in declaration order and returns a binding only if every lookup succeeds;
 * otherwise it throws with the first missing id's resource name.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class HippoMessageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final TextView copyTxt;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final TextView ivEditTxt;

  @NonNull
  public final TextView tvDelete;

  private HippoMessageBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copy, @NonNull TextView copyTxt, @NonNull LinearLayout delete,
      @NonNull LinearLayout download, @NonNull TextView downloadText, @NonNull LinearLayout edit,
      @NonNull TextView ivEditTxt, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.copy = copy;
    this.copyTxt = copyTxt;
    this.delete = delete;
    this.download = download;
    this.downloadText = downloadText;
    this.edit = edit;
    this.ivEditTxt = ivEditTxt;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hippo_message_bottom_sheet, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoMessageBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.copy;
      LinearLayout copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.copyTxt;
      TextView copyTxt = rootView.findViewById(id);
      if (copyTxt == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download;
      LinearLayout download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      // Each id is stored before its lookup; for example, a layout lacking downloadText exits here
      // with id equal to R.id.downloadText, after copy, copyTxt, delete and download were already
      // found.
      id = R.id.downloadText;
      TextView downloadText = rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ivEditTxt;
      TextView ivEditTxt = rootView.findViewById(id);
      if (ivEditTxt == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a LinearLayout.
      return new HippoMessageBottomSheetBinding((LinearLayout) rootView, copy, copyTxt, delete,
          download, downloadText, edit, ivEditTxt, tvDelete);
    }
    // getResourceName maps the id to its full resource name for the message, and any views already
    // found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
