/*
 * Provides the layout_button_list layout as a typed binding over its LinearLayout root and one
 * AppCompatButton. The inflate overloads build the view tree and hand it to bind. bind can also be
 * called directly on a view already inflated from this layout.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class LayoutButtonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonView;

  private LayoutButtonListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_list, parent, false);
    // The view is added only here, after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_view;
      AppCompatButton buttonView = rootView.findViewById(id);
      if (buttonView == null) {
        break missingId;
      }

      return new LayoutButtonListBinding((LinearLayout) rootView, buttonView);
    }
    // getResourceName yields a package:type/entry string, such as com.sydedex:id/button_view, and
    // that string ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
