/*
 * Binds the family_item_chatroom_blind_gift_msg layout, a ConstraintLayout root with ten required
 * children. These are a background view, a gift content container, a gift icon and seven text
 * views. inflate builds the tree and passes it to bind. bind resolves the children in the order
 * shown and builds the binding only when every lookup succeeds. If a child is missing, the first
 * absent id is named in a NullPointerException. The private constructor ensures every public field
 * is non-null once a binding exists.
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

public final class FamilyItemChatroomBlindGiftMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgGiftIcon;

  @NonNull
  public final ConstraintLayout giftContent;

  @NonNull
  public final ImageView giftIconIv;

  @NonNull
  public final TextView giftNameTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sendToTv;

  @NonNull
  public final TextView tvBlind;

  @NonNull
  public final TextView tvGiftFrom;

  @NonNull
  public final TextView tvToCollected;

  @NonNull
  public final TextView tvWithdrawTip;

  private FamilyItemChatroomBlindGiftMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgGiftIcon, @NonNull ConstraintLayout giftContent, @NonNull ImageView giftIconIv,
      @NonNull TextView giftNameTv, @NonNull TextView nameTv, @NonNull TextView sendToTv,
      @NonNull TextView tvBlind, @NonNull TextView tvGiftFrom, @NonNull TextView tvToCollected,
      @NonNull TextView tvWithdrawTip) {
    this.rootView = rootView;
    this.bgGiftIcon = bgGiftIcon;
    this.giftContent = giftContent;
    this.giftIconIv = giftIconIv;
    this.giftNameTv = giftNameTv;
    this.nameTv = nameTv;
    this.sendToTv = sendToTv;
    this.tvBlind = tvBlind;
    this.tvGiftFrom = tvGiftFrom;
    this.tvToCollected = tvToCollected;
    this.tvWithdrawTip = tvWithdrawTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemChatroomBlindGiftMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemChatroomBlindGiftMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent's layout params. The addView below attaches when asked
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.family_item_chatroom_blind_gift_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemChatroomBlindGiftMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // Typed only as View, so any view class with this id satisfies the lookup.
      id = R.id.bg_gift_icon;
      View bgGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgGiftIcon == null) {
        break missingId;
      }

      id = R.id.gift_content;
      // The child with gift_content must be a ConstraintLayout, since the lookup result is
      // assigned to that type.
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

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.send_to_tv;
      TextView sendToTv = ViewBindings.findChildViewById(rootView, id);
      if (sendToTv == null) {
        break missingId;
      }

      // The seven TextView lookups that follow each require a TextView-compatible view. Their
      // order decides which id is reported when several are absent.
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

      id = R.id.tv_withdraw_tip;
      TextView tvWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The arguments follow the
      // constructor's parameter order, which matches the field list.
      return new FamilyItemChatroomBlindGiftMsgBinding((ConstraintLayout) rootView, bgGiftIcon,
          giftContent, giftIconIv, giftNameTv, nameTv, sendToTv, tvBlind, tvGiftFrom, tvToCollected,
          tvWithdrawTip);
    }
    // Reached only through a break. getResourceName gives a name such as package:id/tv_blind for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
