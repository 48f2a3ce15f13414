/*
 * Binds cp_group_view to fields for its root and twelve required descendants: four ImageViews, two
 * libpag views, a custom progress view, a LinearLayout and four TextViews. inflate builds the tree
 * and passes its root to bind. bind casts the root, looks up the children in a fixed order, and
 * builds the holder only when every one is present. Here the root cast runs before any lookup
 * rather than after all of them.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.view.NewCpBlindGiftProgressView;

import org.libpag.PAGImageView;

public final class CpGroupViewBinding implements ViewBinding {
  /**
   * Always the same object as clCpZone, because bind passes the cast root as both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so clCpZone and getRoot() return one
   * view. A change to it, such as its visibility, affects the whole bound tree.
   */
  @NonNull
  public final ConstraintLayout clCpZone;

  @NonNull
  public final LinearLayout cpBlindGiftMsg;

  /**
   * Custom view. As with every lookup, a view with this id but a different class fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final NewCpBlindGiftProgressView cpBlindGiftView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView oneUserView;

  @NonNull
  public final PAGImageView pagBg;

  @NonNull
  public final PAGImageView pagHeart;

  @NonNull
  public final TextView tvBuildCpBtn;

  @NonNull
  public final TextView tvCpBlindGiftMsg;

  @NonNull
  public final TextView tvCpZone;

  @NonNull
  public final TextView tvNextCP;

  @NonNull
  public final ImageView twoUserView;

  /**
   * Receives the root twice, as rootView and as clCpZone.
   */
  private CpGroupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCpZone, @NonNull LinearLayout cpBlindGiftMsg,
      @NonNull NewCpBlindGiftProgressView cpBlindGiftView, @NonNull ImageView ivBg,
      @NonNull ImageView ivHeart, @NonNull ImageView oneUserView, @NonNull PAGImageView pagBg,
      @NonNull PAGImageView pagHeart, @NonNull TextView tvBuildCpBtn,
      @NonNull TextView tvCpBlindGiftMsg, @NonNull TextView tvCpZone, @NonNull TextView tvNextCP,
      @NonNull ImageView twoUserView) {
    this.rootView = rootView;
    this.clCpZone = clCpZone;
    this.cpBlindGiftMsg = cpBlindGiftMsg;
    this.cpBlindGiftView = cpBlindGiftView;
    this.ivBg = ivBg;
    this.ivHeart = ivHeart;
    this.oneUserView = oneUserView;
    this.pagBg = pagBg;
    this.pagHeart = pagHeart;
    this.tvBuildCpBtn = tvBuildCpBtn;
    this.tvCpBlindGiftMsg = tvCpBlindGiftMsg;
    this.tvCpZone = tvCpZone;
    this.tvNextCP = tvNextCP;
    this.twoUserView = twoUserView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the inflater returns the new root rather than parent. parent is
    // still passed so it can supply layout params.
    View root = inflater.inflate(R.layout.cp_group_view, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpGroupViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // A missing tv_cpZone stops bind after nine successful lookups. id then holds R.id.tv_cpZone,
    // and tv_next_cp and two_user_view are never searched.
    missingId: {
      // Cast before any lookup, so a root of another class throws ClassCastException at once,
      // before id is assigned or any child is searched. The cast at construction below therefore
      // cannot fail.
      ConstraintLayout clCpZone = (ConstraintLayout) rootView;

      id = R.id.cp_blindGift_msg;
      LinearLayout cpBlindGiftMsg = ViewBindings.findChildViewById(rootView, id);
      if (cpBlindGiftMsg == null) {
        break missingId;
      }

      id = R.id.cp_blind_gift_view;
      NewCpBlindGiftProgressView cpBlindGiftView = ViewBindings.findChildViewById(rootView, id);
      if (cpBlindGiftView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.one_user_view;
      ImageView oneUserView = ViewBindings.findChildViewById(rootView, id);
      if (oneUserView == null) {
        break missingId;
      }

      id = R.id.pag_bg;
      PAGImageView pagBg = ViewBindings.findChildViewById(rootView, id);
      if (pagBg == null) {
        break missingId;
      }

      id = R.id.pag_heart;
      PAGImageView pagHeart = ViewBindings.findChildViewById(rootView, id);
      if (pagHeart == null) {
        break missingId;
      }

      id = R.id.tv_buildCp_btn;
      TextView tvBuildCpBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildCpBtn == null) {
        break missingId;
      }

      id = R.id.tv_cp_blindGift_msg;
      TextView tvCpBlindGiftMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCpBlindGiftMsg == null) {
        break missingId;
      }

      id = R.id.tv_cpZone;
      TextView tvCpZone = ViewBindings.findChildViewById(rootView, id);
      if (tvCpZone == null) {
        break missingId;
      }

      id = R.id.tv_next_cp;
      TextView tvNextCP = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCP == null) {
        break missingId;
      }

      id = R.id.two_user_view;
      ImageView twoUserView = ViewBindings.findChildViewById(rootView, id);
      if (twoUserView == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside clCpZone, so both arguments are the same
      // object.
      return new CpGroupViewBinding((ConstraintLayout) rootView, clCpZone, cpBlindGiftMsg,
          cpBlindGiftView, ivBg, ivHeart, oneUserView, pagBg, pagHeart, tvBuildCpBtn,
          tvCpBlindGiftMsg, tvCpZone, tvNextCP, twoUserView);
    }
    // Reached only through a break, with id holding the first id not found. This turns it into a
    // name of the form package:id/tv_cpZone.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block. It signals that the tree given to bind lacks a view
    // this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
