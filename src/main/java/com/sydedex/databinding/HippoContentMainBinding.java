/*
 * Wraps the hippo_content_main layout in an object with one final field per view: a LinearLayout
 * root holding two text views and an inner LinearLayout. The inflate overloads build the view tree
 * and delegate to bind. bind looks up detail, inputFieldsRL and title, and throws
 * NullPointerException naming the first one not found.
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

public final class HippoContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final LinearLayout inputFieldsRL;

  @NonNull
  public final TextView title;

  private HippoContentMainBinding(@NonNull LinearLayout rootView, @NonNull TextView detail,
      @NonNull LinearLayout inputFieldsRL, @NonNull TextView title) {
    this.rootView = rootView;
    this.detail = detail;
    this.inputFieldsRL = inputFieldsRL;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hippo_content_main, parent, false);
    // A true attachToParent with a null parent makes addView throw. The inflate call above never
    // attaches, so this line is where the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoContentMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      // If detail was found but this id is absent, control breaks with id equal to
      // R.id.inputFieldsRL. The error then names inputFieldsRL, and title is never looked up.
      id = R.id.inputFieldsRL;
      LinearLayout inputFieldsRL = rootView.findViewById(id);
      if (inputFieldsRL == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout, even when all
      // three children were found.
      return new HippoContentMainBinding((LinearLayout) rootView, detail, inputFieldsRL, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
