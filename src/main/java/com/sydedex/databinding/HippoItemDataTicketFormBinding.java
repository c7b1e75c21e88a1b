/*
 * Binds the views of the hippo_item_data_ticket_form layout to typed final fields, so callers can
 * reach its sixteen child views without repeated lookups. Both inflate methods build the view tree
 * and pass its root to bind, and bind is the only place an instance is created. bind looks up each
 * required child by id in a fixed order. It then either returns a binding whose fields are all
 * non-null or throws an exception naming the first id it could not find.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.InstantAutoComplete;

public final class HippoItemDataTicketFormBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the View return type of
   * ViewBinding to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout action;

  @NonNull
  public final ImageView actionView;

  @NonNull
  public final ImageView arrowBackgroundView;

  @NonNull
  public final RecyclerView attachmentsRV;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView countryPicker;

  @NonNull
  public final TextView doneBT;

  @NonNull
  public final EditText etInputData;

  @NonNull
  public final InstantAutoComplete etSearch;

  @NonNull
  public final RelativeLayout rlFeild;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ImageView updateIV;

  @NonNull
  public final ProgressBar uploadProgress;

  /**
   * Private, so instances come only from bind, whose null checks mean every field assigned here
   * refers to a view that was found.
   */
  private HippoItemDataTicketFormBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout action, @NonNull ImageView actionView,
      @NonNull ImageView arrowBackgroundView, @NonNull RecyclerView attachmentsRV,
      @NonNull TextView btnSkip, @NonNull TextView countView, @NonNull TextView countryPicker,
      @NonNull TextView doneBT, @NonNull EditText etInputData,
      @NonNull InstantAutoComplete etSearch, @NonNull RelativeLayout rlFeild,
      @NonNull TextView titleView, @NonNull TextView tvError, @NonNull TextView tvSkip,
      @NonNull ImageView updateIV, @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.action = action;
    this.actionView = actionView;
    this.arrowBackgroundView = arrowBackgroundView;
    this.attachmentsRV = attachmentsRV;
    this.btnSkip = btnSkip;
    this.countView = countView;
    this.countryPicker = countryPicker;
    this.doneBT = doneBT;
    this.etInputData = etInputData;
    this.etSearch = etSearch;
    this.rlFeild = rlFeild;
    this.titleView = titleView;
    this.tvError = tvError;
    this.tvSkip = tvSkip;
    this.updateIV = updateIV;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no ViewGroup to build LayoutParams from, so the layout_
   * attributes on the layout's root element are not applied to the returned root.
   */
  @NonNull
  public static HippoItemDataTicketFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoItemDataTicketFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, so the root gets LayoutParams
    // generated by the parent while the returned View is still the new root; with attachToRoot
    // true the inflater would return the parent, which bind would then try to cast.
    View root = inflater.inflate(R.layout.hippo_item_data_ticket_form, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root may come from inflate or from a view tree built elsewhere, such as an item view
   * handed to a RecyclerView holder; it must contain every id below and must itself be a
   * RelativeLayout.
   */
  @NonNull
  public static HippoItemDataTicketFormBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the code below the block knows
    // which view was missing.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw; checks stop at the first miss, so if both action and tvError are absent, only
    // action is reported.
    missingId: {
      id = R.id.action;
      RelativeLayout action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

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

      id = R.id.attachmentsRV;
      RecyclerView attachmentsRV = rootView.findViewById(id);
      if (attachmentsRV == null) {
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

      id = R.id.country_picker;
      TextView countryPicker = rootView.findViewById(id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.doneBT;
      TextView doneBT = rootView.findViewById(id);
      if (doneBT == null) {
        break missingId;
      }

      id = R.id.etInputData;
      EditText etInputData = rootView.findViewById(id);
      if (etInputData == null) {
        break missingId;
      }

      id = R.id.etSearch;
      InstantAutoComplete etSearch = rootView.findViewById(id);
      if (etSearch == null) {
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

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.updateIV;
      ImageView updateIV = rootView.findViewById(id);
      if (updateIV == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      ProgressBar uploadProgress = rootView.findViewById(id);
      if (uploadProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if every
      // child was found.
      return new HippoItemDataTicketFormBinding((RelativeLayout) rootView, action, actionView,
          arrowBackgroundView, attachmentsRV, btnSkip, countView, countryPicker, doneBT,
          etInputData, etSearch, rlFeild, titleView, tvError, tvSkip, updateIV, uploadProgress);
    }
    // getResourceName turns the numeric id into a name of the form package:id/etSearch, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
