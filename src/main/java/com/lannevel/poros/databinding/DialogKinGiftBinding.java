/*
 * Maps the dialog_kin_gift layout, whose root is a LinearLayout, onto typed fields. The fields mix
 * platform widgets with KinGiftListView, KinTextListView and MineCoinView. inflate builds the tree
 * and hands it to bind, which looks up eight ids in field order. Only when every one resolves does
 * it return an immutable holder, so callers can use each field without null checks.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.view.KinGiftListView;
import com.lannevel.porostwo.business.family.view.KinTextListView;
import com.lannevel.porostwo.business.family.view.MineCoinView;

public final class DialogKinGiftBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it. A layout whose root is another type
   * would fail with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout giftCoinFirst;

  /**
   * Looked up by its own id, independent of giftCoinFirst; both must be present for bind to
   * succeed.
   */
  @NonNull
  public final CheckBox giftCoinFirstCb;

  @NonNull
  public final KinGiftListView giftListView;

  @NonNull
  public final KinTextListView kinListView;

  @NonNull
  public final MineCoinView mineCoinView;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final ImageView targetUserAvatar;

  @NonNull
  public final TextView targetUserName;

  private DialogKinGiftBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout giftCoinFirst,
      @NonNull CheckBox giftCoinFirstCb, @NonNull KinGiftListView giftListView,
      @NonNull KinTextListView kinListView, @NonNull MineCoinView mineCoinView,
      @NonNull TextView sendButton, @NonNull ImageView targetUserAvatar,
      @NonNull TextView targetUserName) {
    this.rootView = rootView;
    this.giftCoinFirst = giftCoinFirst;
    this.giftCoinFirstCb = giftCoinFirstCb;
    this.giftListView = giftListView;
    this.kinListView = kinListView;
    this.mineCoinView = mineCoinView;
    this.sendButton = sendButton;
    this.targetUserAvatar = targetUserAvatar;
    this.targetUserName = targetUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKinGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKinGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, and the parent here only supplies layout
    // params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_kin_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKinGiftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gift_coin_first;
      LinearLayout giftCoinFirst = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinFirst == null) {
        break missingId;
      }

      id = R.id.gift_coin_first_cb;
      CheckBox giftCoinFirstCb = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinFirstCb == null) {
        break missingId;
      }

      id = R.id.gift_list_view;
      // findChildViewById is generic and takes its result type from this assignment. A view with
      // this id but of another class would therefore fail with a ClassCastException here, not
      // later at use.
      KinGiftListView giftListView = ViewBindings.findChildViewById(rootView, id);
      if (giftListView == null) {
        break missingId;
      }

      id = R.id.kin_list_view;
      KinTextListView kinListView = ViewBindings.findChildViewById(rootView, id);
      if (kinListView == null) {
        break missingId;
      }

      id = R.id.mine_coin_view;
      MineCoinView mineCoinView = ViewBindings.findChildViewById(rootView, id);
      if (mineCoinView == null) {
        break missingId;
      }

      id = R.id.send_button;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.target_user_avatar;
      ImageView targetUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (targetUserAvatar == null) {
        break missingId;
      }

      id = R.id.target_user_name;
      TextView targetUserName = ViewBindings.findChildViewById(rootView, id);
      if (targetUserName == null) {
        break missingId;
      }

      // Built only after all eight lookups pass. If giftListView is missing, for instance, the
      // block is left at that point and the message names gift_list_view; the five ids after it
      // are never checked.
      return new DialogKinGiftBinding((LinearLayout) rootView, giftCoinFirst, giftCoinFirstCb,
          giftListView, kinListView, mineCoinView, sendButton, targetUserAvatar, targetUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
