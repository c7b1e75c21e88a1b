/*
 * Binds layout_fields_list, a LinearLayout holding the TextViews countryPicker, titleDescription,
 * titleView and tvError, the TextInputEditText fieldView and the RelativeLayout rlFeild. Both
 * inflate paths end in bind. bind looks up the six children one after another in a fixed order,
 * stops at the first absent one and reports its resource name in a NullPointerException. Because
 * the constructor is private and only bind calls it, every field of a returned binding refers to a
 * view that was found.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.sydedex.R;

public final class LayoutFieldsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryPicker;

  /**
   * Typed as the Material TextInputEditText subclass, so callers use that type's API without
   * casting. A view of another type under field_view makes bind throw a ClassCastException.
   */
  @NonNull
  public final TextInputEditText fieldView;

  @NonNull
  public final RelativeLayout rlFeild;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvError;

  private LayoutFieldsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryPicker, @NonNull TextInputEditText fieldView,
      @NonNull RelativeLayout rlFeild, @NonNull TextView titleDescription,
      @NonNull TextView titleView, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.countryPicker = countryPicker;
    this.fieldView = fieldView;
    this.rlFeild = rlFeild;
    this.titleDescription = titleDescription;
    this.titleView = titleView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFieldsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFieldsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fields_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFieldsListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    // Lookup order matters for the error message. If both field_view and tvError are absent, the
    // chain breaks at field_view, so id holds R.id.field_view and only that name is reported.
    missingId: {
      id = R.id.country_picker;
      TextView countryPicker = rootView.findViewById(id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.field_view;
      TextInputEditText fieldView = rootView.findViewById(id);
      if (fieldView == null) {
        break missingId;
      }

      id = R.id.rlFeild;
      RelativeLayout rlFeild = rootView.findViewById(id);
      if (rlFeild == null) {
        break missingId;
      }

      id = R.id.title_description;
      TextView titleDescription = rootView.findViewById(id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // Each argument is non-null here, since every lookup above either succeeded or broke out to
      // the throw.
      return new LayoutFieldsListBinding((LinearLayout) rootView, countryPicker, fieldView, rlFeild,
          titleDescription, titleView, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
