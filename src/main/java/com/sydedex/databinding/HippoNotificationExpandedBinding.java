/*
 * Holds typed references to the views of the hippo_notification_expanded layout so callers can
 * skip repeated lookups. Either inflate overload builds the tree and passes its root to bind. bind
 * finds each required child by id, throws on the first one that is absent, and otherwise calls the
 * private constructor; it also works on a tree inflated elsewhere.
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

public final class HippoNotificationExpandedBinding implements ViewBinding {
  /**
   * Same object as llExpanded, because bind uses the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandedNotificationInfo;

  @NonNull
  public final TextView expandedNotificationTitle;

  @NonNull
  public final ImageView imageViewExpanded;

  @NonNull
  public final LinearLayout llExpanded;

  @NonNull
  public final TextView txtClear;

  private HippoNotificationExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandedNotificationInfo, @NonNull TextView expandedNotificationTitle,
      @NonNull ImageView imageViewExpanded, @NonNull LinearLayout llExpanded,
      @NonNull TextView txtClear) {
    this.rootView = rootView;
    this.expandedNotificationInfo = expandedNotificationInfo;
    this.expandedNotificationTitle = expandedNotificationTitle;
    this.imageViewExpanded = imageViewExpanded;
    this.llExpanded = llExpanded;
    this.txtClear = txtClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params, then adds the root
   * itself when attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static HippoNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hippo_notification_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoNotificationExpandedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, so the
    // exception names the first missing view. If expanded_notification_title is absent, the
    // message is built from R.id.expanded_notification_title.
    missingId: {
      id = R.id.expanded_notification_info;
      TextView expandedNotificationInfo = rootView.findViewById(id);
      if (expandedNotificationInfo == null) {
        break missingId;
      }

      id = R.id.expanded_notification_title;
      TextView expandedNotificationTitle = rootView.findViewById(id);
      if (expandedNotificationTitle == null) {
        break missingId;
      }

      id = R.id.image_view_expanded;
      ImageView imageViewExpanded = rootView.findViewById(id);
      if (imageViewExpanded == null) {
        break missingId;
      }

      // Not looked up: the root must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      LinearLayout llExpanded = (LinearLayout) rootView;

      id = R.id.txtClear;
      TextView txtClear = rootView.findViewById(id);
      if (txtClear == null) {
        break missingId;
      }

      return new HippoNotificationExpandedBinding((LinearLayout) rootView,
          expandedNotificationInfo, expandedNotificationTitle, imageViewExpanded, llExpanded,
          txtClear);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
