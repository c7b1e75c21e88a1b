/*
 * Holds typed references to the views of the activity_addres_search layout. Its LinearLayout root
 * holds a search field, delete and back controls, a results RecyclerView, a loading label and a
 * no-results panel. Callers get an instance by inflating the layout through one of the inflate
 * methods, or by handing an already inflated root to bind. Both routes end in bind, which looks up
 * every view and throws if any is absent, so code using the fields needs no null checks.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class ActivityAddresSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageButton ivDelete;

  @NonNull
  public final LinearLayout llAddressListParent;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView loadingTV;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final RelativeLayout rlNoSearchResults;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final TextView tvNoSearchResults;

  @NonNull
  public final View view;

  private ActivityAddresSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageButton ivDelete, @NonNull LinearLayout llAddressListParent,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llSearch, @NonNull TextView loadingTV,
      @NonNull RelativeLayout rlActionBar, @NonNull RelativeLayout rlNoSearchResults,
      @NonNull RecyclerView rvSearchList, @NonNull TextView tvNoSearchResults, @NonNull View view) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.icon = icon;
    this.ivDelete = ivDelete;
    this.llAddressListParent = llAddressListParent;
    this.llBack = llBack;
    this.llSearch = llSearch;
    this.loadingTV = loadingTV;
    this.rlActionBar = rlActionBar;
    this.rlNoSearchResults = rlNoSearchResults;
    this.rvSearchList = rvSearchList;
    this.tvNoSearchResults = tvNoSearchResults;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddresSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must put the returned root into a window itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddresSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand keeps the returned view as
    // the layout's own root rather than the parent. With attachToParent true the parent must not
    // be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_addres_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddresSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break out of this labeled block leaves id naming the
    // first view that was not found. Lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageButton ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llAddressListParent;
      LinearLayout llAddressListParent = rootView.findViewById(id);
      if (llAddressListParent == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.loadingTV;
      TextView loadingTV = rootView.findViewById(id);
      if (loadingTV == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = rootView.findViewById(id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.rlNoSearchResults;
      RelativeLayout rlNoSearchResults = rootView.findViewById(id);
      if (rlNoSearchResults == null) {
        break missingId;
      }

      id = R.id.rvSearchList;
      RecyclerView rvSearchList = rootView.findViewById(id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.tvNoSearchResults;
      TextView tvNoSearchResults = rootView.findViewById(id);
      if (tvNoSearchResults == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast assumes the root view is the
      // layout's LinearLayout and throws ClassCastException otherwise.
      return new ActivityAddresSearchBinding((LinearLayout) rootView, etSearch, icon, ivDelete,
          llAddressListParent, llBack, llSearch, loadingTV, rlActionBar, rlNoSearchResults,
          rvSearchList, tvNoSearchResults, view);
    }
    // Turns the numeric id into its readable resource name, so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
