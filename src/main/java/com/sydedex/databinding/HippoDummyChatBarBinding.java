/*
 * Binds the hippo_dummy_chat_bar layout, a LinearLayout root holding a message card, a text input,
 * attachment and send icons and a progress bar. Each is exposed as a final field. inflate builds
 * the view tree from the resource and passes its root to bind. bind resolves the five children by
 * id in order and, if one is missing, throws NullPointerException naming it, so a returned binding
 * has all six references set.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class HippoDummyChatBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvTypeMessage;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ProgressBar pbSendingImage;

  /**
   * Private, so within this class instances come only through bind, which checks every child for
   * null before calling it.
   */
  private HippoDummyChatBarBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvTypeMessage, @NonNull EditText etMsg, @NonNull ImageView ivAttachment,
      @NonNull ImageView ivSend, @NonNull ProgressBar pbSendingImage) {
    this.rootView = rootView;
    this.cvTypeMessage = cvTypeMessage;
    this.etMsg = etMsg;
    this.ivAttachment = ivAttachment;
    this.ivSend = ivSend;
    this.pbSendingImage = pbSendingImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoDummyChatBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoDummyChatBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hippo_dummy_chat_bar, parent, false);
    // Attaching after inflation, rather than inside the inflate call, keeps the returned view as
    // the layout root. A null parent with a true flag throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoDummyChatBarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cvTypeMessage;
      CardView cvTypeMessage = rootView.findViewById(id);
      if (cvTypeMessage == null) {
        break missingId;
      }

      id = R.id.etMsg;
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      ImageView ivAttachment = rootView.findViewById(id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      // Last lookup: if everything else exists but pbSendingImage does not, the four earlier views
      // are discarded and the error names pbSendingImage.
      id = R.id.pbSendingImage;
      ProgressBar pbSendingImage = rootView.findViewById(id);
      if (pbSendingImage == null) {
        break missingId;
      }

      return new HippoDummyChatBarBinding((LinearLayout) rootView, cvTypeMessage, etMsg,
          ivAttachment, ivSend, pbSendingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
