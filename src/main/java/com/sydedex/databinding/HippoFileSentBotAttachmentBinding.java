/*
 * Wraps the views of the hippo_file_sent_bot_attachment layout so callers get typed references
 * instead of repeated id lookups. Both inflate overloads end in bind, and bind also accepts a view
 * inflated elsewhere. bind checks fifteen child ids in a fixed order and reuses the root itself as
 * the sixteenth public field. The private constructor runs only after every check has passed, so
 * every field is non-null once an instance exists. The fields are final and set once, and the
 * binding holds no other state.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.loadingBox.ProgressWheel;

public final class HippoFileSentBotAttachmentBinding implements ViewBinding {
  /**
   * Holds the same object as llRootDoc and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressWheel circleProgressDoc;

  @NonNull
  public final AppCompatImageView ivFileDownloadDoc;

  @NonNull
  public final AppCompatImageView ivFileImageDoc;

  @NonNull
  public final AppCompatImageView ivFilePlayDoc;

  @NonNull
  public final AppCompatImageView ivFileUploadDoc;

  @NonNull
  public final AppCompatImageView ivMessageStateDoc;

  @NonNull
  public final LinearLayoutCompat llImagesDoc;

  @NonNull
  public final LinearLayoutCompat llMessageDoc;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the very object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat llRootDoc;

  @NonNull
  public final LinearLayout llSourceTypeDoc;

  @NonNull
  public final AppCompatImageView messageSourceType1Doc;

  @NonNull
  public final AppCompatImageView messageSourceTypeDoc;

  @NonNull
  public final AppCompatTextView tvFileExtensionDoc;

  @NonNull
  public final AppCompatTextView tvFileNameDoc;

  @NonNull
  public final AppCompatTextView tvFileSizeDoc;

  @NonNull
  public final AppCompatTextView tvFileTimeDoc;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup has returned a
   * non-null view.
   */
  private HippoFileSentBotAttachmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressWheel circleProgressDoc, @NonNull AppCompatImageView ivFileDownloadDoc,
      @NonNull AppCompatImageView ivFileImageDoc, @NonNull AppCompatImageView ivFilePlayDoc,
      @NonNull AppCompatImageView ivFileUploadDoc, @NonNull AppCompatImageView ivMessageStateDoc,
      @NonNull LinearLayoutCompat llImagesDoc, @NonNull LinearLayoutCompat llMessageDoc,
      @NonNull LinearLayoutCompat llRootDoc, @NonNull LinearLayout llSourceTypeDoc,
      @NonNull AppCompatImageView messageSourceType1Doc,
      @NonNull AppCompatImageView messageSourceTypeDoc,
      @NonNull AppCompatTextView tvFileExtensionDoc, @NonNull AppCompatTextView tvFileNameDoc,
      @NonNull AppCompatTextView tvFileSizeDoc, @NonNull AppCompatTextView tvFileTimeDoc) {
    this.rootView = rootView;
    this.circleProgressDoc = circleProgressDoc;
    this.ivFileDownloadDoc = ivFileDownloadDoc;
    this.ivFileImageDoc = ivFileImageDoc;
    this.ivFilePlayDoc = ivFilePlayDoc;
    this.ivFileUploadDoc = ivFileUploadDoc;
    this.ivMessageStateDoc = ivMessageStateDoc;
    this.llImagesDoc = llImagesDoc;
    this.llMessageDoc = llMessageDoc;
    this.llRootDoc = llRootDoc;
    this.llSourceTypeDoc = llSourceTypeDoc;
    this.messageSourceType1Doc = messageSourceType1Doc;
    this.messageSourceTypeDoc = messageSourceTypeDoc;
    this.tvFileExtensionDoc = tvFileExtensionDoc;
    this.tvFileNameDoc = tvFileNameDoc;
    this.tvFileSizeDoc = tvFileSizeDoc;
    this.tvFileTimeDoc = tvFileTimeDoc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the top-level view of the layout, which callers add to a hierarchy or hand to
    // whatever displays it.
    return rootView;
  }

  @NonNull
  public static HippoFileSentBotAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params, so the
    // root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoFileSentBotAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, yet still passes
    // parent so the inflater can build layout params from it.
    View root = inflater.inflate(R.layout.hippo_file_sent_bot_attachment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly; the view is appended after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoFileSentBotAttachmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before searching for it, so a break leaves id holding the first id
    // that was not found. For example, if ivFileImage_doc is absent, the first two lookups
    // succeed, id is set to R.id.ivFileImage_doc, the search returns null and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.circle_progress_doc;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree satisfies the check.
      ProgressWheel circleProgressDoc = rootView.findViewById(id);
      if (circleProgressDoc == null) {
        break missingId;
      }

      id = R.id.ivFileDownload_doc;
      AppCompatImageView ivFileDownloadDoc = rootView.findViewById(id);
      if (ivFileDownloadDoc == null) {
        break missingId;
      }

      id = R.id.ivFileImage_doc;
      AppCompatImageView ivFileImageDoc = rootView.findViewById(id);
      if (ivFileImageDoc == null) {
        break missingId;
      }

      id = R.id.ivFilePlay_doc;
      AppCompatImageView ivFilePlayDoc = rootView.findViewById(id);
      if (ivFilePlayDoc == null) {
        break missingId;
      }

      id = R.id.ivFileUpload_doc;
      AppCompatImageView ivFileUploadDoc = rootView.findViewById(id);
      if (ivFileUploadDoc == null) {
        break missingId;
      }

      id = R.id.ivMessageState_doc;
      AppCompatImageView ivMessageStateDoc = rootView.findViewById(id);
      if (ivMessageStateDoc == null) {
        break missingId;
      }

      id = R.id.llImages_doc;
      LinearLayoutCompat llImagesDoc = rootView.findViewById(id);
      if (llImagesDoc == null) {
        break missingId;
      }

      id = R.id.llMessage_doc;
      LinearLayoutCompat llMessageDoc = rootView.findViewById(id);
      if (llMessageDoc == null) {
        break missingId;
      }

      // A cast rather than a lookup: if the root is not a LinearLayoutCompat, this throws
      // ClassCastException before the remaining ids are checked.
      LinearLayoutCompat llRootDoc = (LinearLayoutCompat) rootView;

      id = R.id.ll_source_type_doc;
      LinearLayout llSourceTypeDoc = rootView.findViewById(id);
      if (llSourceTypeDoc == null) {
        break missingId;
      }

      id = R.id.message_source_type1_doc;
      AppCompatImageView messageSourceType1Doc = rootView.findViewById(id);
      if (messageSourceType1Doc == null) {
        break missingId;
      }

      id = R.id.message_source_type_doc;
      AppCompatImageView messageSourceTypeDoc = rootView.findViewById(id);
      if (messageSourceTypeDoc == null) {
        break missingId;
      }

      id = R.id.tvFileExtension_doc;
      AppCompatTextView tvFileExtensionDoc = rootView.findViewById(id);
      if (tvFileExtensionDoc == null) {
        break missingId;
      }

      id = R.id.tvFileName_doc;
      AppCompatTextView tvFileNameDoc = rootView.findViewById(id);
      if (tvFileNameDoc == null) {
        break missingId;
      }

      id = R.id.tvFileSize_doc;
      AppCompatTextView tvFileSizeDoc = rootView.findViewById(id);
      if (tvFileSizeDoc == null) {
        break missingId;
      }

      id = R.id.tvFileTime_doc;
      AppCompatTextView tvFileTimeDoc = rootView.findViewById(id);
      if (tvFileTimeDoc == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llRootDoc, so both fields point to
      // the same object.
      return new HippoFileSentBotAttachmentBinding((LinearLayoutCompat) rootView,
          circleProgressDoc, ivFileDownloadDoc, ivFileImageDoc, ivFilePlayDoc, ivFileUploadDoc,
          ivMessageStateDoc, llImagesDoc, llMessageDoc, llRootDoc, llSourceTypeDoc,
          messageSourceType1Doc, messageSourceTypeDoc, tvFileExtensionDoc, tvFileNameDoc,
          tvFileSizeDoc, tvFileTimeDoc);
    }
    // Converts the numeric id into its readable package:type/entry resource name, so the error
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; any later ids in the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
