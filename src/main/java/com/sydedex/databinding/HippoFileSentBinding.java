/*
 * Wraps the sent-file message layout, whose root is a LinearLayoutCompat, so callers reach its
 * views through typed fields. Either inflate overload inflates the layout and passes its root to
 * bind; callers may also bind a view they already hold. bind looks up nineteen child views in a
 * fixed order and throws on the first missing one, naming its ID. A successful binding keeps only
 * final references to those views and the root.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.loadingBox.ProgressWheel;

/**
 * The private constructor leaves bind as the only way to create an instance. All fields are final,
 * so a binding always refers to the views found when it was made.
 */
public final class HippoFileSentBinding implements ViewBinding {
  /**
   * Same object as llRoot. Its type here is LinearLayoutCompat, so getRoot returns that type
   * rather than a plain LinearLayout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as ProgressWheel from com.sydedex.utils.loadingBox. The element with this ID must be
   * that class or a subclass, or bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ProgressWheel circleProgress;

  /**
   * A child found by its own ID, not the root, even though it is the same kind of layout as the
   * root.
   */
  @NonNull
  public final LinearLayoutCompat fileViewLL;

  @NonNull
  public final AppCompatImageView ivFileDownload;

  @NonNull
  public final AppCompatImageView ivFileImage;

  @NonNull
  public final AppCompatImageView ivFilePlay;

  @NonNull
  public final AppCompatImageView ivFileUpload;

  /**
   * Present in this sent layout with its own required ID. bind fails if the layout lacks it.
   */
  @NonNull
  public final AppCompatImageView ivMessageState;

  @NonNull
  public final LinearLayoutCompat llImages;

  @NonNull
  public final LinearLayoutCompat llMessage;

  /**
   * Set by casting the root, not by an ID search, so it is the very view getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  /**
   * Declared as a plain LinearLayout, while the other child layouts are LinearLayoutCompat. The
   * declared type must match the layout tag for the cast to succeed.
   */
  @NonNull
  public final LinearLayout llSourceType;

  @NonNull
  public final AppCompatImageView messageSourceType;

  @NonNull
  public final AppCompatImageView messageSourceType1;

  /**
   * A RelativeLayout child looked up by ID. Despite its name, it is not the root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rootViewRL;

  /**
   * Required like every other looked-up view. If this ID is missing from the layout, bind throws
   * with its name.
   */
  @NonNull
  public final LinearLayout timell;

  @NonNull
  public final AppCompatTextView tvFileExtension;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvFileSize;

  @NonNull
  public final AppCompatTextView tvFileTime;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView file fields, so any TextView
   * subclass with this ID satisfies it.
   */
  @NonNull
  public final TextView tvMsg;

