/*
 * Gives typed handles to the views of R.layout.hippo_layout_custom_action. inflate reads the
 * layout and passes its root to bind, which requires seven children and casts the root to
 * RelativeLayout. The two RecyclerView fields are stored as found, with no adapter or layout
 * manager set here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.SelectableRoundedImageView;

public final class HippoLayoutCustomActionBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; bind casts it to RelativeLayout when building the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectableRoundedImageView ivActionImage;

  @NonNull
  public final LinearLayout llTextualContent;

  @NonNull
  public final RecyclerView rvActionButtons;

  @NonNull
  public final RecyclerView rvActionDescription;

  @NonNull
  public final TextView tvActionDescription;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final View vwActionButtonDivider;

  private HippoLayoutCustomActionBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectableRoundedImageView ivActionImage, @NonNull LinearLayout llTextualContent,
      @NonNull RecyclerView rvActionButtons, @NonNull RecyclerView rvActionDescription,
      @NonNull TextView tvActionDescription, @NonNull TextView tvActionTitle,
      @NonNull View vwActionButtonDivider) {
    this.rootView = rootView;
    this.ivActionImage = ivActionImage;
    this.llTextualContent = llTextualContent;
    this.rvActionButtons = rvActionButtons;
    this.rvActionDescription = rvActionDescription;
    this.tvActionDescription = tvActionDescription;
    this.tvActionTitle = tvActionTitle;
    this.vwActionButtonDivider = vwActionButtonDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoLayoutCustomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; when attachToParent is true,
   * it is attached later through addView and must not be null.
   */
  @NonNull
  public static HippoLayoutCustomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hippo_layout_custom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven IDs in field order and reports only the first absent one, so a layout missing
   * both tvActionTitle and vwActionButtonDivider names tvActionTitle.
   */
  @NonNull
  public static HippoLayoutCustomActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivActionImage;
      // The typed assignment casts the found view, so a different class under this ID throws
      // ClassCastException rather than counting as missing.
      SelectableRoundedImageView ivActionImage = rootView.findViewById(id);
      if (ivActionImage == null) {
        break missingId;
      }

      id = R.id.llTextualContent;
      LinearLayout llTextualContent = rootView.findViewById(id);
      if (llTextualContent == null) {
        break missingId;
      }

      id = R.id.rvActionButtons;
      RecyclerView rvActionButtons = rootView.findViewById(id);
      if (rvActionButtons == null) {
        break missingId;
      }

      id = R.id.rvActionDescription;
      RecyclerView rvActionDescription = rootView.findViewById(id);
      if (rvActionDescription == null) {
        break missingId;
      }

      id = R.id.tvActionDescription;
      TextView tvActionDescription = rootView.findViewById(id);
      if (tvActionDescription == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      TextView tvActionTitle = rootView.findViewById(id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.vwActionButtonDivider;
      // The divider is kept as a plain View, so any view type under this ID
      // is accepted.
      View vwActionButtonDivider = rootView.findViewById(id);
      if (vwActionButtonDivider == null) {
        break missingId;
      }

      // The root cast happens only after all seven children are found, so a root that is not a
      // RelativeLayout fails with ClassCastException at this point.
      return new HippoLayoutCustomActionBinding((RelativeLayout) rootView, ivActionImage,
          llTextualContent, rvActionButtons, rvActionDescription, tvActionDescription, tvActionTitle,
          vwActionButtonDivider);
    }
    // Turns the integer ID into its resource name so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
