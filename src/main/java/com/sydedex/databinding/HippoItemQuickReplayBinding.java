/*
 * Binds the hippo_item_quick_replay layout, a title text above a RecyclerView list, to typed
 * fields. inflate builds the view tree and hands the root to bind. bind requires list_qr and
 * title_view_text, in that order, and throws naming the first one absent.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class HippoItemQuickReplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listQr;

  @NonNull
  public final TextView titleViewText;

  private HippoItemQuickReplayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listQr, @NonNull TextView titleViewText) {
    this.rootView = rootView;
    this.listQr = listQr;
    this.titleViewText = titleViewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoItemQuickReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned View is the new root, then adds it to the
   * parent only when asked; asking with a null parent throws NullPointerException.
   */
  @NonNull
  public static HippoItemQuickReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hippo_item_quick_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the RecyclerView reference is taken here; its adapter and layout manager are left to the
   * caller.
   */
  @NonNull
  public static HippoItemQuickReplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_qr;
      RecyclerView listQr = rootView.findViewById(id);
      if (listQr == null) {
        break missingId;
      }

      id = R.id.title_view_text;
      TextView titleViewText = rootView.findViewById(id);
      if (titleViewText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new HippoItemQuickReplayBinding((LinearLayout) rootView, listQr, titleViewText);
    }
    // Reached only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
