/*
 * Binds the bottom control bar of the game host screen, a ConstraintLayout containing action
 * buttons, join and close room controls, constraint barriers and groups, an input placeholder and
 * a message list view. Both inflate methods lead to bind, which resolves nineteen children one
 * after another in a fixed order and builds the binding only when all of them are present. Because
 * id is overwritten before each lookup, the exception raised on a break names exactly the first
 * child not found, and the children after it are never searched.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.mcchannel.baseview.MCFamilyVoiceMessageListView;
import com.lannevel.porostwo.widgets.JQTextView;

public final class VoiceChannelSudGameHostBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper and also a View with its own id, which is why it can be
   * looked up like any other child.
   */
  @NonNull
  public final Barrier actionBarrierView;

  @NonNull
  public final ImageView cancelBtnIv;

  @NonNull
  public final ImageView clearUIIv;

  @NonNull
  public final ImageView clearUITipIv;

  @NonNull
  public final JQTextView closeRoomBtnView;

  @NonNull
  public final ImageView giftBtnIv;

  @NonNull
  public final TextView inputHolder;

  @NonNull
  public final ImageView inviteBtnIv;

  /**
   * Groups are ConstraintLayout helpers that apply their visibility to the views they reference,
   * so changing joinCloseGp, onMicGp or onlookersGp shows or hides several controls at once.
   */
  @NonNull
  public final Group joinCloseGp;

  @NonNull
  public final JQTextView joinRoomBtnView;

  @NonNull
  public final ImageView moreActionIv;

  @NonNull
  public final Group onMicGp;

  @NonNull
  public final Group onlookersGp;

  @NonNull
  public final Barrier rightActionBarrierView;

  @NonNull
  public final ImageView showUIIv;

  @NonNull
  public final TextView subCloseRoomBtnView;

  @NonNull
  public final TextView subJoinRoomBtnView;

  @NonNull
  public final MCFamilyVoiceMessageListView sudMessageListView;

  @NonNull
  public final ImageView voiceBtnIv;

  /**
   * The constructor is private, so instances come only from bind, which passes every argument
   * after checking it for null.
   */
  private VoiceChannelSudGameHostBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier actionBarrierView, @NonNull ImageView cancelBtnIv,
      @NonNull ImageView clearUIIv, @NonNull ImageView clearUITipIv,
      @NonNull JQTextView closeRoomBtnView, @NonNull ImageView giftBtnIv,
      @NonNull TextView inputHolder, @NonNull ImageView inviteBtnIv, @NonNull Group joinCloseGp,
      @NonNull JQTextView joinRoomBtnView, @NonNull ImageView moreActionIv, @NonNull Group onMicGp,
      @NonNull Group onlookersGp, @NonNull Barrier rightActionBarrierView,
      @NonNull ImageView showUIIv, @NonNull TextView subCloseRoomBtnView,
      @NonNull TextView subJoinRoomBtnView, @NonNull MCFamilyVoiceMessageListView sudMessageListView,
      @NonNull ImageView voiceBtnIv) {
    this.rootView = rootView;
    this.actionBarrierView = actionBarrierView;
    this.cancelBtnIv = cancelBtnIv;
    this.clearUIIv = clearUIIv;
    this.clearUITipIv = clearUITipIv;
    this.closeRoomBtnView = closeRoomBtnView;
    this.giftBtnIv = giftBtnIv;
    this.inputHolder = inputHolder;
    this.inviteBtnIv = inviteBtnIv;
    this.joinCloseGp = joinCloseGp;
    this.joinRoomBtnView = joinRoomBtnView;
    this.moreActionIv = moreActionIv;
    this.onMicGp = onMicGp;
    this.onlookersGp = onlookersGp;
    this.rightActionBarrierView = rightActionBarrierView;
    this.showUIIv = showUIIv;
    this.subCloseRoomBtnView = subCloseRoomBtnView;
    this.subJoinRoomBtnView = subJoinRoomBtnView;
    this.sudMessageListView = sudMessageListView;
    this.voiceBtnIv = voiceBtnIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceChannelSudGameHostBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceChannelSudGameHostBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same two-step inflate applies: the parent only supplies layout params and the view is
    // added afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.voice_channel_sud_game_host_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceChannelSudGameHostBottomViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This is the first id checked; if only the barrier is missing, the exception names
      // action_barrier_view and no other child is looked up.
      id = R.id.action_barrier_view;
      Barrier actionBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarrierView == null) {
        break missingId;
      }

      id = R.id.cancel_btn_iv;
      ImageView cancelBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnIv == null) {
        break missingId;
      }

      // This lookup and the next two use numeric ids directly, and getResourceName below resolves
      // them just as it does named ones, so the message format stays the same.
      id = 2131362564;
      ImageView clearUIIv = ViewBindings.findChildViewById(rootView, id);
      if (clearUIIv == null) {
        break missingId;
      }

      id = 2131362565;
      ImageView clearUITipIv = ViewBindings.findChildViewById(rootView, id);
      if (clearUITipIv == null) {
        break missingId;
      }

      id = 2131362587;
      JQTextView closeRoomBtnView = ViewBindings.findChildViewById(rootView, id);
      if (closeRoomBtnView == null) {
        break missingId;
      }

      id = R.id.gift_btn_iv;
      ImageView giftBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (giftBtnIv == null) {
        break missingId;
      }

      id = R.id.input_holder;
      TextView inputHolder = ViewBindings.findChildViewById(rootView, id);
      if (inputHolder == null) {
        break missingId;
      }

      id = R.id.invite_btn_iv;
      ImageView inviteBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtnIv == null) {
        break missingId;
      }

      id = R.id.join_close_gp;
      // A Group is matched by id like a normal view, so null here means the helper itself is
      // absent, not the views it references.
      Group joinCloseGp = ViewBindings.findChildViewById(rootView, id);
      if (joinCloseGp == null) {
        break missingId;
      }

      id = R.id.joinRoomBtnView;
      JQTextView joinRoomBtnView = ViewBindings.findChildViewById(rootView, id);
      if (joinRoomBtnView == null) {
        break missingId;
      }

      id = R.id.more_action_iv;
      ImageView moreActionIv = ViewBindings.findChildViewById(rootView, id);
      if (moreActionIv == null) {
        break missingId;
      }

      id = R.id.on_mic_gp;
      Group onMicGp = ViewBindings.findChildViewById(rootView, id);
      if (onMicGp == null) {
        break missingId;
      }

      id = R.id.onlookers_gp;
      Group onlookersGp = ViewBindings.findChildViewById(rootView, id);
      if (onlookersGp == null) {
        break missingId;
      }

      id = R.id.right_action_barrier_view;
      Barrier rightActionBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (rightActionBarrierView == null) {
        break missingId;
      }

      id = R.id.showUIIv;
      ImageView showUIIv = ViewBindings.findChildViewById(rootView, id);
      if (showUIIv == null) {
        break missingId;
      }

      id = R.id.subCloseRoomBtnView;
      TextView subCloseRoomBtnView = ViewBindings.findChildViewById(rootView, id);
      if (subCloseRoomBtnView == null) {
        break missingId;
      }

      id = R.id.subJoinRoomBtnView;
      TextView subJoinRoomBtnView = ViewBindings.findChildViewById(rootView, id);
      if (subJoinRoomBtnView == null) {
        break missingId;
      }

      id = R.id.sud_message_list_view;
      // The custom message list type is checked at this assignment, so a child with this id but
      // another class throws ClassCastException instead of the missing-view message.
      MCFamilyVoiceMessageListView sudMessageListView = ViewBindings.findChildViewById(rootView, id);
      if (sudMessageListView == null) {
        break missingId;
      }

      id = R.id.voice_btn_iv;
      ImageView voiceBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtnIv == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups succeeded, and the cast requires a
      // ConstraintLayout root.
      return new VoiceChannelSudGameHostBottomViewBinding((ConstraintLayout) rootView, actionBarrierView,
          cancelBtnIv, clearUIIv, clearUITipIv, closeRoomBtnView, giftBtnIv, inputHolder, inviteBtnIv,
          joinCloseGp, joinRoomBtnView, moreActionIv, onMicGp, onlookersGp, rightActionBarrierView,
          showUIIv, subCloseRoomBtnView, subJoinRoomBtnView, sudMessageListView, voiceBtnIv);
    }
    // For example, if showUIIv is the first child not found, id is R.id.showUIIv here, and
    // subCloseRoomBtnView and the later children were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
