/*
 * Turns the item_send_gift_dialog layout into a holder of typed child views. inflate builds the
 * tree from the layout resource and can add it to a parent, then passes the root to bind. bind
 * looks up eight child ids one after another and hands them to the private constructor. All fields
 * are final and set once, so a binding stays tied to the single tree it was built from. A child
 * that cannot be found stops construction with a NullPointerException that names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.normalgamegift.dialog.NormalGameGiftCooldownView;

public final class ItemSendGiftDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final NormalGameGiftCooldownView cooldownView;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgLevelLock;

  @NonNull
  public final TextView tvCoinCountOriginal;

  @NonNull
  public final TextView tvGiftLevel;

  private ItemSendGiftDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView coinCount, @NonNull NormalGameGiftCooldownView cooldownView,
      @NonNull TextView giftName, @NonNull ImageView imgGift, @NonNull ImageView imgLevelLock,
      @NonNull TextView tvCoinCountOriginal, @NonNull TextView tvGiftLevel) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.coinCount = coinCount;
    this.cooldownView = cooldownView;
    this.giftName = giftName;
    this.imgGift = imgGift;
    this.imgLevelLock = imgLevelLock;
    this.tvCoinCountOriginal = tvCoinCountOriginal;
    this.tvGiftLevel = tvGiftLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives LayoutParams made for it, but attach is always
    // false here. Attaching by hand afterwards keeps the return value the item's own root, where
    // attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_send_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendGiftDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so when a null result breaks out of this labelled block, id
    // still holds the one that failed and control falls through to the error path below the
    // return.
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.coinCount;
      TextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.cooldownView;
      NormalGameGiftCooldownView cooldownView = ViewBindings.findChildViewById(rootView, id);
      if (cooldownView == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_level_lock;
      ImageView imgLevelLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLevelLock == null) {
        break missingId;
      }

      id = R.id.tv_coin_count_original;
      TextView tvCoinCountOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCountOriginal == null) {
        break missingId;
      }

      id = R.id.tv_gift_level;
      TextView tvGiftLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLevel == null) {
        break missingId;
      }

      return new ItemSendGiftDialogBinding((ConstraintLayout) rootView, amountTv, coinCount,
          cooldownView, giftName, imgGift, imgLevelLock, tvCoinCountOriginal, tvGiftLevel);
    }
    // getResourceName returns the package:type/entry form. For example, if tv_gift_level is the
    // first missing view, the message ends in "<package>:id/tv_gift_level".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
