/*
 * Holds one inflated tencent_family_voice_game_base_view layout and exposes fourteen of its child
 * views, found by id, plus the root. The root is stored twice: privately as rootView_, which
 * getRoot returns, and publicly as rootView. Both always refer to the same ConstraintLayout. Both
 * inflate overloads go through bind, which looks up the children in a fixed order and builds the
 * object only when all of them are present. The first missing id ends the lookups and is reported
 * by resource name in a NullPointerException.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.txfamilychannel.baseview.FamilyVoiceMessageListView;

public final class TencentFamilyVoiceGameBaseViewBinding implements ViewBinding {
  /**
   * Backing field for getRoot. The trailing underscore keeps it distinct from the public rootView
   * field, which bind fills with the same instance.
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
  public final ConstraintLayout floatContentView;

  @NonNull
  public final ConstraintLayout gameMicView;

  @NonNull
  public final ConstraintLayout gamePropLayout;

  @NonNull
  public final TextView leaderRewardRuleTv;

  /**
   * Typed as FamilyVoiceMessageListView. The view under message_rv must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FamilyVoiceMessageListView messageRv;

  @NonNull
  public final ConstraintLayout otherActionContentView;

  @NonNull
  public final ConstraintLayout otherMemberLayout;

  /**
   * A plain RecyclerView; this class sets no adapter or layout manager on it, so callers must do
   * so before it shows anything.
   */
  @NonNull
  public final RecyclerView otherMemberRv;

  @NonNull
  public final TextView otherNumTv;

  @NonNull
  public final View positionHolder;

  @NonNull
  public final AppCompatTextView roomStatusTv;

  /**
   * Public alias of the root, the same instance as rootView_. binding.rootView and getRoot()
   * therefore return the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameters follow the field order. bind passes one object as both the first and the last
   * argument.
   */
  private TencentFamilyVoiceGameBaseViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView actionLikeMember, @NonNull TextView activeRuleTv,
      @NonNull ConstraintLayout bottomContentView, @NonNull ConstraintLayout floatContentView,
      @NonNull ConstraintLayout gameMicView, @NonNull ConstraintLayout gamePropLayout,
      @NonNull TextView leaderRewardRuleTv, @NonNull FamilyVoiceMessageListView messageRv,
      @NonNull ConstraintLayout otherActionContentView,
      @NonNull ConstraintLayout otherMemberLayout, @NonNull RecyclerView otherMemberRv,
      @NonNull TextView otherNumTv, @NonNull View positionHolder,
      @NonNull AppCompatTextView roomStatusTv, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.actionLikeMember = actionLikeMember;
    this.activeRuleTv = activeRuleTv;
    this.bottomContentView = bottomContentView;
    this.floatContentView = floatContentView;
    this.gameMicView = gameMicView;
    this.gamePropLayout = gamePropLayout;
    this.leaderRewardRuleTv = leaderRewardRuleTv;
    this.messageRv = messageRv;
    this.otherActionContentView = otherActionContentView;
    this.otherMemberLayout = otherMemberLayout;
    this.otherMemberRv = otherMemberRv;
    this.otherNumTv = otherNumTv;
    this.positionHolder = positionHolder;
    this.roomStatusTv = roomStatusTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TencentFamilyVoiceGameBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TencentFamilyVoiceGameBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment waits for the addView below. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tencent_family_voice_game_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static TencentFamilyVoiceGameBaseViewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Example of the order: if room_status_tv is missing, all thirteen earlier lookups succeed,
    // the block exits with id equal to R.id.room_status_tv, and the root cast below is never
    // reached.
    missingId: {
      id = R.id.action_like_member;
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
      // The container views are typed as ConstraintLayout. A view of another class under these ids
      // throws ClassCastException at the assignment instead of being treated as missing.
      ConstraintLayout bottomContentView = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentView == null) {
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
      FamilyVoiceMessageListView messageRv = ViewBindings.findChildViewById(rootView, id);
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

      // This id is camelCase, unlike the snake_case ids around it, and is used exactly as declared
      // in R.
      id = R.id.positionHolder;
      View positionHolder = ViewBindings.findChildViewById(rootView, id);
      if (positionHolder == null) {
        break missingId;
      }

      id = R.id.room_status_tv;
      // Typed as AppCompatTextView rather than TextView, so the view under room_status_tv must be
      // that class or a subclass.
      AppCompatTextView roomStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (roomStatusTv == null) {
        break missingId;
      }

      // The single cast result is passed as both the first and the last constructor argument,
      // which makes rootView_ and rootView the same object. A non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new TencentFamilyVoiceGameBaseViewBinding(rootLayout, actionLikeMember,
          activeRuleTv, bottomContentView, floatContentView, gameMicView, gamePropLayout,
          leaderRewardRuleTv, messageRv, otherActionContentView, otherMemberLayout, otherMemberRv,
          otherNumTv, positionHolder, roomStatusTv, rootLayout);
    }
    // Resolves the failed numeric id to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
