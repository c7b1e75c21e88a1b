/*
 * Binds the hippo_item_data_form layout, whose root is a RelativeLayout holding two images,
 * several text views, an EditText and the inner RelativeLayout rlFeild. Both inflate overloads
 * inflate the layout and pass the result to bind. bind checks nine child ids one after another,
 * and the private constructor runs only when all nine are found, so every public field is
 * non-null. A missing id ends the scan and throws an exception naming that id. The binding stores
 * only final references and sets no text, listeners or visibility.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class HippoItemDataFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionView;

  @NonNull
  public final ImageView arrowBackgroundView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView countryPicker;

  @NonNull
  public final EditText etInputData;

  /**
   * A child container found by id, distinct from the root RelativeLayout held in rootView.
   */
  @NonNull
  public final RelativeLayout rlFeild;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvError;

  /**
   * Callable only from bind, which supplies exactly the nine views it found plus the root.
   */
  private HippoItemDataFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionView, @NonNull ImageView arrowBackgroundView,
      @NonNull TextView btnSkip, @NonNull TextView countView, @NonNull TextView countryPicker,
      @NonNull EditText etInputData, @NonNull RelativeLayout rlFeild,
      @NonNull TextView titleView, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.arrowBackgroundView = arrowBackgroundView;
    this.btnSkip = btnSkip;
    this.countView = countView;
    this.countryPicker = countryPicker;
    this.etInputData = etInputData;
    this.rlFeild = rlFeild;
    this.titleView = titleView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoItemDataFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without parent-supplied layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoItemDataFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps inflation and attachment separate: the inflater never attaches, and addView below runs
    // only when the flag is true and a parent is given.
    View root = inflater.inflate(R.layout.hippo_item_data_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoItemDataFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, from action_view through tvError; the first one that
      // returns null determines the id reported.
      id = R.id.action_view;
      ImageView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.arrow_background_view;
      ImageView arrowBackgroundView = rootView.findViewById(id);
      if (arrowBackgroundView == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      // countryPicker is typed as TextView, so the view with this id in the layout must be a
      // TextView or a subclass of it for the assignment to succeed.
      id = R.id.country_picker;
      TextView countryPicker = rootView.findViewById(id);
      if (countryPicker == null) {
        break missingId;
      }

      // The input field is the only EditText here; bind only checks that it exists and leaves its
      // content untouched.
      id = R.id.etInputData;
      EditText etInputData = rootView.findViewById(id);
      if (etInputData == null) {
        break missingId;
      }

      id = R.id.rlFeild;
      RelativeLayout rlFeild = rootView.findViewById(id);
      if (rlFeild == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // tvError is the final check; reaching the return below means all nine lookups succeeded.
      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and the cast throws ClassCastException for any other
      // type.
      return new HippoItemDataFormBinding((RelativeLayout) rootView, actionView,
          arrowBackgroundView, btnSkip, countView, countryPicker, etInputData, rlFeild, titleView,
          tvError);
    }
    // Turns the numeric id into its resource name, so the message identifies the missing view from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
