/*
 * Binds view_floating_action_button, whose root is a CardView holding a LinearLayout with an icon
 * ImageView and a content TextView. The root is exposed both through getRoot() and as the cardView
 * field. bind resolves buttonLayout, content and icon by ID in that order and throws a
 * NullPointerException with the first missing resource name, so it never returns a partly filled
 * binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class ViewFloatingActionButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * The same object as rootView, taken from the root in bind instead of by ID.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  private ViewFloatingActionButtonBinding(@NonNull CardView rootView,
      @NonNull LinearLayout buttonLayout, @NonNull CardView cardView, @NonNull TextView content,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cardView = cardView;
    this.content = content;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout attributes be resolved against the
    // parent's layout type. The attach flag is applied separately below.
    View root = inflater.inflate(R.layout.view_floating_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingActionButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The root is cast here for this field and again at construction. Both casts apply to the
      // same object, so they succeed or fail together. A root that is not a CardView fails here,
      // before content or icon are looked up.
      CardView cardView = (CardView) rootView;

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      return new ViewFloatingActionButtonBinding((CardView) rootView, buttonLayout, cardView,
          content, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
