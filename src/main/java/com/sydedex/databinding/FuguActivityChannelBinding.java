/*
 * Turns the fugu_activity_channel layout into a holder of typed, non-null view fields, so callers
 * do not have to look each view up by ID. Both inflate methods end in bind, and a caller that
 * already has an inflated root can call bind directly. bind looks up each required child by ID in
 * a fixed order and builds the instance only after every lookup succeeds. The first missing view
 * stops it with a NullPointerException that names that ID. The layout's top-level view must be a
 * RelativeLayout, because bind casts it and stores it both as the root and as rlRoot.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.FloatingActionButtonExpandable;

public final class FuguActivityChannelBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the same object into rlRoot, so both fields refer to
   * one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButtonExpandable createBtn;

  @NonNull
  public final LinearLayout llInternet;

  @NonNull
  public final LinearLayout llNoConversation;

  @NonNull
  public final Button noChatBtn;

  @NonNull
  public final TextView noConversationTextView;

  /**
   * Not found by ID: bind stores the cast root here, so rlRoot and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNewConversation;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvPoweredBy;

  @NonNull
  public final TextView tvStatus;

  private FuguActivityChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButtonExpandable createBtn, @NonNull LinearLayout llInternet,
      @NonNull LinearLayout llNoConversation, @NonNull Button noChatBtn,
      @NonNull TextView noConversationTextView, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvChannels, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvNewConversation, @NonNull TextView tvNoInternet,
      @NonNull TextView tvPoweredBy, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.createBtn = createBtn;
    this.llInternet = llInternet;
    this.llNoConversation = llNoConversation;
    this.noChatBtn = noChatBtn;
    this.noConversationTextView = noConversationTextView;
    this.rlRoot = rlRoot;
    this.rvChannels = rvChannels;
    this.swipeRefresh = swipeRefresh;
    this.tvNewConversation = tvNewConversation;
    this.tvNoInternet = tvNoInternet;
    this.tvPoweredBy = tvPoweredBy;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout parameters are not resolved against any container
   * and the view stays detached until the caller adds it.
   */
  @NonNull
  public static FuguActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the new root itself
    // rather than the parent, which bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fugu_activity_channel, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required ID. The view itself must be a
   * RelativeLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static FuguActivityChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. When a break leaves this block, id still
    // holds the ID that failed, and the code after the block reports it.
    missingId: {
      id = R.id.createBtn;
      FloatingActionButtonExpandable createBtn = rootView.findViewById(id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.llInternet;
      LinearLayout llInternet = rootView.findViewById(id);
      if (llInternet == null) {
        break missingId;
      }

      id = R.id.llNoConversation;
      LinearLayout llNoConversation = rootView.findViewById(id);
      if (llNoConversation == null) {
        break missingId;
      }

      id = R.id.noChatBtn;
      Button noChatBtn = rootView.findViewById(id);
      if (noChatBtn == null) {
        break missingId;
      }

      id = R.id.noConversationTextView;
      TextView noConversationTextView = rootView.findViewById(id);
      if (noConversationTextView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type fails here with
      // ClassCastException rather than the missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rvChannels;
      RecyclerView rvChannels = rootView.findViewById(id);
      if (rvChannels == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvNewConversation;
      TextView tvNewConversation = rootView.findViewById(id);
      if (tvNewConversation == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      TextView tvNoInternet = rootView.findViewById(id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.tvPoweredBy;
      TextView tvPoweredBy = rootView.findViewById(id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have returned non-null views.
      return new FuguActivityChannelBinding((RelativeLayout) rootView, createBtn, llInternet,
          llNoConversation, noChatBtn, noConversationTextView, rlRoot, rvChannels, swipeRefresh,
          tvNewConversation, tvNoInternet, tvPoweredBy, tvStatus);
    }
    // Turns the numeric ID into its full resource name. For example, a missing tvStatus gives a
    // name ending in id/tvStatus, so the message shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than later, at the first access to the missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
