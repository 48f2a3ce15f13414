/*
 * Binds the message_item_coin_not_enough layout: its RelativeLayout root, two required text views
 * under it, and the root again as nimMessageItemCoinContainer. inflate creates the tree from the
 * layout and passes it to bind. bind finds the two text views by ID and throws if either is
 * absent, so a returned binding always holds both.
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

public final class MessageItemCoinNotEnoughBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageItemCoinRecharge;

  @NonNull
  public final TextView messageItemCoinTip;

  /**
   * Same object as rootView. bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout nimMessageItemCoinContainer;

  private MessageItemCoinNotEnoughBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageItemCoinRecharge, @NonNull TextView messageItemCoinTip,
      @NonNull RelativeLayout nimMessageItemCoinContainer) {
    this.rootView = rootView;
    this.messageItemCoinRecharge = messageItemCoinRecharge;
    this.messageItemCoinTip = messageItemCoinTip;
    this.nimMessageItemCoinContainer = nimMessageItemCoinContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemCoinNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemCoinNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the root comes back detached, so the check below decides whether to
    // add it to parent.
    View root = inflater.inflate(R.layout.message_item_coin_not_enough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemCoinNotEnoughBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If message_item_coin_recharge is missing, id stays R.id.message_item_coin_recharge and the
    // tip is not searched. If only the tip is missing, id is R.id.message_item_coin_tip.
    missingId: {
      id = R.id.message_item_coin_recharge;
      TextView messageItemCoinRecharge = ViewBindings.findChildViewById(rootView, id);
      if (messageItemCoinRecharge == null) {
        break missingId;
      }

      id = R.id.message_item_coin_tip;
      TextView messageItemCoinTip = ViewBindings.findChildViewById(rootView, id);
      if (messageItemCoinTip == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, not the missing-view
      // exception.
      RelativeLayout nimMessageItemCoinContainer = (RelativeLayout) rootView;

      return new MessageItemCoinNotEnoughBinding((RelativeLayout) rootView, messageItemCoinRecharge,
          messageItemCoinTip, nimMessageItemCoinContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
