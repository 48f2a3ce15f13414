/*
 * Binds the fragment_downlaod_message_dialog layout to public final fields: a ConstraintLayout
 * holding a progress frame and bar, two image views and four text views. inflate produces the view
 * tree and passes it to bind. bind resolves all eight children by id in a fixed order and builds
 * the binding only if none is missing. The first lookup that fails ends the search and raises a
 * NullPointerException naming that id. Fields are assigned once in the private constructor and do
 * not change afterwards.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentDownlaodMessageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivDownloadCancel;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDownBackground;

  @NonNull
  public final TextView tvDownloadContent;

  @NonNull
  public final TextView tvDownloadTitle;

  private FragmentDownlaodMessageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull ImageView ivDownload,
      @NonNull ImageView ivDownloadCancel, @NonNull ProgressBar progress,
      @NonNull TextView tvConfirm, @NonNull TextView tvDownBackground,
      @NonNull TextView tvDownloadContent, @NonNull TextView tvDownloadTitle) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.ivDownload = ivDownload;
    this.ivDownloadCancel = ivDownloadCancel;
    this.progress = progress;
    this.tvConfirm = tvConfirm;
    this.tvDownBackground = tvDownBackground;
    this.tvDownloadContent = tvDownloadContent;
    this.tvDownloadTitle = tvDownloadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownlaodMessageDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownlaodMessageDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout params from
    // the parent type without adding the view twice; the later addView is the only attach step.
    View root = inflater.inflate(R.layout.fragment_downlaod_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownlaodMessageDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is an early exit: any break skips the return and falls through to the
    // error path, with id still holding the failed lookup.
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_download_cancel;
      ImageView ivDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadCancel == null) {
        break missingId;
      }

      // The generic lookup takes its type from the assignment, so a view with this id that is not
      // a ProgressBar fails with ClassCastException rather than reaching the missing-id path.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_down_background;
      TextView tvDownBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvDownBackground == null) {
        break missingId;
      }

      id = R.id.tv_download_content;
      TextView tvDownloadContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadContent == null) {
        break missingId;
      }

      id = R.id.tv_download_title;
      TextView tvDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      // All eight references are known to be non-null here; the root cast requires the inflated
      // top-level element to be a ConstraintLayout.
      return new FragmentDownlaodMessageDialogBinding((ConstraintLayout) rootView, flProgress,
          ivDownload, ivDownloadCancel, progress, tvConfirm, tvDownBackground, tvDownloadContent,
          tvDownloadTitle);
    }
    // Example: if tvConfirm is absent but the four views before it were found, id equals
    // R.id.tvConfirm and the message ends in id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
