/*
 * Holds typed references to the nine required child views of layout family_item_chatroom_gift_msg,
 * whose root is a ConstraintLayout. Each inflate overload inflates the layout and passes it to
 * bind, which can also wrap a view inflated elsewhere. bind resolves the children one by one and
 * throws naming the first one missing; otherwise it builds the holder. clCharmReturnGift is a
 * child found by lookup, not the root.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.GiftMessageContentCardView;

public final class FamilyItemChatroomGiftMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCharmReturnGift;

  /**
   * Project widget type, so the view with id giftContent must be a GiftMessageContentCardView.
   * Otherwise bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final GiftMessageContentCardView giftContent;

  @NonNull
  public final LinearLayout llKinLayout;

  @NonNull
  public final TextView tvCharm;

  @NonNull
  public final TextView tvCpGemTip;

  @NonNull
  public final TextView tvKinCharm;

  @NonNull
  public final TextView tvKinInfo;

  @NonNull
  public final TextView tvReturnGift;

  @NonNull
  public final TextView tvWithdrawTip;

  private FamilyItemChatroomGiftMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCharmReturnGift,
      @NonNull GiftMessageContentCardView giftContent, @NonNull LinearLayout llKinLayout,
      @NonNull TextView tvCharm, @NonNull TextView tvCpGemTip, @NonNull TextView tvKinCharm,
      @NonNull TextView tvKinInfo, @NonNull TextView tvReturnGift,
      @NonNull TextView tvWithdrawTip) {
    this.rootView = rootView;
    this.clCharmReturnGift = clCharmReturnGift;
    this.giftContent = giftContent;
    this.llKinLayout = llKinLayout;
    this.tvCharm = tvCharm;
    this.tvCpGemTip = tvCpGemTip;
    this.tvKinCharm = tvKinCharm;
    this.tvKinInfo = tvKinInfo;
    this.tvReturnGift = tvReturnGift;
    this.tvWithdrawTip = tvWithdrawTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemChatroomGiftMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemChatroomGiftMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; attaching is left to addView below. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.family_item_chatroom_gift_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemChatroomGiftMsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error message. If tvCharm and tvKinInfo are both missing, id is
    // left on tvCharm, because it is checked first and the block is exited at once.
    missingId: {
      id = R.id.clCharmReturnGift;
      ConstraintLayout clCharmReturnGift = ViewBindings.findChildViewById(rootView, id);
      if (clCharmReturnGift == null) {
        break missingId;
      }

      id = R.id.giftContent;
      GiftMessageContentCardView giftContent = ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.ll_kin_layout;
      LinearLayout llKinLayout = ViewBindings.findChildViewById(rootView, id);
      if (llKinLayout == null) {
        break missingId;
      }

      id = R.id.tvCharm;
      TextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tv_cp_gem_tip;
      TextView tvCpGemTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCpGemTip == null) {
        break missingId;
      }

      id = R.id.tvKinCharm;
      TextView tvKinCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvKinCharm == null) {
        break missingId;
      }

      id = R.id.tvKinInfo;
      TextView tvKinInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvKinInfo == null) {
        break missingId;
      }

      id = R.id.tvReturnGift;
      TextView tvReturnGift = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnGift == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTip;
      TextView tvWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTip == null) {
        break missingId;
      }

      // The root is not looked up, so this cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new FamilyItemChatroomGiftMsgBinding((ConstraintLayout) rootView, clCharmReturnGift,
          giftContent, llKinLayout, tvCharm, tvCpGemTip, tvKinCharm, tvKinInfo, tvReturnGift,
          tvWithdrawTip);
    }
    // Converts the numeric id into its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
