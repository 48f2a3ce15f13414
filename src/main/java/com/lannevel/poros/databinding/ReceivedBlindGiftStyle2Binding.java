/*
 * Binds the received_blind_gift_style_2 layout to one object with a ConstraintLayout root and
 * fourteen required child views, each exposed as a typed public final field. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up every id in a fixed order. It then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find.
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

public final class ReceivedBlindGiftStyle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textGiftName;

  @NonNull
  public final TextView textOriginPrice;

  /**
   * Typed as a LinearLayout despite its text prefix, so it has no setText and must be handled as a
   * container.
   */
  @NonNull
  public final LinearLayout textRandom;

  @NonNull
  public final TextView textRandomCount;

  @NonNull
  public final TextView tvAnnounce;

  @NonNull
  public final TextView tvGiftButton;

  @NonNull
  public final TextView tvGiftPrice;

  private ReceivedBlindGiftStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGift, @NonNull ImageView ivClose, @NonNull ImageView ivTitle,
      @NonNull ImageView ivUserHead, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llGift, @NonNull TextView textDiscount, @NonNull TextView textGiftName,
      @NonNull TextView textOriginPrice, @NonNull LinearLayout textRandom,
      @NonNull TextView textRandomCount, @NonNull TextView tvAnnounce,
      @NonNull TextView tvGiftButton, @NonNull TextView tvGiftPrice) {
    // The constructor is private, so it is reached only through bind, which has already checked
    // every argument for null.
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.ivUserHead = ivUserHead;
    this.llContainer = llContainer;
    this.llGift = llGift;
    this.textDiscount = textDiscount;
    this.textGiftName = textGiftName;
    this.textOriginPrice = textOriginPrice;
    this.textRandom = textRandom;
    this.textRandomCount = textRandomCount;
    this.tvAnnounce = tvAnnounce;
    this.tvGiftButton = tvGiftButton;
    this.tvGiftPrice = tvGiftPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedBlindGiftStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a parent and is not attached anywhere, so
    // the caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedBlindGiftStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and any
    // attaching happens through the explicit addView below; passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.received_blind_gift_style_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if an id is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ReceivedBlindGiftStyle2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labelled block has two exits: the return at its end when every view is found, or a break
    // to the throw after it, with id still holding the lookup that failed.
    missingId: {
      // Lookups follow the field order, and the first null stops the scan; if both img_gift and
      // tv_gift_price were absent, only img_gift would be reported.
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

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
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
      LinearLayout textRandom = ViewBindings.findChildViewById(rootView, id);
      if (textRandom == null) {
        break missingId;
      }

      id = R.id.text_random_count;
      TextView textRandomCount = ViewBindings.findChildViewById(rootView, id);
      if (textRandomCount == null) {
        break missingId;
      }

      id = R.id.tv_announce;
      TextView tvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounce == null) {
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

      // Casts the root to ConstraintLayout only after all fourteen lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new ReceivedBlindGiftStyle2Binding((ConstraintLayout) rootView, imgGift, ivClose,
          ivTitle, ivUserHead, llContainer, llGift, textDiscount, textGiftName, textOriginPrice,
          textRandom, textRandomCount, tvAnnounce, tvGiftButton, tvGiftPrice);
    }
    // getResourceName turns the int into its full package:type/entry name, so a missing iv_close
    // gives a message ending in id/iv_close rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
