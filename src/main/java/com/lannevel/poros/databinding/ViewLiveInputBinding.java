/*
 * Gives typed, non-null access to the children of view_live_input, whose root is a
 * ConstraintLayout. These include input, send, gift, mute and share controls, a
 * LiveChatEntranceView, a JQTextView, a mask View and ConstraintLayout helpers. Both inflate
 * overloads produce the root and hand it to bind, which checks the ids in a fixed order from
 * barrier to v_mask. The first id without a matching view ends the walk and is named in the
 * exception. The binding is built only when every lookup succeeds, so each public field refers to
 * a view in that one root.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;
import com.lannevel.porostwo.business.live.view.LiveChatEntranceView;
import com.lannevel.porostwo.widgets.JQTextView;

/**
 * Holder for view_live_input: fourteen required child views, including two Barriers and a Group.
 * These are layout helpers but still need their ids present in the layout for bind to succeed. The
 * short R here is com.lannevel.im.kit.R, so app ids are written fully qualified.
 */
public final class ViewLiveInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView cpBtnView;

  @NonNull
  public final LiveChatEntranceView entranceLiveChat;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final Barrier giftBarrier;

  @NonNull
  public final ImageView ivInputNewBagGift;

  @NonNull
  public final ImageView ivLiveInputGift;

  @NonNull
  public final AppCompatImageView muteIv;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * field's visibility shows or hides that set together.
   */
  @NonNull
  public final Group newBagGroup;

  @NonNull
  public final AppCompatImageView shareIv;

  @NonNull
  public final JQTextView tvAddOrPrivate;

  @NonNull
  public final TextView tvInputNewBag;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View vMask;

  private ViewLiveInputBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView cpBtnView, @NonNull LiveChatEntranceView entranceLiveChat,
      @NonNull EditText etContent, @NonNull Barrier giftBarrier,
      @NonNull ImageView ivInputNewBagGift, @NonNull ImageView ivLiveInputGift,
      @NonNull AppCompatImageView muteIv, @NonNull Group newBagGroup,
      @NonNull AppCompatImageView shareIv, @NonNull JQTextView tvAddOrPrivate,
      @NonNull TextView tvInputNewBag, @NonNull TextView tvSend, @NonNull View vMask) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cpBtnView = cpBtnView;
    this.entranceLiveChat = entranceLiveChat;
    this.etContent = etContent;
    this.giftBarrier = giftBarrier;
    this.ivInputNewBagGift = ivInputNewBagGift;
    this.ivLiveInputGift = ivLiveInputGift;
    this.muteIv = muteIv;
    this.newBagGroup = newBagGroup;
    this.shareIv = shareIv;
    this.tvAddOrPrivate = tvAddOrPrivate;
    this.tvInputNewBag = tvInputNewBag;
    this.tvSend = tvSend;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no parent LayoutParams and it
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root itself, which bind
    // needs, while the parent still supplies LayoutParams.
    View root = inflater.inflate(com.lannevel.poros.R.layout.view_live_input, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveInputBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      // barrier is the only id resolved through com.lannevel.im.kit.R; every other lookup uses
      // com.lannevel.poros.R. Changing the import changes which id this lookup uses.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.cp_btn_view;
      TextView cpBtnView = ViewBindings.findChildViewById(rootView, id);
      if (cpBtnView == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.entranceLiveChat;
      // If the view under entranceLiveChat is some class other than LiveChatEntranceView, the
      // generic lookup's cast throws ClassCastException on this line instead of taking the missing
      // branch.
      LiveChatEntranceView entranceLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (entranceLiveChat == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.giftBarrier;
      Barrier giftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (giftBarrier == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.iv_input_new_bag_gift;
      ImageView ivInputNewBagGift = ViewBindings.findChildViewById(rootView, id);
      if (ivInputNewBagGift == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.iv_live_input_gift;
      ImageView ivLiveInputGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveInputGift == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.muteIv;
      AppCompatImageView muteIv = ViewBindings.findChildViewById(rootView, id);
      if (muteIv == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.new_bag_group;
      // The Group is found like any other child; only its presence under this id is checked, not
      // which views it references.
      Group newBagGroup = ViewBindings.findChildViewById(rootView, id);
      if (newBagGroup == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.share_iv;
      AppCompatImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.tv_add_or_private;
      JQTextView tvAddOrPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrPrivate == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.tv_input_new_bag;
      TextView tvInputNewBag = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNewBag == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Construction is reached only when every lookup passed. The root is cast to
      // ConstraintLayout, so a different root type throws ClassCastException after all lookups.
      return new ViewLiveInputBinding((ConstraintLayout) rootView, barrier, cpBtnView,
          entranceLiveChat, etContent, giftBarrier, ivInputNewBagGift, ivLiveInputGift, muteIv,
          newBagGroup, shareIv, tvAddOrPrivate, tvInputNewBag, tvSend, vMask);
    }
    // If et_content and v_mask are both absent, the walk stops at et_content, the fourth id, so
    // v_mask is never checked. The message names et_content as package:id/et_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
