/*
 * Binds the collapsed notification layout: a LinearLayout root, also exposed as llCollapsed, with
 * a title text, an info text, an image and a clear text found by id. inflate creates the layout
 * unattached, adds it to parent when asked, and hands it to bind. bind returns a binding only when
 * all four lookups succeed, and otherwise throws naming the first missing id.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class HippoNotificationCollapsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collapsedNotificationInfo;

  @NonNull
  public final TextView collapsedNotificationTitle;

  @NonNull
  public final ImageView imageViewCollapsed;

  /**
   * Same object as rootView, obtained by cast in bind rather than by id.
   */
  @NonNull
  public final LinearLayout llCollapsed;

  @NonNull
  public final TextView txtClear;

  private HippoNotificationCollapsedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collapsedNotificationInfo, @NonNull TextView collapsedNotificationTitle,
      @NonNull ImageView imageViewCollapsed, @NonNull LinearLayout llCollapsed,
      @NonNull TextView txtClear) {
    this.rootView = rootView;
    this.collapsedNotificationInfo = collapsedNotificationInfo;
    this.collapsedNotificationTitle = collapsedNotificationTitle;
    this.imageViewCollapsed = imageViewCollapsed;
    this.llCollapsed = llCollapsed;
    this.txtClear = txtClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoNotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoNotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hippo_notification_collapsed, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoNotificationCollapsedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.collapsed_notification_info;
      TextView collapsedNotificationInfo = rootView.findViewById(id);
      if (collapsedNotificationInfo == null) {
        break missingId;
      }

      id = R.id.collapsed_notification_title;
      TextView collapsedNotificationTitle = rootView.findViewById(id);
      if (collapsedNotificationTitle == null) {
        break missingId;
      }

      id = R.id.image_view_collapsed;
      ImageView imageViewCollapsed = rootView.findViewById(id);
      if (imageViewCollapsed == null) {
        break missingId;
      }

      // The cast needs no id, so id still holds R.id.image_view_collapsed; a root of another type
      // throws ClassCastException here.
      LinearLayout llCollapsed = (LinearLayout) rootView;

      id = R.id.txtClear;
      TextView txtClear = rootView.findViewById(id);
      if (txtClear == null) {
        break missingId;
      }

      // Constructed only after txtClear resolves, so every field is non-null as declared.
      return new HippoNotificationCollapsedBinding((LinearLayout) rootView, collapsedNotificationInfo,
          collapsedNotificationTitle, imageViewCollapsed, llCollapsed, txtClear);
    }
    // For example, a layout without txtClear reaches here with id equal to R.id.txtClear, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
