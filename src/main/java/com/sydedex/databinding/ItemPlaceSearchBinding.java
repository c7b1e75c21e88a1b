/*
 * Binds the item_place_search layout to two AppCompatTextViews, tvAddress and
 * tvAddressDescription, with the root LinearLayout also exposed as llPlaceParent. Both inflate
 * overloads route through bind. bind casts the root first, then resolves each child by ID in turn
 * and throws as soon as one is absent.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class ItemPlaceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root itself rather than through an ID lookup,
   * so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout llPlaceParent;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressDescription;

  private ItemPlaceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlaceParent, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAddressDescription) {
    this.rootView = rootView;
    this.llPlaceParent = llPlaceParent;
    this.tvAddress = tvAddress;
    this.tvAddressDescription = tvAddressDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_place_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast happens before any ID is recorded, so a root that is not a LinearLayout ends in
      // a ClassCastException rather than in the missing-view error.
      LinearLayout llPlaceParent = (LinearLayout) rootView;

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressDescription;
      AppCompatTextView tvAddressDescription = rootView.findViewById(id);
      if (tvAddressDescription == null) {
        break missingId;
      }

      return new ItemPlaceSearchBinding((LinearLayout) rootView, llPlaceParent, tvAddress,
          tvAddressDescription);
    }
    // For example, if tvAddress resolves but tvAddressDescription does not, id still holds
    // R.id.tvAddressDescription and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
