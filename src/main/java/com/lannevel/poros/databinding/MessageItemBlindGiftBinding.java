/*
 * Binds the message_item_blind_gift layout, whose ConstraintLayout root holds eight required child
 * views: a nested ConstraintLayout, an image view and six text views. Callers either use one of
 * the two inflate overloads or pass an already inflated tree to bind. Both paths end in bind,
 * which resolves every child by ID before building the instance. If any view is absent, bind
 * throws instead of returning a partial binding.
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

public final class MessageItemBlindGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID under the root, so it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout giftContent;

  @NonNull
  public final ImageView giftIconIv;

  @NonNull
  public final TextView giftNameTv;

  @NonNull
  public final TextView messageWithdrawTip;

  @NonNull
  public final TextView sendToTv;

  @NonNull
  public final TextView tvBlind;

  @NonNull
  public final TextView tvGiftFrom;

  @NonNull
  public final TextView tvToCollected;

  private MessageItemBlindGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout giftContent, @NonNull ImageView giftIconIv,
      @NonNull TextView giftNameTv, @NonNull TextView messageWithdrawTip,
      @NonNull TextView sendToTv, @NonNull TextView tvBlind, @NonNull TextView tvGiftFrom,
      @NonNull TextView tvToCollected) {
    this.rootView = rootView;
    this.giftContent = giftContent;
    this.giftIconIv = giftIconIv;
    this.giftNameTv = giftNameTv;
    this.messageWithdrawTip = messageWithdrawTip;
    this.sendToTv = sendToTv;
    this.tvBlind = tvBlind;
    this.tvGiftFrom = tvGiftFrom;
    this.tvToCollected = tvToCollected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBlindGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBlindGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. The parent, if any, only shapes its layout params until the
    // optional addView below.
    View root = inflater.inflate(R.layout.message_item_blind_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBlindGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is overwritten before each search, so after a break it holds the first ID that was not
    // found. Example: if giftContent, gift_icon_iv and gift_name_tv resolve but
    // message_withdraw_tip does not, id is R.id.message_withdraw_tip and the remaining four views
    // are skipped.
    missingId: {
      id = R.id.giftContent;
      ConstraintLayout giftContent = ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.gift_icon_iv;
      ImageView giftIconIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIconIv == null) {
        break missingId;
      }

      id = R.id.gift_name_tv;
      TextView giftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (giftNameTv == null) {
        break missingId;
      }

      id = R.id.message_withdraw_tip;
      TextView messageWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (messageWithdrawTip == null) {
        break missingId;
      }

      id = R.id.sendTo_tv;
      TextView sendToTv = ViewBindings.findChildViewById(rootView, id);
      if (sendToTv == null) {
        break missingId;
      }

      id = R.id.tv_blind;
      TextView tvBlind = ViewBindings.findChildViewById(rootView, id);
      if (tvBlind == null) {
        break missingId;
      }

      id = R.id.tv_gift_from;
      TextView tvGiftFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftFrom == null) {
        break missingId;
      }

      id = R.id.tv_to_collected;
      TextView tvToCollected = ViewBindings.findChildViewById(rootView, id);
      if (tvToCollected == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. The root cast is the last check
      // and requires a ConstraintLayout root.
      return new MessageItemBlindGiftBinding((ConstraintLayout) rootView, giftContent, giftIconIv,
          giftNameTv, messageWithdrawTip, sendToTv, tvBlind, tvGiftFrom, tvToCollected);
    }
    // id is always assigned here, because the block's first statement sets it and every break
    // follows an assignment. Its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
