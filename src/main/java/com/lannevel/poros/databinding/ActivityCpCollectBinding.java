/*
 * Binds the activity_cp_collect layout to nine typed view fields plus its ConstraintLayout root.
 * Callers get an instance only through inflate or bind. inflate creates the tree, optionally adds
 * it to a parent, and defers to bind, which resolves the nine views by ID one after another. The
 * constructor runs only once every lookup has succeeded, so a partly bound instance never exists;
 * the first missing ID ends the process with a NullPointerException carrying its resource name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.MarqueTextView;

public final class ActivityCpCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Typed as TextView by the layout, so text methods rather than image methods apply to it.
   */
  @NonNull
  public final TextView imgLottery;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final RecyclerView rvCollects;

  @NonNull
  public final MarqueTextView textNotice;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only stores references and sets no text, listener or adapter on any view; configuring them is
   * left to whoever holds the binding.
   */
  private ActivityCpCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull TextView imgLottery, @NonNull ImageView imgNotice,
      @NonNull AppCompatImageView ivLeft, @NonNull LinearLayout layoutNotice,
      @NonNull RecyclerView rvCollects, @NonNull MarqueTextView textNotice,
      @NonNull FrameLayout titleLayout, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.imgLottery = imgLottery;
    this.imgNotice = imgNotice;
    this.ivLeft = ivLeft;
    this.layoutNotice = layoutNotice;
    this.rvCollects = rvCollects;
    this.textNotice = textNotice;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
   * one.
   */
  @NonNull
  public static ActivityCpCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind must
    // receive; adding it afterwards through addView keeps that return value while still honouring
    // attachToParent.
    View root = inflater.inflate(R.layout.activity_cp_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run from clTitle to tvTitle, and the first one returning null jumps out with id set
    // to its ID, so a tree lacking both text_notice and tv_title reports only text_notice.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.img_lottery;
      TextView imgLottery = ViewBindings.findChildViewById(rootView, id);
      if (imgLottery == null) {
        break missingId;
      }

      id = R.id.img_notice;
      ImageView imgNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      LinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.rv_collects;
      RecyclerView rvCollects = ViewBindings.findChildViewById(rootView, id);
      if (rvCollects == null) {
        break missingId;
      }

      id = R.id.text_notice;
      MarqueTextView textNotice = ViewBindings.findChildViewById(rootView, id);
      if (textNotice == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, since findChildViewById only searches below rootView; a
      // root that is not a ConstraintLayout throws ClassCastException.
      return new ActivityCpCollectBinding((ConstraintLayout) rootView, clTitle, imgLottery, imgNotice,
          ivLeft, layoutNotice, rvCollects, textNotice, titleLayout, tvTitle);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
