/*
 * Wraps the feedback dialog layout so callers reach its views through typed fields instead of
 * their own lookups. Either inflate overload inflates the layout and passes the new root to bind;
 * callers may also call bind directly on a view they already hold. bind looks up fourteen child
 * views in a fixed order and throws on the first one it cannot find. A successful binding exposes
 * those views as final fields and the root through getRoot, and keeps no other state.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.RatingBar;

/**
 * The constructor is private, so instances come only from bind. Every field is final, so a binding
 * keeps pointing at the views it was built with for its whole life.
 */
public final class HippoFeedbackDialogBinding implements ViewBinding {
  /**
   * Holds the same object as llRoot. It is kept private and handed out through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText edRatingTxt;

  /**
   * Filled by casting the root itself rather than by an ID search, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Typed as the app's own RatingBar from com.sydedex.utils, not the platform widget. The element
   * with this ID must be that class or a subclass, or assigning the lookup result fails with
   * ClassCastException.
   */
  @NonNull
  public final RatingBar ratingView;

  @NonNull
  public final LinearLayout ratingView1;

  @NonNull
  public final LinearLayout ratingView2;

  @NonNull
  public final TextView selectedStar;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView thanksText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserName1;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final ImageView userImage1;

  private HippoFeedbackDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull View dividerView, @NonNull EditText edRatingTxt, @NonNull LinearLayout llRoot,
      @NonNull RatingBar ratingView, @NonNull LinearLayout ratingView1,
      @NonNull LinearLayout ratingView2, @NonNull TextView selectedStar, @NonNull Button sendBtn,
      @NonNull TextView thanksText, @NonNull TextView title, @NonNull TextView tvUserName,
      @NonNull TextView tvUserName1, @NonNull ImageView userImage,
      @NonNull ImageView userImage1) {
    this.rootView = rootView;
    this.comment = comment;
    this.dividerView = dividerView;
    this.edRatingTxt = edRatingTxt;
    this.llRoot = llRoot;
    this.ratingView = ratingView;
    this.ratingView1 = ratingView1;
    this.ratingView2 = ratingView2;
    this.selectedStar = selectedStar;
    this.sendBtn = sendBtn;
    this.thanksText = thanksText;
    this.title = title;
    this.tvUserName = tvUserName;
    this.tvUserName1 = tvUserName1;
    this.userImage = userImage;
    this.userImage1 = userImage1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-specific layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static HippoFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to the explicit addView below; had attachToRoot been true, inflate would return the
    // parent rather than the layout's own root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.hippo_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoFeedbackDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching. When a lookup returns null and the block is left
    // early, id still names the view that was missing. Because lookups run in this order, only the
    // first absent view is reported.
    missingId: {
      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.ed_rating_txt;
      EditText edRatingTxt = rootView.findViewById(id);
      if (edRatingTxt == null) {
        break missingId;
      }

      // The root is cast, not searched. A root of any other type throws ClassCastException here
      // instead of the missing-view error below.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ratingView;
      RatingBar ratingView = rootView.findViewById(id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.ratingView1;
      LinearLayout ratingView1 = rootView.findViewById(id);
      if (ratingView1 == null) {
        break missingId;
      }

      id = R.id.ratingView2;
      LinearLayout ratingView2 = rootView.findViewById(id);
      if (ratingView2 == null) {
        break missingId;
      }

      id = R.id.selectedStar;
      TextView selectedStar = rootView.findViewById(id);
      if (selectedStar == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.thanks_text;
      TextView thanksText = rootView.findViewById(id);
      if (thanksText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserName1;
      TextView tvUserName1 = rootView.findViewById(id);
      if (tvUserName1 == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image1;
      ImageView userImage1 = rootView.findViewById(id);
      if (userImage1 == null) {
        break missingId;
      }

      return new HippoFeedbackDialogBinding((LinearLayout) rootView, comment, dividerView,
          edRatingTxt, llRoot, ratingView, ratingView1, ratingView2, selectedStar, sendBtn,
          thanksText, title, tvUserName, tvUserName1, userImage, userImage1);
    }
    // Only reached through a break. The message carries getResourceName for the stored id, for
    // example a name of the form package:id/sendBtn when the send button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
