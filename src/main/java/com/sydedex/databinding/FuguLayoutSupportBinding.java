/*
 * Holds typed references to the views of an inflated support layout whose root is a LinearLayout,
 * so callers do not look up children repeatedly. Both inflate overloads inflate the layout and
 * hand the result to bind. Callers that already have the view can call bind directly. bind finds
 * each required child under the root and builds the holder, or throws a NullPointerException
 * naming the first child it could not find, so no partially filled holder is ever returned.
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

public final class FuguLayoutSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView supportTextView;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FuguLayoutSupportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull TextView supportTextView,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.supportTextView = supportTextView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuguLayoutSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguLayoutSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // view itself when asked; calling with true and a null parent makes parent.addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fugu_layout_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuguLayoutSupportBinding bind(@NonNull View rootView) {
    // The root itself is exposed as mainLayout, so no lookup is needed; the cast throws
    // ClassCastException if the given view is not a LinearLayout.
    LinearLayout mainLayout = (LinearLayout) rootView;

    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the id of the
    // child that was missing.
    missingId: {
      id = R.id.support_text_view;
      TextView supportTextView = rootView.findViewById(id);
      if (supportTextView == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new FuguLayoutSupportBinding((LinearLayout) rootView, mainLayout, supportTextView,
          viewDivider);
    }
    // Reached only through a break; converts that id into its resource name so the message names
    // the missing view, e.g. an entry ending in id/viewDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
