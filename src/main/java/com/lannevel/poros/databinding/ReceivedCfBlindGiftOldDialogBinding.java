/*
 * Binds the received_cf_blind_gift_old_dialog layout: a FrameLayout root whose eighteen required
 * descendants are exposed as typed public final fields. These include two ConstraintLayouts, a
 * Space and several image and text views. inflate builds the tree and forwards its root to bind.
 * bind fetches each id in turn and calls the private constructor only when all eighteen are
 * present; otherwise it throws, naming the first id that was missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ReceivedCfBlindGiftOldDialogBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ConstraintLayout layoutRandomGift;

  @NonNull
  public final LinearLayout llGift;

  /**
   * Typed as androidx.legacy.widget.Space, so random_holder in the layout must be that class; a
   * view of another class under that id makes the generic lookup's assignment throw
   * ClassCastException.
   */
  @NonNull
  public final Space randomHolder;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textGiftName;

  @NonNull
  public final TextView textOriginPrice;

  /**
   * A TextView here, whereas the field of the same name in ReceivedBlindGiftStyle2Binding is a
   * LinearLayout, so code handling both bindings cannot treat textRandom alike.
   */
  @NonNull
  public final TextView textRandom;

  @NonNull
  public final TextView textRandomCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView tvGiftButton;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvNoticeCollected;

  private ReceivedCfBlindGiftOldDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull ImageView imgGift, @NonNull ImageView ivClose,
      @NonNull ImageView ivUserHead, @NonNull ConstraintLayout layoutRandomGift,
      @NonNull LinearLayout llGift, @NonNull Space randomHolder, @NonNull TextView textDiscount,
      @NonNull TextView textGiftName, @NonNull TextView textOriginPrice, @NonNull TextView textRandom,
      @NonNull TextView textRandomCount, @NonNull TextView title, @NonNull ImageView topIcon,
      @NonNull ImageView topIv, @NonNull TextView tvGiftButton, @NonNull TextView tvGiftPrice,
      @NonNull TextView tvNoticeCollected) {
    // Private, so only bind calls it, and bind has checked each of the eighteen views for null
    // beforehand.
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.imgGift = imgGift;
    this.ivClose = ivClose;
    this.ivUserHead = ivUserHead;
    this.layoutRandomGift = layoutRandomGift;
    this.llGift = llGift;
    this.randomHolder = randomHolder;
    this.textDiscount = textDiscount;
    this.textGiftName = textGiftName;
    this.textOriginPrice = textOriginPrice;
    this.textRandom = textRandom;
    this.textRandomCount = textRandomCount;
    this.title = title;
    this.topIcon = topIcon;
    this.topIv = topIv;
    this.tvGiftButton = tvGiftButton;
    this.tvGiftPrice = tvGiftPrice;
    this.tvNoticeCollected = tvNoticeCollected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedCfBlindGiftOldDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned root has no parent-derived
    // LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedCfBlindGiftOldDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, with attachToRoot false; attachment is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.received_cf_blind_gift_old_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws while root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ReceivedCfBlindGiftOldDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // On success the return inside this block leaves the method; any break skips to the throw
    // below, with id left at the failing lookup.
    missingId: {
      // Lookups run in field order and stop at the first null, so with both content_cl and
      // tv_notice_collected absent only content_cl is named.
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.layout_random_gift;
      ConstraintLayout layoutRandomGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutRandomGift == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.random_holder;
      Space randomHolder = ViewBindings.findChildViewById(rootView, id);
      if (randomHolder == null) {
        break missingId;
      }

      id = R.id.text_discount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.text_gift_name;
      TextView textGiftName = ViewBindings.findChildViewById(rootView, id);
      if (textGiftName == null) {
        break missingId;
      }

      id = R.id.text_origin_price;
      TextView textOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOriginPrice == null) {
        break missingId;
      }

      id = R.id.text_random;
      TextView textRandom = ViewBindings.findChildViewById(rootView, id);
      if (textRandom == null) {
        break missingId;
      }

      id = R.id.text_random_count;
      TextView textRandomCount = ViewBindings.findChildViewById(rootView, id);
      if (textRandomCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.tv_gift_button;
      TextView tvGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftButton == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_notice_collected;
      TextView tvNoticeCollected = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeCollected == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, after all lookups pass; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ReceivedCfBlindGiftOldDialogBinding((FrameLayout) rootView, contentCl, imgGift,
          ivClose, ivUserHead, layoutRandomGift, llGift, randomHolder, textDiscount, textGiftName,
          textOriginPrice, textRandom, textRandomCount, title, topIcon, topIv, tvGiftButton,
          tvGiftPrice, tvNoticeCollected);
    }
    // Converts the numeric id to its package:type/entry name, so a missing tv_notice_collected
    // yields a message ending in id/tv_notice_collected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
