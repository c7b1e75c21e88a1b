/*
 * Gives typed access to the imsge_url_dialogue layout's EditText and OK button. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or call bind
 * on a view they already hold. bind looks each required child up by ID and fails fast with a
 * NullPointerException naming the first one missing. Because the constructor is private and only
 * bind calls it, a returned binding always holds non-null views.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class ImsgeUrlDialogueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText imageUrlET;

  @NonNull
  public final Button okButton;

  private ImsgeUrlDialogueBinding(@NonNull RelativeLayout rootView, @NonNull EditText imageUrlET,
      @NonNull Button okButton) {
    this.rootView = rootView;
    this.imageUrlET = imageUrlET;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImsgeUrlDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImsgeUrlDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent only to build the
    // root's layout params, without adding the root. Adding happens below, and only when
    // requested, so a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.imsge_url_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImsgeUrlDialogueBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageUrlET;
      EditText imageUrlET = rootView.findViewById(id);
      if (imageUrlET == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      return new ImsgeUrlDialogueBinding((RelativeLayout) rootView, imageUrlET, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
