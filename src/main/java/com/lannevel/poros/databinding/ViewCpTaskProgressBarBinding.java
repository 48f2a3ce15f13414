/*
 * Binds the view_cp_task_progress_bar layout, a LinearLayout root, to ten typed child views:
 * nested layouts, icons, text views, a ProgressBar and a PAGImageView from libpag. Both inflate
 * methods build the root and funnel into bind, which looks up each child by id and builds the
 * binding only after all ten are found. If a layout change drops or renames any of these ids, or
 * changes a child's type, the failure appears when bind runs rather than later when the field is
 * used.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import org.libpag.PAGImageView;

public final class ViewCpTaskProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final FrameLayout flProgressIcon;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final LinearLayout llProgressParent;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final TextView progressInfo;

  /**
   * Typed as PAGImageView, so the view under speed_anim must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PAGImageView speedAnim;

  @NonNull
  public final TextView speedDec;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final ProgressBar timeProgressView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewCpTaskProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull FrameLayout flProgressIcon,
      @NonNull ImageView icArrow, @NonNull LinearLayout llProgressParent,
      @NonNull ImageView progressIcon, @NonNull TextView progressInfo,
      @NonNull PAGImageView speedAnim, @NonNull TextView speedDec, @NonNull TextView textDesc,
      @NonNull ProgressBar timeProgressView) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.flProgressIcon = flProgressIcon;
    this.icArrow = icArrow;
    this.llProgressParent = llProgressParent;
    this.progressIcon = progressIcon;
    this.progressInfo = progressInfo;
    this.speedAnim = speedAnim;
    this.speedDec = speedDec;
    this.textDesc = textDesc;
    this.timeProgressView = timeProgressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpTaskProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent and no attachment; the returned root stays detached until a caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpTaskProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a given parent only supplies the root's layout
    // params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_cp_task_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpTaskProgressBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Ids are checked in the order the fields are declared, and the first missing one ends the
    // search. With cl_progress present and fl_progress_icon absent, the exception names
    // fl_progress_icon even if later ids are also missing.
    missingId: {
      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.fl_progress_icon;
      FrameLayout flProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (flProgressIcon == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ll_progress_parent;
      LinearLayout llProgressParent = ViewBindings.findChildViewById(rootView, id);
      if (llProgressParent == null) {
        break missingId;
      }

      id = R.id.progress_icon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.speed_anim;
      PAGImageView speedAnim = ViewBindings.findChildViewById(rootView, id);
      if (speedAnim == null) {
        break missingId;
      }

      id = R.id.speed_dec;
      TextView speedDec = ViewBindings.findChildViewById(rootView, id);
      if (speedDec == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.time_progress_view;
      ProgressBar timeProgressView = ViewBindings.findChildViewById(rootView, id);
      if (timeProgressView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ViewCpTaskProgressBarBinding((LinearLayout) rootView, clProgress, flProgressIcon,
          icArrow, llProgressParent, progressIcon, progressInfo, speedAnim, speedDec, textDesc,
          timeProgressView);
    }
    // id still holds whichever lookup failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
