/*
 * Binds the message_item_gift layout, whose RelativeLayout root holds two TextViews and a
 * GiftMessageContentCardView from the porostwo widgets package. bind looks up the three children
 * by id and throws on the first one missing. The fourth field needs no lookup because it is the
 * root itself.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.GiftMessageContentCardView;

public final class MessageItemGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageWithdrawTip;

  /**
   * Custom view type; the found view is cast to it, so the layout must declare msg_gift_card as
   * this class or a subclass.
   */
  @NonNull
  public final GiftMessageContentCardView msgGiftCard;

  /**
   * Same object as getRoot, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout nimMessageItemTextContainer;

  @NonNull
  public final TextView tvCharmValue;

  private MessageItemGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageWithdrawTip, @NonNull GiftMessageContentCardView msgGiftCard,
      @NonNull RelativeLayout nimMessageItemTextContainer, @NonNull TextView tvCharmValue) {
    this.rootView = rootView;
    this.messageWithdrawTip = messageWithdrawTip;
    this.msgGiftCard = msgGiftCard;
    this.nimMessageItemTextContainer = nimMessageItemTextContainer;
    this.tvCharmValue = tvCharmValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches manually when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.message_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_withdraw_tip;
      TextView messageWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (messageWithdrawTip == null) {
        break missingId;
      }

      id = R.id.msg_gift_card;
      GiftMessageContentCardView msgGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (msgGiftCard == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is reused as this field, so a failure after this
      // point reports tv_charm_value, never this container.
      RelativeLayout nimMessageItemTextContainer = (RelativeLayout) rootView;

      id = R.id.tv_charm_value;
      TextView tvCharmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValue == null) {
        break missingId;
      }

      return new MessageItemGiftBinding((RelativeLayout) rootView, messageWithdrawTip, msgGiftCard,
          nimMessageItemTextContainer, tvCharmValue);
    }
    // Converts the last searched id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
