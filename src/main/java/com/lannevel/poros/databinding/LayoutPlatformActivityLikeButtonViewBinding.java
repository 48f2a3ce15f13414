/*
 * Binds the layout_platform_activity_like_button_view layout, a ConstraintLayout root with seven
 * named children: an ImageView, a ProgressBar, three TextViews and two plain Views. The
 * single-argument inflate delegates with no parent and no attach. The three-argument inflate
 * inflates the layout, optionally adds it to parent, then calls bind. bind resolves the children
 * one at a time in field order and builds the binding only after all seven are found; the first
 * missing one aborts with a NullPointerException carrying its resource name.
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

public final class LayoutPlatformActivityLikeButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clickHolder and viewBg are typed only as View, so a widget of any type with those ids
   * satisfies the lookup.
   */
  @NonNull
  public final View clickHolder;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textLike;

  @NonNull
  public final TextView textLikeCount;

  @NonNull
  public final TextView textLikePrice;

  @NonNull
  public final View viewBg;

  private LayoutPlatformActivityLikeButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickHolder, @NonNull ImageView imgLike, @NonNull ProgressBar progressBar,
      @NonNull TextView textLike, @NonNull TextView textLikeCount, @NonNull TextView textLikePrice,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.clickHolder = clickHolder;
    this.imgLike = imgLike;
    this.progressBar = progressBar;
    this.textLike = textLike;
    this.textLikeCount = textLikeCount;
    this.textLikePrice = textLikePrice;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlatformActivityLikeButtonViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlatformActivityLikeButtonViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_platform_activity_like_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlatformActivityLikeButtonViewBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when a lookup returns null the break leaves id
    // pointing at that view. For example, if text_like is missing, the message names text_like
    // even though click_holder, img_like and progress_bar were found.
    int id;
    missingId: {
      id = R.id.click_holder;
      View clickHolder = ViewBindings.findChildViewById(rootView, id);
      if (clickHolder == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_like;
      TextView textLike = ViewBindings.findChildViewById(rootView, id);
      if (textLike == null) {
        break missingId;
      }

      id = R.id.text_like_count;
      TextView textLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (textLikeCount == null) {
        break missingId;
      }

      id = R.id.text_like_price;
      TextView textLikePrice = ViewBindings.findChildViewById(rootView, id);
      if (textLikePrice == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new LayoutPlatformActivityLikeButtonViewBinding((ConstraintLayout) rootView,
          clickHolder, imgLike, progressBar, textLike, textLikeCount, textLikePrice, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
