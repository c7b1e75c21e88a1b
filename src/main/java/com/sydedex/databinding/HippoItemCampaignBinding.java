/*
 * Binds the hippo_item_campaign layout, whose root is a SwipeHolder, exposing a clear button, an
 * image, the mainLayout container and five text views. Both inflate overloads end in bind, which
 * can also wrap a view inflated elsewhere. bind checks the eight child ids in declaration order
 * and constructs the binding only when all are found. A missing view stops the scan and raises an
 * exception carrying that id's resource name, so one failing id hides any others. The root is
 * cast, not searched for.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.swipetoshow.SwipeHolder;

public final class HippoItemCampaignBinding implements ViewBinding {
  /**
   * Typed as SwipeHolder rather than a plain layout, so getRoot hands callers the swipe container
   * directly.
   */
  @NonNull
  private final SwipeHolder rootView;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final ImageView ivImage;

  /**
   * Looked up by id like the other children; it is a separate view from the SwipeHolder root.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView readStatus;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private HippoItemCampaignBinding(@NonNull SwipeHolder rootView, @NonNull Button clearBtn,
      @NonNull ImageView ivImage, @NonNull LinearLayout mainLayout,
      @NonNull TextView readStatus, @NonNull TextView tvDateTime,
      @NonNull TextView tvDescription, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.ivImage = ivImage;
    this.mainLayout = mainLayout;
    this.readStatus = readStatus;
    this.tvDateTime = tvDateTime;
    this.tvDescription = tvDescription;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeHolder getRoot() {
    return rootView;
  }

  /**
   * Convenience form that creates the view detached and without parent layout params.
   */
  @NonNull
  public static HippoItemCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoItemCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then attaches manually only when attachToParent is true; parent
    // must be non-null in that case, or addView throws.
    View root = inflater.inflate(R.layout.hippo_item_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoItemCampaignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // clearBtn is checked first, so a layout missing it is reported under that id regardless of
      // which other views are also absent.
      id = R.id.clearBtn;
      Button clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      // readStatus is an ordinary TextView; bind only checks that it exists and sets no text or
      // state on it.
      id = R.id.readStatus;
      TextView readStatus = rootView.findViewById(id);
      if (readStatus == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The last check; passing it means all eight children were found.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root is not a SwipeHolder, this cast throws ClassCastException even though every
      // child was found.
      return new HippoItemCampaignBinding((SwipeHolder) rootView, clearBtn, ivImage, mainLayout,
          readStatus, tvDateTime, tvDescription, tvMsg, tvTitle);
    }
    // Resolves id, which still holds the value of the failed step, into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