  /**
   * Only stores its arguments. bind has checked each looked-up view for null before calling it.
   */
  private HippoFileSentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressWheel circleProgress, @NonNull LinearLayoutCompat fileViewLL,
      @NonNull AppCompatImageView ivFileDownload, @NonNull AppCompatImageView ivFileImage,
      @NonNull AppCompatImageView ivFilePlay, @NonNull AppCompatImageView ivFileUpload,
      @NonNull AppCompatImageView ivMessageState, @NonNull LinearLayoutCompat llImages,
      @NonNull LinearLayoutCompat llMessage, @NonNull LinearLayoutCompat llRoot,
      @NonNull LinearLayout llSourceType, @NonNull AppCompatImageView messageSourceType,
      @NonNull AppCompatImageView messageSourceType1, @NonNull RelativeLayout rootViewRL,
      @NonNull LinearLayout timell, @NonNull AppCompatTextView tvFileExtension,
      @NonNull AppCompatTextView tvFileName, @NonNull AppCompatTextView tvFileSize,
      @NonNull AppCompatTextView tvFileTime, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.fileViewLL = fileViewLL;
    this.ivFileDownload = ivFileDownload;
    this.ivFileImage = ivFileImage;
    this.ivFilePlay = ivFilePlay;
    this.ivFileUpload = ivFileUpload;
    this.ivMessageState = ivMessageState;
    this.llImages = llImages;
    this.llMessage = llMessage;
    this.llRoot = llRoot;
    this.llSourceType = llSourceType;
    this.messageSourceType = messageSourceType;
    this.messageSourceType1 = messageSourceType1;
    this.rootViewRL = rootViewRL;
    this.timell = timell;
    this.tvFileExtension = tvFileExtension;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileTime = tvFileTime;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-specific layout params and is not
   * attached.
   */
  @NonNull
  public static HippoFileSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoFileSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting layout params. Attaching is done
    // by the addView below; with attachToRoot true, inflate would return the parent, and bind's
    // cast of that parent to LinearLayoutCompat could fail.
    View root = inflater.inflate(R.layout.hippo_file_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoFileSentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching. A null result breaks out with id still set to that
    // view's ID, so the error after the block names the first missing view in this order, and
    // later views are never checked.
    missingId: {
      id = R.id.circle_progress;
      ProgressWheel circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.fileViewLL;
      LinearLayoutCompat fileViewLL = rootView.findViewById(id);
      if (fileViewLL == null) {
        break missingId;
      }

      id = R.id.ivFileDownload;
      AppCompatImageView ivFileDownload = rootView.findViewById(id);
      if (ivFileDownload == null) {
        break missingId;
      }

      id = R.id.ivFileImage;
      AppCompatImageView ivFileImage = rootView.findViewById(id);
      if (ivFileImage == null) {
        break missingId;
      }

      id = R.id.ivFilePlay;
      AppCompatImageView ivFilePlay = rootView.findViewById(id);
      if (ivFilePlay == null) {
        break missingId;
      }

      id = R.id.ivFileUpload;
      AppCompatImageView ivFileUpload = rootView.findViewById(id);
      if (ivFileUpload == null) {
        break missingId;
      }

      id = R.id.ivMessageState;
      AppCompatImageView ivMessageState = rootView.findViewById(id);
      if (ivMessageState == null) {
        break missingId;
      }

      id = R.id.llImages;
      LinearLayoutCompat llImages = rootView.findViewById(id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayoutCompat llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      // A cast of the root, not a lookup. A root of any other type throws ClassCastException at
      // this point instead of the missing-view error.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.ll_source_type;
      LinearLayout llSourceType = rootView.findViewById(id);
      if (llSourceType == null) {
        break missingId;
      }

      id = R.id.message_source_type;
      AppCompatImageView messageSourceType = rootView.findViewById(id);
      if (messageSourceType == null) {
        break missingId;
      }

      id = R.id.message_source_type1;
      AppCompatImageView messageSourceType1 = rootView.findViewById(id);
      if (messageSourceType1 == null) {
        break missingId;
      }

      // Searched from the root like the others. findViewById also matches the root itself, so this
      // would only return the root if the root carried this ID.
      id = R.id.rootViewRL;
      RelativeLayout rootViewRL = rootView.findViewById(id);
      if (rootViewRL == null) {
        break missingId;
      }

      id = R.id.timell;
      LinearLayout timell = rootView.findViewById(id);
      if (timell == null) {
        break missingId;
      }

      id = R.id.tvFileExtension;
      AppCompatTextView tvFileExtension = rootView.findViewById(id);
      if (tvFileExtension == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      AppCompatTextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      AppCompatTextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvFileTime;
      AppCompatTextView tvFileTime = rootView.findViewById(id);
      if (tvFileTime == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views. The root is cast again for
      // the private rootView field.
      return new HippoFileSentBinding((LinearLayoutCompat) rootView, circleProgress, fileViewLL,
          ivFileDownload, ivFileImage, ivFilePlay, ivFileUpload, ivMessageState, llImages, llMessage,
          llRoot, llSourceType, messageSourceType, messageSourceType1, rootViewRL, timell,
          tvFileExtension, tvFileName, tvFileSize, tvFileTime, tvMsg);
    }
    // Only reached through a break. getResourceName turns the stored id into a name of the form
    // package:id/entry, for example package:id/timell when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
