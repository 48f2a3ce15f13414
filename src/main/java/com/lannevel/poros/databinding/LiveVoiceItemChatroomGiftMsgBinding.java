/*
 * Keeps typed references to the views of the live_voice_item_chatroom_gift_msg layout so callers
 * reach them without their own id lookups. Both inflate methods inflate that layout and hand the
 * result to bind, and bind can also be called on a view inflated elsewhere. bind looks up each
 * child id in a fixed order and builds the object only after every lookup succeeds. The first
 * missing id aborts it with a NullPointerException naming that id, and all fields are final and
 * set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.BgPAGImageView;
import com.lannevel.porostwo.widgets.LiveVoiceGiftMessageContentCardView;

public final class LiveVoiceItemChatroomGiftMsgBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out through getRoot(); it is the same object as
   * nimMessageItemTextContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCharmReturnGift;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final LiveVoiceGiftMessageContentCardView giftContent;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final BgPAGImageView ivTag;

  @NonNull
  public final LinearLayout llKinLayout;

  /**
   * Not a separate child: bind fills it with the root view itself, so anything done through it
   * applies to the whole item.
   */
  @NonNull
  public final ConstraintLayout nimMessageItemTextContainer;

  @NonNull
  public final TextView tvCharm;

  @NonNull
  public final TextView tvKinCharm;

  @NonNull
  public final TextView tvKinInfo;

  @NonNull
  public final TextView tvNameAndTag;

  @NonNull
  public final TextView tvReturnGift;

  @NonNull
  public final TextView tvWithdrawTip;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private LiveVoiceItemChatroomGiftMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCharmReturnGift, @NonNull FrameLayout flHead,
      @NonNull LiveVoiceGiftMessageContentCardView giftContent, @NonNull ImageView ivHead,
      @NonNull BgPAGImageView ivTag, @NonNull LinearLayout llKinLayout,
      @NonNull ConstraintLayout nimMessageItemTextContainer, @NonNull TextView tvCharm,
      @NonNull TextView tvKinCharm, @NonNull TextView tvKinInfo, @NonNull TextView tvNameAndTag,
      @NonNull TextView tvReturnGift, @NonNull TextView tvWithdrawTip) {
    this.rootView = rootView;
    this.clCharmReturnGift = clCharmReturnGift;
    this.flHead = flHead;
    this.giftContent = giftContent;
    this.ivHead = ivHead;
    this.ivTag = ivTag;
    this.llKinLayout = llKinLayout;
    this.nimMessageItemTextContainer = nimMessageItemTextContainer;
    this.tvCharm = tvCharm;
    this.tvKinCharm = tvKinCharm;
    this.tvKinInfo = tvKinInfo;
    this.tvNameAndTag = tvNameAndTag;
    this.tvReturnGift = tvReturnGift;
    this.tvWithdrawTip = tvWithdrawTip;
  }

  /**
   * Returns the root with its concrete type, ConstraintLayout, narrowing the View type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static LiveVoiceItemChatroomGiftMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVoiceItemChatroomGiftMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it, while adding the view stays under the flag checked next.
    View root = inflater.inflate(R.layout.live_voice_item_chatroom_gift_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any id that bind expects.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a ConstraintLayout, with every listed id beneath it.
   */
  @NonNull
  public static LiveVoiceItemChatroomGiftMsgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so if clCharmReturnGift and
      // tvCharm were both absent only clCharmReturnGift would be reported.
      id = R.id.clCharmReturnGift;
      ConstraintLayout clCharmReturnGift = ViewBindings.findChildViewById(rootView, id);
      if (clCharmReturnGift == null) {
        break missingId;
      }

      id = R.id.flHead;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.giftContent;
      LiveVoiceGiftMessageContentCardView giftContent = ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivTag;
      BgPAGImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.llKinLayout;
      LinearLayout llKinLayout = ViewBindings.findChildViewById(rootView, id);
      if (llKinLayout == null) {
        break missingId;
      }

      // Taken from the root instead of by id, with no null check; the cast throws
      // ClassCastException when the root is any other view type.
      ConstraintLayout nimMessageItemTextContainer = (ConstraintLayout) rootView;

      id = R.id.tvCharm;
      TextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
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

      id = R.id.tvNameAndTag;
      TextView tvNameAndTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndTag == null) {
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

      // Reached only when every lookup above returned a view.
      return new LiveVoiceItemChatroomGiftMsgBinding((ConstraintLayout) rootView,
          clCharmReturnGift, flHead, giftContent, ivHead, ivTag, llKinLayout,
          nimMessageItemTextContainer, tvCharm, tvKinCharm, tvKinInfo, tvNameAndTag, tvReturnGift,
          tvWithdrawTip);
    }
    // Reached only through a break, so id still holds the id whose lookup failed; getResourceName
    // gives the package:type/entry form, so a missing flHead yields a message ending in id/flHead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
