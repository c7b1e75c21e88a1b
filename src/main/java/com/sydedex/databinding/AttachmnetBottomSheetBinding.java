/*
 * Wraps the attachmnet_bottom_sheet layout: five LinearLayouts named for audio, camera, files,
 * gallery and video, plus five AppCompatTextView labels, all under a LinearLayout root. Callers
 * reach the fields after inflate or bind. bind searches the root for each of the ten IDs in
 * alphabetical field order and builds the binding only when none of them is null. A missing view
 * aborts with a NullPointerException naming its resource, so no field is ever left null.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class AttachmnetBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView audioTxt;

  @NonNull
  public final AppCompatTextView cameraTxt;

  @NonNull
  public final AppCompatTextView fileTxt;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llFiles;

  @NonNull
  public final LinearLayout llGallery;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final AppCompatTextView photoTxt;

  @NonNull
  public final AppCompatTextView videoTxt;

  /**
   * Takes the ten views in the same order that bind resolves them. Only bind calls it, so every
   * argument has already been checked.
   */
  private AttachmnetBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView audioTxt, @NonNull AppCompatTextView cameraTxt,
      @NonNull AppCompatTextView fileTxt, @NonNull LinearLayout llAudio,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llFiles, @NonNull LinearLayout llGallery,
      @NonNull LinearLayout llVideo, @NonNull AppCompatTextView photoTxt,
      @NonNull AppCompatTextView videoTxt) {
    this.rootView = rootView;
    this.audioTxt = audioTxt;
    this.cameraTxt = cameraTxt;
    this.fileTxt = fileTxt;
    this.llAudio = llAudio;
    this.llCamera = llCamera;
    this.llFiles = llFiles;
    this.llGallery = llGallery;
    this.llVideo = llVideo;
    this.photoTxt = photoTxt;
    this.videoTxt = videoTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmnetBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given and attachToParent is false, parent only shapes the root's layout params.
   * When attachToParent is true, the root is added with addView and parent must not be null.
   */
  @NonNull
  public static AttachmnetBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attachmnet_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmnetBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // If an early view such as audioTxt is absent, the break fires at the first check and the
    // later nine lookups never run. Only that one ID is reported, even if others are also missing.
    missingId: {
      id = R.id.audioTxt;
      AppCompatTextView audioTxt = rootView.findViewById(id);
      if (audioTxt == null) {
        break missingId;
      }

      id = R.id.cameraTxt;
      AppCompatTextView cameraTxt = rootView.findViewById(id);
      if (cameraTxt == null) {
        break missingId;
      }

      id = R.id.fileTxt;
      AppCompatTextView fileTxt = rootView.findViewById(id);
      if (fileTxt == null) {
        break missingId;
      }

      id = R.id.llAudio;
      LinearLayout llAudio = rootView.findViewById(id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llFiles;
      LinearLayout llFiles = rootView.findViewById(id);
      if (llFiles == null) {
        break missingId;
      }

      id = R.id.llGallery;
      LinearLayout llGallery = rootView.findViewById(id);
      if (llGallery == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.photoTxt;
      AppCompatTextView photoTxt = rootView.findViewById(id);
      if (photoTxt == null) {
        break missingId;
      }

      id = R.id.videoTxt;
      AppCompatTextView videoTxt = rootView.findViewById(id);
      if (videoTxt == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root; any other root type throws
      // ClassCastException.
      return new AttachmnetBottomSheetBinding((LinearLayout) rootView, audioTxt, cameraTxt,
          fileTxt, llAudio, llCamera, llFiles, llGallery, llVideo, photoTxt, videoTxt);
    }
    // id holds whichever ID was assigned just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
