/*
 * Holds direct, typed references to the children of the mc_family_chat_channel_room layout, so
 * callers can reach them without repeated id lookups. A caller either uses inflate, which builds
 * the view tree and passes its root to bind, or calls bind on a tree it has already inflated. bind
 * looks up each required child by id in a fixed order and calls the private constructor only when
 * every lookup succeeds. The first absent id ends the process with a NullPointerException.
 * Otherwise the resulting object never changes, and getRoot returns the ConstraintLayout that
 * contains every referenced view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.mcchannel.baseview.MCFamilyVoiceMessageListView;
import com.lannevel.porostwo.widgets.RoundProgressView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Every field is final and is assigned exactly once, so a binding always points at the same view
 * instances. Binding a freshly inflated tree needs a new call to bind and yields a new object.
 */
public final class McFamilyChatChannelRoomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers can read the root but cannot replace
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionLikeMember;

  @NonNull
  public final TextView activeRuleTv;

  @NonNull
  public final SVGAImageView boxAnim;

  @NonNull
  public final ImageView boxIv;

  @NonNull
  public final TextView leaderRewardRuleTv;

  @NonNull
  public final ImageView leaderRewardTipCloseIv;

  /**
   * A ConstraintLayout Group draws nothing itself. Visibility or elevation set on it is applied to
   * the views it references in the layout, so toggling this one field shows or hides several views
   * together.
   */
  @NonNull
  public final Group leaderRewardTipGp;

  @NonNull
  public final ImageView leaderRewardTipIv;

  @NonNull
  public final TextView leaderRewardTipTv;

  @NonNull
  public final RecyclerView memberRv;

  @NonNull
  public final MCFamilyVoiceMessageListView messageRv;

  @NonNull
  public final RecyclerView otherMemberRv;

  @NonNull
  public final TextView otherNumTv;

  @NonNull
  public final RoundProgressView progress;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final Group rewardTipGp;

  @NonNull
  public final ImageView rewardTipIv;

  @NonNull
  public final TextView rewardTipTv;

  @NonNull
  public final AppCompatTextView roomStatusTv;

  @NonNull
  public final SVGAImageView speedAnim;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView stopTv;

  @NonNull
  public final ImageView tipIv;

  @NonNull
  public final Barrier topRuleBarrier;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * bind's null checks.
   */
  private McFamilyChatChannelRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionLikeMember, @NonNull TextView activeRuleTv,
      @NonNull SVGAImageView boxAnim, @NonNull ImageView boxIv,
      @NonNull TextView leaderRewardRuleTv, @NonNull ImageView leaderRewardTipCloseIv,
      @NonNull Group leaderRewardTipGp, @NonNull ImageView leaderRewardTipIv,
      @NonNull TextView leaderRewardTipTv, @NonNull RecyclerView memberRv,
      @NonNull MCFamilyVoiceMessageListView messageRv, @NonNull RecyclerView otherMemberRv,
      @NonNull TextView otherNumTv, @NonNull RoundProgressView progress,
      @NonNull TextView progressTv, @NonNull Group rewardTipGp, @NonNull ImageView rewardTipIv,
      @NonNull TextView rewardTipTv, @NonNull AppCompatTextView roomStatusTv,
      @NonNull SVGAImageView speedAnim, @NonNull TextView speedTv, @NonNull TextView stopTv,
      @NonNull ImageView tipIv, @NonNull Barrier topRuleBarrier) {
    this.rootView = rootView;
    this.actionLikeMember = actionLikeMember;
    this.activeRuleTv = activeRuleTv;
    this.boxAnim = boxAnim;
    this.boxIv = boxIv;
    this.leaderRewardRuleTv = leaderRewardRuleTv;
    this.leaderRewardTipCloseIv = leaderRewardTipCloseIv;
    this.leaderRewardTipGp = leaderRewardTipGp;
    this.leaderRewardTipIv = leaderRewardTipIv;
    this.leaderRewardTipTv = leaderRewardTipTv;
    this.memberRv = memberRv;
    this.messageRv = messageRv;
    this.otherMemberRv = otherMemberRv;
    this.otherNumTv = otherNumTv;
    this.progress = progress;
    this.progressTv = progressTv;
    this.rewardTipGp = rewardTipGp;
    this.rewardTipIv = rewardTipIv;
    this.rewardTipTv = rewardTipTv;
    this.roomStatusTv = roomStatusTv;
    this.speedAnim = speedAnim;
    this.speedTv = speedTv;
    this.stopTv = stopTv;
    this.tipIv = tipIv;
    this.topRuleBarrier = topRuleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McFamilyChatChannelRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams.
    // The returned root therefore has no parent-derived layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McFamilyChatChannelRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. When it attaches a view itself, it returns the parent
    // instead of the inflated root. The parent, when given, is still used to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.mc_family_chat_channel_room, parent, false);
    if (attachToParent) {
      // Attaching depends on parent being non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McFamilyChatChannelRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below either finds its view or breaks out of this labeled block. The return at
    // the end is reached only when all lookups succeed. A break skips the return and falls through
    // to the throw, with id still holding the identifier that failed.
    missingId: {
      // Lookups run in the same order as the fields, so the first absent view is the one reported.
      // For example, if box_iv is missing, the three views before it are found, id is left at
      // R.id.box_iv, and the remaining lookups are never tried.
      id = R.id.action_like_member;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. The assignment to the declared variable type performs the cast, so a view of the wrong
      // class fails here with a ClassCastException rather than with the missing-id exception.
      TextView actionLikeMember = ViewBindings.findChildViewById(rootView, id);
      if (actionLikeMember == null) {
        break missingId;
      }

      id = R.id.active_rule_tv;
      TextView activeRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (activeRuleTv == null) {
        break missingId;
      }

      id = R.id.box_anim;
      SVGAImageView boxAnim = ViewBindings.findChildViewById(rootView, id);
      if (boxAnim == null) {
        break missingId;
      }

      id = R.id.box_iv;
      ImageView boxIv = ViewBindings.findChildViewById(rootView, id);
      if (boxIv == null) {
        break missingId;
      }

      id = R.id.leader_reward_rule_tv;
      TextView leaderRewardRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (leaderRewardRuleTv == null) {
        break missingId;
      }

      id = R.id.leader_reward_tip_close_iv;
      ImageView leaderRewardTipCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (leaderRewardTipCloseIv == null) {
        break missingId;
      }

      id = R.id.leader_reward_tip_gp;
      Group leaderRewardTipGp = ViewBindings.findChildViewById(rootView, id);
      if (leaderRewardTipGp == null) {
        break missingId;
      }

      id = R.id.leader_reward_tip_iv;
      ImageView leaderRewardTipIv = ViewBindings.findChildViewById(rootView, id);
      if (leaderRewardTipIv == null) {
        break missingId;
      }

      id = R.id.leader_reward_tip_tv;
      TextView leaderRewardTipTv = ViewBindings.findChildViewById(rootView, id);
      if (leaderRewardTipTv == null) {
        break missingId;
      }

      id = R.id.member_rv;
      RecyclerView memberRv = ViewBindings.findChildViewById(rootView, id);
      if (memberRv == null) {
        break missingId;
      }

      id = R.id.message_rv;
      MCFamilyVoiceMessageListView messageRv = ViewBindings.findChildViewById(rootView, id);
      if (messageRv == null) {
        break missingId;
      }

      id = R.id.other_member_rv;
      RecyclerView otherMemberRv = ViewBindings.findChildViewById(rootView, id);
      if (otherMemberRv == null) {
        break missingId;
      }

      id = R.id.other_num_tv;
      TextView otherNumTv = ViewBindings.findChildViewById(rootView, id);
      if (otherNumTv == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.reward_tip_gp;
      Group rewardTipGp = ViewBindings.findChildViewById(rootView, id);
      if (rewardTipGp == null) {
        break missingId;
      }

      id = R.id.reward_tip_iv;
      ImageView rewardTipIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTipIv == null) {
        break missingId;
      }

      id = R.id.reward_tip_tv;
      TextView rewardTipTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTipTv == null) {
        break missingId;
      }

      id = R.id.room_status_tv;
      AppCompatTextView roomStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (roomStatusTv == null) {
        break missingId;
      }

      id = R.id.speed_anim;
      SVGAImageView speedAnim = ViewBindings.findChildViewById(rootView, id);
      if (speedAnim == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.stop_tv;
      TextView stopTv = ViewBindings.findChildViewById(rootView, id);
      if (stopTv == null) {
        break missingId;
      }

      id = R.id.tip_iv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      id = R.id.top_rule_barrier;
      Barrier topRuleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topRuleBarrier == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root class
      // makes this line throw a ClassCastException, even though every child was found.
      return new McFamilyChatChannelRoomBinding((ConstraintLayout) rootView, actionLikeMember,
          activeRuleTv, boxAnim, boxIv, leaderRewardRuleTv, leaderRewardTipCloseIv,
          leaderRewardTipGp, leaderRewardTipIv, leaderRewardTipTv, memberRv, messageRv,
          otherMemberRv, otherNumTv, progress, progressTv, rewardTipGp, rewardTipIv, rewardTipTv,
          roomStatusTv, speedAnim, speedTv, stopTv, tipIv, topRuleBarrier);
    }
    // getResourceName yields the "package:id/entry" form. A missing box_iv, for example, produces
    // a message ending in ":id/box_iv".
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned. The caller either gets every view or this
    // exception naming the first one that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
