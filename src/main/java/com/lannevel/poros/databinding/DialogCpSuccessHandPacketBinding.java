/*
 * Binds the dialog_cp_success_hand_packet layout to typed references for its root ConstraintLayout
 * and twelve child views: seven ImageViews, one RecyclerView and four TextViews. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id in a fixed
 * order and calls the private constructor only after all twelve are found, so a binding never
 * holds a missing view. The first id that is not found stops the lookups and is reported by
 * resource name in a NullPointerException.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class DialogCpSuccessHandPacketBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgTime;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  /**
   * Private so that callers go through inflate or bind, which check every view first; it only
   * stores references and does no lookup.
   */
  private DialogCpSuccessHandPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgTime, @NonNull ImageView ivBg, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivGift, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivTitle, @NonNull RecyclerView rvRewards, @NonNull TextView tvBottom,
      @NonNull TextView tvConfirm, @NonNull TextView tvTime, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bgTime = bgTime;
    this.ivBg = ivBg;
    this.ivConfirm = ivConfirm;
    this.ivGift = ivGift;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTitle = ivTitle;
    this.rvRewards = rvRewards;
    this.tvBottom = tvBottom;
    this.tvConfirm = tvConfirm;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpSuccessHandPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, so the root is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpSuccessHandPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's own root rather than the
    // parent; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_cp_success_hand_packet, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws here with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogCpSuccessHandPacketBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is declared outside the labelled block so that its last value survives the break. Each
    // step sets it before its lookup, so it always names the view that failed. Example: if bgTime
    // is found but iv_bg is not, the break leaves id at R.id.iv_bg, and no later lookup runs.
    missingId: {
      id = R.id.bgTime;
      ImageView bgTime = ViewBindings.findChildViewById(rootView, id);
      if (bgTime == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rv_rewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DialogCpSuccessHandPacketBinding((ConstraintLayout) rootView, bgTime, ivBg,
          ivConfirm, ivGift, ivLeft, ivRight, ivTitle, rvRewards, tvBottom, tvConfirm, tvTime,
          tvTips);
    }
    // Reached only through a break. getResourceName turns the int id into a full
    // package:type/entry name ending in id/iv_bg or similar, so the message names the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
