/*
 * Gives typed access to the sixteen child views of the view_family_chat_channel_room layout. They
 * include text labels, images, two SVGA animation views, two RecyclerViews, a custom voice-message
 * list, a round progress view and a constraint Group. Instances come only from bind, reached
 * directly or through inflate, which looks up every id in declaration order and builds the binding
 * only when all are present. One missing id aborts the whole bind with an exception naming it, so
 * a partly filled binding never exists. All references are final and point into one tree rooted at
 * a ConstraintLayout.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.txfamilychannel.baseview.FamilyVoiceMessageListView;
import com.lannevel.porostwo.widgets.RoundProgressView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewFamilyChatChannelRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeRuleTv;

  @NonNull
  public final SVGAImageView boxAnim;

  @NonNull
  public final ImageView boxIv;

  /**
   * No adapter or layout manager is set here, so the list shows nothing until a caller installs
   * them.
   */
  @NonNull
  public final RecyclerView memberRv;

  /**
   * Typed as FamilyVoiceMessageListView, so the layout's message_rv element must be that class or
   * a subclass; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FamilyVoiceMessageListView messageRv;

  @NonNull
  public final RecyclerView otherMemberRv;

  @NonNull
  public final TextView otherNumTv;

  @NonNull
  public final RoundProgressView progress;

  @NonNull
  public final TextView progressTv;

  /**
   * A ConstraintLayout Group has no content of its own; setting its visibility applies to every
   * view it references in the layout.
   */
  @NonNull
  public final Group rewardTipGp;

  @NonNull
  public final ImageView rewardTipIv;

  @NonNull
  public final TextView rewardTipTv;

  @NonNull
  public final SVGAImageView speedAnim;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView stopTv;

  @NonNull
  public final ImageView tipIv;

  /**
   * The parameter order matches the single call in bind, so the two must change together.
   */
  private ViewFamilyChatChannelRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeRuleTv, @NonNull SVGAImageView boxAnim, @NonNull ImageView boxIv,
      @NonNull RecyclerView memberRv, @NonNull FamilyVoiceMessageListView messageRv,
      @NonNull RecyclerView otherMemberRv, @NonNull TextView otherNumTv,
      @NonNull RoundProgressView progress, @NonNull TextView progressTv, @NonNull Group rewardTipGp,
      @NonNull ImageView rewardTipIv, @NonNull TextView rewardTipTv,
      @NonNull SVGAImageView speedAnim, @NonNull TextView speedTv, @NonNull TextView stopTv,
      @NonNull ImageView tipIv) {
    this.rootView = rootView;
    this.activeRuleTv = activeRuleTv;
    this.boxAnim = boxAnim;
    this.boxIv = boxIv;
    this.memberRv = memberRv;
    this.messageRv = messageRv;
    this.otherMemberRv = otherMemberRv;
    this.otherNumTv = otherNumTv;
    this.progress = progress;
    this.progressTv = progressTv;
    this.rewardTipGp = rewardTipGp;
    this.rewardTipIv = rewardTipIv;
    this.rewardTipTv = rewardTipTv;
    this.speedAnim = speedAnim;
    this.speedTv = speedTv;
    this.stopTv = stopTv;
    this.tipIv = tipIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyChatChannelRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyChatChannelRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_family_chat_channel_room, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException and bind
    // is never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyChatChannelRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any of the sixteen checks skips the constructor call; id still holds the id
    // that failed, and the lines after the block use it.
    missingId: {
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

      id = R.id.member_rv;
      RecyclerView memberRv = ViewBindings.findChildViewById(rootView, id);
      if (memberRv == null) {
        break missingId;
      }

      id = R.id.message_rv;
      FamilyVoiceMessageListView messageRv = ViewBindings.findChildViewById(rootView, id);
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

      // This lookup succeeds only if the view with this id is a RoundProgressView, from the
      // porostwo widgets package.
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

      // Only the root needs an explicit cast, because the generic lookups already typed each
      // child.
      return new ViewFamilyChatChannelRoomBinding((ConstraintLayout) rootView, activeRuleTv,
          boxAnim, boxIv, memberRv, messageRv, otherMemberRv, otherNumTv, progress, progressTv,
          rewardTipGp, rewardTipIv, rewardTipTv, speedAnim, speedTv, stopTv, tipIv);
    }
    // If only tip_iv were absent, all earlier checks pass and the message ends with that view's
    // resource entry name, id/tip_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
