/*
 * Exposes the views of the hippo_campaigns_layout layout as typed fields: a LinearLayout, a nested
 * toolbar binding, a RecyclerView, a SwipeRefreshLayout and a TextView. bind finds five views by
 * id in a fixed order and turns the my_toolbar view into a FuguLayoutToolbarLeftNewBinding. It
 * then passes everything to the private constructor. The first absent view aborts bind with a
 * NullPointerException naming its resource, and the root must be a LinearLayout for the final cast
 * to succeed.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class HippoCampaignsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoNotifications;

  /**
   * A nested binding made from the view with id my_toolbar, not the view itself.
   */
  @NonNull
  public final FuguLayoutToolbarLeftNewBinding myToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleError;

  private HippoCampaignsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoNotifications, @NonNull FuguLayoutToolbarLeftNewBinding myToolbar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView titleError) {
    this.rootView = rootView;
    this.llNoNotifications = llNoNotifications;
    this.myToolbar = myToolbar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleError = titleError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoCampaignsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: without a parent the root gets no parent-based layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoCampaignsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in this call so the layout root is what comes back; the following
    // lines attach it when asked.
    View root = inflater.inflate(R.layout.hippo_campaigns_layout, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoCampaignsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the throw after this block always reports the view that
    // was just missing.
    missingId: {
      id = R.id.llNoNotifications;
      LinearLayout llNoNotifications = rootView.findViewById(id);
      if (llNoNotifications == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      // Null-checked here before the nested bind runs, so an absent include is reported under
      // my_toolbar by this method rather than by FuguLayoutToolbarLeftNewBinding.bind.
      View myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }
      FuguLayoutToolbarLeftNewBinding binding_myToolbar = FuguLayoutToolbarLeftNewBinding.bind(myToolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_error;
      TextView titleError = rootView.findViewById(id);
      if (titleError == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups, so a missing child is reported before a
      // wrong root type could be.
      return new HippoCampaignsLayoutBinding((LinearLayout) rootView, llNoNotifications,
          binding_myToolbar, recyclerView, swipeRefresh, titleError);
    }
    // For example, an absent swipe_refresh view leaves id at R.id.swipe_refresh, and the message
    // ends with package:id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
