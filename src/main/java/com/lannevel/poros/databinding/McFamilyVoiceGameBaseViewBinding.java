/*
 * Binds the views of the mc_family_voice_game_base_view layout to typed fields, so callers can
 * reach each child without repeated lookups. Callers either use an inflate method, which hands the
 * inflated root to bind, or call bind directly on a root that is already inflated. bind looks up
 * every required child by id in a fixed order, and the first one not found stops the binding with
 * an exception that names that id. A finished binding cannot change, because every field is final
 * and is set once by the private constructor.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.mcchannel.baseview.MCFamilyVoiceMessageListView;

public final class McFamilyVoiceGameBaseViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as the public rootView field, because both come
   * from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView actionLikeMember;

  @NonNull
  public final TextView activeRuleTv;

  @NonNull
  public final ConstraintLayout bottomContentView;

  @NonNull
  public final Barrier bottomRuleBarrier;

  @NonNull
  public final ConstraintLayout floatContentView;

  @NonNull
  public final ConstraintLayout gameMicView;

  @NonNull
  public final ConstraintLayout gamePropLayout;

  @NonNull
  public final TextView leaderRewardRuleTv;

  @NonNull
  public final MCFamilyVoiceMessageListView messageRv;

  @NonNull
  public final ConstraintLayout otherActionContentView;

  @NonNull
  public final ConstraintLayout otherMemberLayout;

  @NonNull
  public final RecyclerView otherMemberRv;

  @NonNull
  public final TextView otherNumTv;

  @NonNull
  public final AppCompatTextView roomStatusTv;

  /**
   * This is the same view as rootView_, made public so callers can reach the layout root as a
   * field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every child view exists.
   */
  private McFamilyVoiceGameBaseViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView actionLikeMember, @NonNull TextView activeRuleTv,
      @NonNull ConstraintLayout bottomContentView, @NonNull Barrier bottomRuleBarrier,
      @NonNull ConstraintLayout floatContentView, @NonNull ConstraintLayout gameMicView,
      @NonNull ConstraintLayout gamePropLayout, @NonNull TextView leaderRewardRuleTv,
      @NonNull MCFamilyVoiceMessageListView messageRv,
      @NonNull ConstraintLayout otherActionContentView, @NonNull ConstraintLayout otherMemberLayout,
      @NonNull RecyclerView otherMemberRv, @NonNull TextView otherNumTv,
      @NonNull AppCompatTextView roomStatusTv, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.actionLikeMember = actionLikeMember;
    this.activeRuleTv = activeRuleTv;
    this.bottomContentView = bottomContentView;
    this.bottomRuleBarrier = bottomRuleBarrier;
    this.floatContentView = floatContentView;
    this.gameMicView = gameMicView;
    this.gamePropLayout = gamePropLayout;
    this.leaderRewardRuleTv = leaderRewardRuleTv;
    this.messageRv = messageRv;
    this.otherActionContentView = otherActionContentView;
    this.otherMemberLayout = otherMemberLayout;
    this.otherMemberRv = otherMemberRv;
    this.otherNumTv = otherNumTv;
    this.roomStatusTv = roomStatusTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so any
   * parent-dependent layout attributes on the root are not applied.
   */
  @NonNull
  public static McFamilyVoiceGameBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McFamilyVoiceGameBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching. This makes the inflater return the layout root
    // itself rather than the parent, and attaching is then done explicitly below. A non-null
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.mc_family_voice_game_base_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McFamilyVoiceGameBaseViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each successful lookup falls through to the return inside the block. Only a break reaches
    // the code after the block. For example, if action_like_member exists but active_rule_tv does
    // not, the block is left with id equal to R.id.active_rule_tv.
    missingId: {
      // The checks run in a fixed order, so when several views are absent only the first one is
      // reported.
      id = R.id.action_like_member;
      // findChildViewById searches the descendants of rootView. Its result is cast to the local's
      // declared type, so a view with this id but a different class throws ClassCastException
      // instead of breaking out.
      TextView actionLikeMember = ViewBindings.findChildViewById(rootView, id);
      if (actionLikeMember == null) {
        break missingId;
      }

      id = R.id.active_rule_tv;
      TextView activeRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (activeRuleTv == null) {
        break missingId;
      }

      id = R.id.bottom_content_view;
      ConstraintLayout bottomContentView = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentView == null) {
        break missingId;
      }

      id = R.id.bottom_rule_barrier;
      Barrier bottomRuleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomRuleBarrier == null) {
        break missingId;
      }

      id = R.id.float_content_view;
      ConstraintLayout floatContentView = ViewBindings.findChildViewById(rootView, id);
      if (floatContentView == null) {
        break missingId;
      }

      id = R.id.game_mic_view;
      ConstraintLayout gameMicView = ViewBindings.findChildViewById(rootView, id);
      if (gameMicView == null) {
        break missingId;
      }

      id = R.id.game_prop_layout;
      ConstraintLayout gamePropLayout = ViewBindings.findChildViewById(rootView, id);
      if (gamePropLayout == null) {
        break missingId;
      }

      id = R.id.leader_reward_rule_tv;
      TextView leaderRewardRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (leaderRewardRuleTv == null) {
        break missingId;
      }

      id = R.id.message_rv;
      // The view found under message_rv must be an MCFamilyVoiceMessageListView or one of its
      // subclasses.
      MCFamilyVoiceMessageListView messageRv = ViewBindings.findChildViewById(rootView, id);
      if (messageRv == null) {
        break missingId;
      }

      id = R.id.other_action_content_view;
      ConstraintLayout otherActionContentView = ViewBindings.findChildViewById(rootView, id);
      if (otherActionContentView == null) {
        break missingId;
      }

      id = R.id.other_member_layout;
      ConstraintLayout otherMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherMemberLayout == null) {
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

      id = R.id.room_status_tv;
      AppCompatTextView roomStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (roomStatusTv == null) {
        break missingId;
      }

      // bind requires the root to be a ConstraintLayout, and any other root throws
      // ClassCastException here. The cast in the call below gives the same object, so rootView and
      // rootView_ end up referring to one view.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new McFamilyVoiceGameBaseViewBinding((ConstraintLayout) rootView, actionLikeMember,
          activeRuleTv, bottomContentView, bottomRuleBarrier, floatContentView, gameMicView,
          gamePropLayout, leaderRewardRuleTv, messageRv, otherActionContentView, otherMemberLayout,
          otherMemberRv, otherNumTv, roomStatusTv, rootView1);
    }
    // getResourceName returns the full package:type/entry name, for example ending in
    // id/active_rule_tv. It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message carries the resolved
    // resource name, so the failing id appears in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
