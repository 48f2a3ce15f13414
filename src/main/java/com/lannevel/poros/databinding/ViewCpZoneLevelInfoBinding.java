/*
 * Holds typed references to six views under a LinearLayout root: two image and text pairs, a
 * ProgressBar and one more text view. Creation goes through inflate, which may attach the root to
 * a parent, and then through bind, which must find all six ids or throw. The finished object only
 * hands back the same views it was built with.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpZoneLevelInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevelNow;

  @NonNull
  public final TextView tvLevelNow;

  @NonNull
  public final ImageView ivLevelNext;

  @NonNull
  public final TextView tvLevelNext;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvRankInfo;

  private ViewCpZoneLevelInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevelNow,
      @NonNull TextView tvLevelNow, @NonNull ImageView ivLevelNext, @NonNull TextView tvLevelNext,
      @NonNull ProgressBar progress, @NonNull TextView tvRankInfo) {
    this.rootView = rootView;
    this.ivLevelNow = ivLevelNow;
    this.tvLevelNow = tvLevelNow;
    this.ivLevelNext = ivLevelNext;
    this.tvLevelNext = tvLevelNext;
    this.progress = progress;
    this.tvRankInfo = tvRankInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneLevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpZoneLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent is used only to derive layout params, and the
    // returned root is left unattached for the caller to place.
    View root = inflater.inflate(R.layout.view_cp_zone_level_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpZoneLevelInfoBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, and the first null leaves the block with id set to that
    // view's id, so the later ids are never checked; for example, a layout missing only progress
    // and tv_rank_info fails with the name of progress.
    missingId: {
      id = R.id.iv_level_now;
      ImageView ivLevelNow = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelNow == null) {
        break missingId;
      }

      id = R.id.tv_level_now;
      TextView tvLevelNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNow == null) {
        break missingId;
      }

      id = R.id.iv_level_next;
      ImageView ivLevelNext = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelNext == null) {
        break missingId;
      }

      id = R.id.tv_level_next;
      TextView tvLevelNext = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNext == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_rank_info;
      TextView tvRankInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRankInfo == null) {
        break missingId;
      }

      return new ViewCpZoneLevelInfoBinding((LinearLayout) rootView, ivLevelNow, tvLevelNow,
          ivLevelNext, tvLevelNext, progress, tvRankInfo);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message shows
    // the id as written in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
