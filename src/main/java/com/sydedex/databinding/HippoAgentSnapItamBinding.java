/*
 * Exposes the views of the hippo_agent_snap_itam layout as typed final fields. inflate builds the
 * tree and passes its root to bind, which finds 14 required children by id, checks each for null
 * in turn, and passes them with the root to the private constructor. The root must be a
 * LinearLayout. It is stored twice, as rootView for getRoot and as the public llayout field, so
 * both refer to the same object. A missing child stops bind with a NullPointerException naming the
 * first one missing in lookup order.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.RatingBarMenuFeedback;
import com.sydedex.utils.showmoretextview.ShowMoreTextView;

public final class HippoAgentSnapItamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShowMoreTextView agentDesc;

  @NonNull
  public final LinearLayout agentDescLayout;

  @NonNull
  public final AppCompatTextView agentName;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as plain View, so whatever widget class sits under fakeView in the layout satisfies
   * bind.
   */
  @NonNull
  public final View fakeView;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * Typed as RelativeLayout; bind assigns the view with id imageView to that type.
   */
  @NonNull
  public final RelativeLayout imageView;

  @NonNull
  public final ImageView info;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Not looked up by id: bind takes it from the cast root, so it can never be the missing view and
   * is always the object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llayout;

  /**
   * Found under the id rating_bar and typed as RatingBarMenuFeedback, separate from ratingBar2,
   * which is a platform RatingBar; both are required.
   */
  @NonNull
  public final RatingBarMenuFeedback ratingBar;

  @NonNull
  public final RatingBar ratingBar2;

  @NonNull
  public final RelativeLayout starLayout;

  @NonNull
  public final TextView starText;

  @NonNull
  public final AppCompatImageView userImage;

  private HippoAgentSnapItamBinding(@NonNull LinearLayout rootView,
      @NonNull ShowMoreTextView agentDesc, @NonNull LinearLayout agentDescLayout,
      @NonNull AppCompatTextView agentName, @NonNull CardView cardView, @NonNull View fakeView,
      @NonNull RelativeLayout imageLayout, @NonNull RelativeLayout imageView,
      @NonNull ImageView info, @NonNull LinearLayout infoLayout, @NonNull LinearLayout llayout,
      @NonNull RatingBarMenuFeedback ratingBar, @NonNull RatingBar ratingBar2,
      @NonNull RelativeLayout starLayout, @NonNull TextView starText,
      @NonNull AppCompatImageView userImage) {
    this.rootView = rootView;
    this.agentDesc = agentDesc;
    this.agentDescLayout = agentDescLayout;
    this.agentName = agentName;
    this.cardView = cardView;
    this.fakeView = fakeView;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.info = info;
    this.infoLayout = infoLayout;
    this.llayout = llayout;
    this.ratingBar = ratingBar;
    this.ratingBar2 = ratingBar2;
    this.starLayout = starLayout;
    this.starText = starText;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoAgentSnapItamBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree: no parent is available to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoAgentSnapItamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call so the layout's own root comes back; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.hippo_agent_snap_itam, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoAgentSnapItamBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break always leads to the throw below; the id set just before the
    // failing lookup is the one reported.
    missingId: {
      id = R.id.agentDesc;
      ShowMoreTextView agentDesc = rootView.findViewById(id);
      if (agentDesc == null) {
        break missingId;
      }

      id = R.id.agentDescLayout;
      LinearLayout agentDescLayout = rootView.findViewById(id);
      if (agentDescLayout == null) {
        break missingId;
      }

      id = R.id.agentName;
      AppCompatTextView agentName = rootView.findViewById(id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fakeView;
      View fakeView = rootView.findViewById(id);
      if (fakeView == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      RelativeLayout imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      // A cast in the middle of the lookups: if the root is not a LinearLayout, ClassCastException
      // is thrown here, after info_layout has been found and before rating_bar is checked.
      LinearLayout llayout = (LinearLayout) rootView;

      id = R.id.rating_bar;
      RatingBarMenuFeedback ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      RatingBar ratingBar2 = rootView.findViewById(id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.starLayout;
      RelativeLayout starLayout = rootView.findViewById(id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.starText;
      TextView starText = rootView.findViewById(id);
      if (starText == null) {
        break missingId;
      }

      id = R.id.userImage;
      AppCompatImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so rootView and llayout end up as one object.
      return new HippoAgentSnapItamBinding((LinearLayout) rootView, agentDesc, agentDescLayout,
          agentName, cardView, fakeView, imageLayout, imageView, info, infoLayout, llayout,
          ratingBar, ratingBar2, starLayout, starText, userImage);
    }
    // For example, if starText is absent, id still holds R.id.starText and the message ends with
    // its resource name, package:id/starText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
