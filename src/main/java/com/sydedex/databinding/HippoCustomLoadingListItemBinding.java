/*
 * Holds the views of the hippo_custom_loading_list_item layout, a LinearLayout root containing a
 * ProgressWheel and a loading text view. Instances come from inflate, which builds the tree and
 * passes its root to bind, or from bind on an existing tree. bind checks both children in order
 * and throws NullPointerException naming the first absent one.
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
import com.sydedex.utils.loadingBox.ProgressWheel;

public final class HippoCustomLoadingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app's own ProgressWheel class from its utils package, not a platform widget. The view
   * under progress_wheel must be of this type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final TextView tvLoadingText;

  private HippoCustomLoadingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWheel progressWheel, @NonNull TextView tvLoadingText) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoCustomLoadingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoCustomLoadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hippo_custom_loading_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoCustomLoadingListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.progress_wheel;
      ProgressWheel progressWheel = rootView.findViewById(id);
      if (progressWheel == null) {
        break missingId;
      }

      // Reached only once progress_wheel was found, so a missing tv_loading_text yields an error
      // naming tv_loading_text.
      id = R.id.tv_loading_text;
      TextView tvLoadingText = rootView.findViewById(id);
      if (tvLoadingText == null) {
        break missingId;
      }

      return new HippoCustomLoadingListItemBinding((LinearLayout) rootView, progressWheel,
          tvLoadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
