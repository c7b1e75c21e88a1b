/*
 * Binds the support detail screen. It has call, chat and submit buttons, a message field, a scroll
 * area, several text views and an included centered toolbar. bind looks up children in a fixed
 * order. For the toolbar, it finds the included view by my_toolbar and passes it to
 * FuguLayoutToolbarCenterBinding.bind, which checks the toolbar's own title view. Any missing view
 * ends binding with a NullPointerException naming it, so a returned holder has all eleven
 * references set.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class FuguSupportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCall;

  @NonNull
  public final Button buttonChat;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final LinearLayout linearLayoutMain;

  /**
   * A nested binding rather than a view; the Toolbar itself is reached through myToolbar.getRoot()
   * and its title through myToolbar.tvToolbarName.
   */
  @NonNull
  public final FuguLayoutToolbarCenterBinding myToolbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewRSOtherError;

  @NonNull
  public final TextView textViewScroll;

  @NonNull
  public final TextView textViewSubtitle;

  private FuguSupportDetailBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCall,
      @NonNull Button buttonChat, @NonNull Button buttonSubmit,
      @NonNull EditText editTextMessage, @NonNull LinearLayout linearLayoutMain,
      @NonNull FuguLayoutToolbarCenterBinding myToolbar, @NonNull ScrollView scrollView,
      @NonNull TextView textViewDescription, @NonNull TextView textViewRSOtherError,
      @NonNull TextView textViewScroll, @NonNull TextView textViewSubtitle) {
    this.rootView = rootView;
    this.buttonCall = buttonCall;
    this.buttonChat = buttonChat;
    this.buttonSubmit = buttonSubmit;
    this.editTextMessage = editTextMessage;
    this.linearLayoutMain = linearLayoutMain;
    this.myToolbar = myToolbar;
    this.scrollView = scrollView;
    this.textViewDescription = textViewDescription;
    this.textViewRSOtherError = textViewRSOtherError;
    this.textViewScroll = textViewScroll;
    this.textViewSubtitle = textViewSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuguSupportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuguSupportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent true adds the view afterwards and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fugu_support_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuguSupportDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order runs buttonCall, buttonChat, buttonSubmit, editTextMessage,
      // linearLayoutMain, my_toolbar, then the scroll view and text views; the first absent id is
      // the one reported.
      id = R.id.buttonCall;
      Button buttonCall = rootView.findViewById(id);
      if (buttonCall == null) {
        break missingId;
      }

      id = R.id.buttonChat;
      Button buttonChat = rootView.findViewById(id);
      if (buttonChat == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = rootView.findViewById(id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.linearLayoutMain;
      LinearLayout linearLayoutMain = rootView.findViewById(id);
      if (linearLayoutMain == null) {
        break missingId;
      }

      // The include is found by its id on this layout; the view found becomes the root of the
      // nested toolbar binding, so it must be an androidx Toolbar.
      id = R.id.my_toolbar;
      View myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }
      // If the included toolbar lacks its title view, the nested bind throws its own exception
      // naming tv_toolbar_name, and the lookups after this point never run. A non-Toolbar view
      // here throws ClassCastException instead.
      FuguLayoutToolbarCenterBinding binding_myToolbar = FuguLayoutToolbarCenterBinding.bind(myToolbar);

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewRSOtherError;
      TextView textViewRSOtherError = rootView.findViewById(id);
      if (textViewRSOtherError == null) {
        break missingId;
      }

      id = R.id.textViewScroll;
      TextView textViewScroll = rootView.findViewById(id);
      if (textViewScroll == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = rootView.findViewById(id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      // The nested toolbar binding is stored, not the raw view found under my_toolbar.
      return new FuguSupportDetailBinding((LinearLayout) rootView, buttonCall, buttonChat,
          buttonSubmit, editTextMessage, linearLayoutMain, binding_myToolbar, scrollView,
          textViewDescription, textViewRSOtherError, textViewScroll, textViewSubtitle);
    }
    // Only lookups in this method reach here; failures inside the nested toolbar bind throw from
    // that class instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
