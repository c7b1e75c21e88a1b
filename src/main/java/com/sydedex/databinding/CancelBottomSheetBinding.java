/*
 * Binds the cancel_bottom_sheet layout, exposing a title, a description and two buttons, hippo_yes
 * and hippo_no, under a LinearLayout root. bind checks the four views in the order description,
 * hippo_no, hippo_yes, title before creating the binding. The first absent one triggers a
 * NullPointerException that names it.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class CancelBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button hippoNo;

  @NonNull
  public final Button hippoYes;

  @NonNull
  public final TextView title;

  private CancelBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull Button hippoNo, @NonNull Button hippoYes, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.hippoNo = hippoNo;
    this.hippoYes = hippoYes;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating and attaching are separate steps: the inflater never attaches, and addView runs only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static CancelBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancel_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before every lookup lets the code after this block know which view failed; for
    // example, a missing yes button leaves id as R.id.hippo_yes.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hippo_no;
      Button hippoNo = rootView.findViewById(id);
      if (hippoNo == null) {
        break missingId;
      }

      id = R.id.hippo_yes;
      Button hippoYes = rootView.findViewById(id);
      if (hippoYes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only reached once all four lookups succeed.
      return new CancelBottomSheetBinding((LinearLayout) rootView, description, hippoNo, hippoYes,
          title);
    }
    // Converts the failed ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
