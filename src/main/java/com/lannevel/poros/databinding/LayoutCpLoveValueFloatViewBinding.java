/*
 * Holds typed references to the four child views of the layout_cp_love_value_float_view layout
 * under its ConstraintLayout root: an SVGAImageView, a background ImageView, a ProgressBar and a
 * TextView. Callers either inflate the layout through one of the two inflate overloads or hand an
 * existing view tree to bind. Both paths end in bind, which looks up each view by id and is the
 * only caller of the private constructor. Every field is final and set once, so a binding keeps
 * the views it was built from and is not refreshed if the tree later changes.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutCpLoveValueFloatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView animIv;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvLoveValue;

  private LayoutCpLoveValueFloatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView animIv, @NonNull ImageView ivBg, @NonNull ProgressBar progress,
      @NonNull TextView tvLoveValue) {
    this.rootView = rootView;
    this.animIv = animIv;
    this.ivBg = ivBg;
    this.progress = progress;
    this.tvLoveValue = tvLoveValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpLoveValueFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpLoveValueFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // stops the inflater from attaching it. That way the call returns the layout's own root rather
    // than the parent, and bind receives the view it expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_cp_love_value_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpLoveValueFloatViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.anim_iv;
      SVGAImageView animIv = ViewBindings.findChildViewById(rootView, id);
      if (animIv == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_love_value;
      TextView tvLoveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValue == null) {
        break missingId;
      }

      return new LayoutCpLoveValueFloatViewBinding((ConstraintLayout) rootView, animIv, ivBg,
          progress, tvLoveValue);
    }
    // id still holds the last id tried, so a tree that has anim_iv but no iv_bg reports iv_bg.
    // getResourceName turns that int into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
