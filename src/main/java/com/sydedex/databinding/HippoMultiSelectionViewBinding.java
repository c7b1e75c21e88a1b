/*
 * Binds the multi-selection view layout: a LinearLayout root, reused as mainRoot, with nested
 * layouts, a RecyclerView, a Button, an ImageView and several text views found by id. inflate
 * inflates detached, attaches on request and delegates to bind. bind performs the lookups in field
 * order and either returns a fully populated binding or throws a NullPointerException naming the
 * first id that did not resolve.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.MyTextView;

public final class HippoMultiSelectionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMessageBgLeft;

  /**
   * Always the same object as rootView, taken by cast in bind.
   */
  @NonNull
  public final LinearLayout mainRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootRight;

  @NonNull
  public final Button selectBtn;

  @NonNull
  public final MyTextView tvMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userImage;

  private HippoMultiSelectionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMessageBgLeft, @NonNull LinearLayout mainRoot,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootRight,
      @NonNull Button selectBtn, @NonNull MyTextView tvMsg, @NonNull TextView tvTime,
      @NonNull TextView tvUserName, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.llMessageBgLeft = llMessageBgLeft;
    this.mainRoot = mainRoot;
    this.recyclerView = recyclerView;
    this.rootRight = rootRight;
    this.selectBtn = selectBtn;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoMultiSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoMultiSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hippo_multi_selection_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView on null throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoMultiSelectionViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.llMessageBgLeft;
      LinearLayout llMessageBgLeft = rootView.findViewById(id);
      if (llMessageBgLeft == null) {
        break missingId;
      }

      // There is no lookup here, so id still holds R.id.llMessageBgLeft; if the root is not a
      // LinearLayout, the cast fails with ClassCastException rather than the missing-view error.
      LinearLayout mainRoot = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_right;
      RelativeLayout rootRight = rootView.findViewById(id);
      if (rootRight == null) {
        break missingId;
      }

      // The id constant keeps its mixed-case resource name, and that name is what appears in the
      // error message if the button is missing.
      id = R.id.select_Btn;
      Button selectBtn = rootView.findViewById(id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      // The field is typed as MyTextView, so the view with this id must be that class or a
      // subclass, or the assignment from findViewById throws ClassCastException.
      MyTextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      return new HippoMultiSelectionViewBinding((LinearLayout) rootView, llMessageBgLeft, mainRoot,
          recyclerView, rootRight, selectBtn, tvMsg, tvTime, tvUserName, userImage);
    }
    // Reached only by a break, so id is the first unresolved view's id, e.g. R.id.root_right when
    // recyclerView was found but root_right was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
