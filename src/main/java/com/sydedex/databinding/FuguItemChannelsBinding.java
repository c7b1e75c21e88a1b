/*
 * Collects the views of one fugu_item_channels row into a single object, so a caller holding it
 * reaches each child directly. The two inflate overloads build the tree and then call bind, and
 * bind may also wrap a root that was already inflated. bind checks the children in a fixed order
 * and stops at the first missing one, reporting its resource name in a NullPointerException. One
 * field, mainLayout, is not looked up at all but is the root itself.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class FuguItemChannelsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView circularTvMessageCount;

  @NonNull
  public final TextView closed;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView ivChannelIcon;

  @NonNull
  public final LinearLayout llcircularTvMessage;

  /**
   * Not found by id: bind assigns the root view here, so mainLayout and rootView always refer to
   * one object.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  private FuguItemChannelsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView circularTvMessageCount, @NonNull TextView closed,
      @NonNull LinearLayout iconLayout, @NonNull ImageView ivChannelIcon,
      @NonNull LinearLayout llcircularTvMessage, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvChannelName, @NonNull TextView tvDate, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.circularTvMessageCount = circularTvMessageCount;
    this.closed = closed;
    this.iconLayout = iconLayout;
    this.ivChannelIcon = ivChannelIcon;
    this.llcircularTvMessage = llcircularTvMessage;
    this.mainLayout = mainLayout;
    this.rlRoot = rlRoot;
    this.titleLayout = titleLayout;
    this.tvChannelName = tvChannelName;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static FuguItemChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguItemChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; a given parent only shapes layout params. The
    // root is added by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fugu_item_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuguItemChannelsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id set to the missing view's id; only a full pass
    // reaches the return.
    missingId: {
      id = R.id.circularTvMessageCount;
      TextView circularTvMessageCount = rootView.findViewById(id);
      if (circularTvMessageCount == null) {
        break missingId;
      }

      id = R.id.closed;
      TextView closed = rootView.findViewById(id);
      if (closed == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.ivChannelIcon;
      ImageView ivChannelIcon = rootView.findViewById(id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.llcircularTvMessage;
      LinearLayout llcircularTvMessage = rootView.findViewById(id);
      if (llcircularTvMessage == null) {
        break missingId;
      }

      // The root itself serves as mainLayout, so this step leaves id unchanged; a failure at
      // rlRoot just after still reports rlRoot's id.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.rlRoot;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView tvChannelName = rootView.findViewById(id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Both casts are of the same root. The one for mainLayout runs first, so a root that is not
      // a RelativeLayout throws ClassCastException there, before the remaining lookups.
      return new FuguItemChannelsBinding((RelativeLayout) rootView, circularTvMessageCount, closed,
          iconLayout, ivChannelIcon, llcircularTvMessage, mainLayout, rlRoot, titleLayout,
          tvChannelName, tvDate, tvMessage);
    }
    // Turns the recorded id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
