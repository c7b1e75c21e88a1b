/*
 * Turns the fugu_activity_chat layout into a holder of typed, non-null view fields: message and
 * suggestion lists, typing indicators, loading and retry views, status labels, and a nested
 * toolbar binding. inflate always passes a detached root to bind, attaching it to a parent by hand
 * if asked. bind searches for twenty-one child IDs in a fixed order and hands the view found under
 * my_toolbar to HippoChatToolbarToolBinding.bind. It builds the instance only after every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first ID that was not found. The
 * root must be a RelativeLayout, because bind casts it and also exposes it as rlRoot.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.CustomLinear;
import com.sydedex.utils.beatAnimation.AVLoadingIndicatorView;
import com.sydedex.utils.loadingBox.ProgressWheel;

public final class FuguActivityChatBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind also stores this same object in rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two typing indicators and their containers, llTyping and llTyping1, are separate views
   * with separate IDs. Each must be present, or bind fails.
   */
  @NonNull
  public final AVLoadingIndicatorView aviTyping;

  @NonNull
  public final AVLoadingIndicatorView aviTyping1;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llInternet;

  /**
   * Found by ID, unlike rlRoot, so it is a descendant view and not the root.
   */
  @NonNull
  public final CustomLinear llRoot;

  @NonNull
  public final LinearLayout llTyping;

  @NonNull
  public final LinearLayout llTyping1;

  @NonNull
  public final LinearLayout mainBg;

  /**
   * Nested binding built from the view under my_toolbar, giving typed access to the toolbar's own
   * children.
   */
  @NonNull
  public final HippoChatToolbarToolBinding myToolbar;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressWheel pbPeerChat;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ProgressWheel retryLoader;

  /**
   * Holds the cast root rather than a searched child, so it is the same view that getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final RecyclerView rvSuggestions;

  /**
   * Found under the resource ID socket_disconnect_LL. The field name is the camel-case form of
   * that ID.
   */
  @NonNull
  public final LinearLayout socketDisconnectLL;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, once all twenty-one lookups and the nested toolbar bind have succeeded,
   * so no field is ever null.
   */
  private FuguActivityChatBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView aviTyping, @NonNull AVLoadingIndicatorView aviTyping1,
      @NonNull TextView btnRetry, @NonNull LinearLayout container, @NonNull LinearLayout llInternet,
      @NonNull CustomLinear llRoot, @NonNull LinearLayout llTyping, @NonNull LinearLayout llTyping1,
      @NonNull LinearLayout mainBg, @NonNull HippoChatToolbarToolBinding myToolbar,
      @NonNull ProgressBar pbLoading, @NonNull ProgressWheel pbPeerChat,
      @NonNull LinearLayout retryLayout, @NonNull ProgressWheel retryLoader,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvMessages,
      @NonNull RecyclerView rvSuggestions, @NonNull LinearLayout socketDisconnectLL,
      @NonNull TextView tvClosed, @NonNull TextView tvDateLabel, @NonNull TextView tvNoInternet,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.aviTyping = aviTyping;
    this.aviTyping1 = aviTyping1;
    this.btnRetry = btnRetry;
    this.container = container;
    this.llInternet = llInternet;
    this.llRoot = llRoot;
    this.llTyping = llTyping;
    this.llTyping1 = llTyping1;
    this.mainBg = mainBg;
    this.myToolbar = myToolbar;
    this.pbLoading = pbLoading;
    this.pbPeerChat = pbPeerChat;
    this.retryLayout = retryLayout;
    this.retryLoader = retryLoader;
    this.rlRoot = rlRoot;
    this.rvMessages = rvMessages;
    this.rvSuggestions = rvSuggestions;
    this.socketDisconnectLL = socketDisconnectLL;
    this.tvClosed = tvClosed;
    this.tvDateLabel = tvDateLabel;
    this.tvNoInternet = tvNoInternet;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned view is detached and its root layout parameters are
   * not resolved against a container.
   */
  @NonNull
  public static FuguActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the inflated root itself, which
    // bind requires.
    View root = inflater.inflate(R.layout.fugu_activity_chat, parent, false);
    // The caller must pass a non-null parent whenever this is true, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a RelativeLayout, and every required ID must be in its subtree,
   * including the toolbar's own children that the nested bind checks.
   */
  @NonNull
  public static FuguActivityChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.aviTyping;
      AVLoadingIndicatorView aviTyping = rootView.findViewById(id);
      if (aviTyping == null) {
        break missingId;
      }

      id = R.id.aviTyping1;
      AVLoadingIndicatorView aviTyping1 = rootView.findViewById(id);
      if (aviTyping1 == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.llInternet;
      LinearLayout llInternet = rootView.findViewById(id);
      if (llInternet == null) {
        break missingId;
      }

      id = R.id.llRoot;
      CustomLinear llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llTyping;
      LinearLayout llTyping = rootView.findViewById(id);
      if (llTyping == null) {
        break missingId;
      }

      id = R.id.llTyping1;
      LinearLayout llTyping1 = rootView.findViewById(id);
      if (llTyping1 == null) {
        break missingId;
      }

      // Several resource IDs use underscores: main_bg, retry_layout, retry_loader and
      // socket_disconnect_LL. Their fields use camel case, but error messages show the resource
      // names.
      id = R.id.main_bg;
      LinearLayout mainBg = rootView.findViewById(id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      // Kept as a plain View, because only the nested binding uses it.
      View myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }
      // Runs before the lookups that follow, so any exception from the toolbar binding comes out
      // before a later missing view here would be reported.
      HippoChatToolbarToolBinding binding_myToolbar = HippoChatToolbarToolBinding.bind(myToolbar);

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pbPeerChat;
      ProgressWheel pbPeerChat = rootView.findViewById(id);
      if (pbPeerChat == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = rootView.findViewById(id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.retry_loader;
      ProgressWheel retryLoader = rootView.findViewById(id);
      if (retryLoader == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rvMessages;
      RecyclerView rvMessages = rootView.findViewById(id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = rootView.findViewById(id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.socket_disconnect_LL;
      LinearLayout socketDisconnectLL = rootView.findViewById(id);
      if (socketDisconnectLL == null) {
        break missingId;
      }

      id = R.id.tvClosed;
      TextView tvClosed = rootView.findViewById(id);
      if (tvClosed == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = rootView.findViewById(id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      TextView tvNoInternet = rootView.findViewById(id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when none of the lookups above broke out of the block.
      return new FuguActivityChatBinding((RelativeLayout) rootView, aviTyping, aviTyping1, btnRetry,
          container, llInternet, llRoot, llTyping, llTyping1, mainBg, binding_myToolbar, pbLoading,
          pbPeerChat, retryLayout, retryLoader, rlRoot, rvMessages, rvSuggestions,
          socketDisconnectLL, tvClosed, tvDateLabel, tvNoInternet, tvStatus);
    }
    // Turns the numeric ID that failed into its resource name. For example, a missing tvDateLabel
    // gives a name ending in id/tvDateLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout missing any required view never produces a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
