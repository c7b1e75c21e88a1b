/*
 * Binds the hippo_item_country layout, whose root is a LinearLayout containing a flag image and a
 * title text. Both inflate overloads call bind after inflating. bind looks up the two child ids
 * and then casts the root. That root is stored twice: privately as root, returned by getRoot, and
 * publicly as rootView. If either child is missing, bind throws an exception naming the id.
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
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class HippoItemCountryBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryTitle;

  /**
   * Not a child view: bind fills it with the root itself, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  private HippoItemCountryBinding(@NonNull LinearLayout root, @NonNull ImageView countryFlag,
      @NonNull TextView countryTitle, @NonNull LinearLayout rootView) {
    this.root = root;
    this.countryFlag = countryFlag;
    this.countryTitle = countryTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HippoItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; attaching happens only through the explicit addView call.
    View root = inflater.inflate(R.layout.hippo_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoItemCountryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // country_flag is checked before country_title, so if both are absent the error names
      // country_flag.
      id = R.id.country_flag;
      ImageView countryFlag = rootView.findViewById(id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_title;
      TextView countryTitle = rootView.findViewById(id);
      if (countryTitle == null) {
        break missingId;
      }

      // Cast only after both lookups have succeeded, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // Passes the same root object for both root and rootView.
      return new HippoItemCountryBinding((LinearLayout) rootView, countryFlag, countryTitle,
          rootView_);
    }
    // Converts the stored id of the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
