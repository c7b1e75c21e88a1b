/*
 * Holds references for a toolbar variant built on a RelativeLayout root rather than a Toolbar. The
 * root contains a delete label, a back button, a button row and a title. The inflate methods
 * inflate the layout and pass it to bind, which resolves each child under the root. A single
 * missing child stops binding with a NullPointerException carrying that child's resource name.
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

public final class FuguLayoutToolbarLeftNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteTxt;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Points to the root RelativeLayout itself rather than to a separate child view.
   */
  @NonNull
  public final RelativeLayout myToolbar;

  @NonNull
  public final TextView tvToolbarName;

  private FuguLayoutToolbarLeftNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteTxt, @NonNull ImageView ivBackBtn, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout myToolbar, @NonNull TextView tvToolbarName) {
    this.rootView = rootView;
    this.deleteTxt = deleteTxt;
    this.ivBackBtn = ivBackBtn;
    this.llBtn = llBtn;
    this.myToolbar = myToolbar;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuguLayoutToolbarLeftNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguLayoutToolbarLeftNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fugu_layout_toolbar_left_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuguLayoutToolbarLeftNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is deleteTxt, ivBackBtn, llBtn, then tv_toolbar_name; the first absent
      // one is the one reported.
      id = R.id.deleteTxt;
      TextView deleteTxt = rootView.findViewById(id);
      if (deleteTxt == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // The root doubles as myToolbar; the cast throws ClassCastException if the view is not a
      // RelativeLayout.
      RelativeLayout myToolbar = (RelativeLayout) rootView;

      id = R.id.tv_toolbar_name;
      TextView tvToolbarName = rootView.findViewById(id);
      if (tvToolbarName == null) {
        break missingId;
      }

      return new FuguLayoutToolbarLeftNewBinding((RelativeLayout) rootView, deleteTxt, ivBackBtn,
          llBtn, myToolbar, tvToolbarName);
    }
    // Reached only through a break, so id is the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
