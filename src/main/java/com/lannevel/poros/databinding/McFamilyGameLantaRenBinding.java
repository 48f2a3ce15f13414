/*
 * Gives typed access to the children of the mc_family_game_voice_room layout. It is built either
 * through inflate, which creates the tree and then calls bind, or through bind on an existing
 * tree. bind resolves every id in a fixed order and builds the object only when none is missing.
 * On the first missing id, it throws a NullPointerException naming that id. getRoot returns the
 * root ConstraintLayout that holds all the referenced views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.mcchannel.baseview.MCFamilyVoiceMessageListView;

/**
 * The fields are final and are set only by the private constructor, so each instance stays tied to
 * the tree passed to bind.
 */
public final class McFamilyGameLantaRenBinding implements ViewBinding {
  /**
   * Reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionLikeMember;

  /**
   * This Barrier and topRuleBarrier are position helpers that follow the views they reference.
   * bind still treats each as required, so removing either id from the layout breaks binding.
   */
  @NonNull
  public final Barrier bottomLine;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final TextView gameInfoTv;

  @NonNull
  public final RecyclerView gameMemberRv;

  @NonNull
  public final TextView gameNoResultTipTv;

  @NonNull
  public final ImageView gameResultIv;

  /**
   * Declared as LottieAnimationView from the Lottie library, so the game_result_lav id must belong
   * to that class, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView gameResultLav;

  @NonNull
  public final ImageView gameResultTipIv;

  @NonNull
  public final MCFamilyVoiceMessageListView messageRv;

  @NonNull
  public final RecyclerView otherMemberRv;

  @NonNull
  public final TextView otherNumTv;

  @NonNull
  public final TextView playRuleTv;

  @NonNull
  public final AppCompatTextView roomStatusTv;

  @NonNull
  public final TextView sendGameCardTv;

  @NonNull
  public final View space;

  @NonNull
  public final Barrier topRuleBarrier;

  @NonNull
  public final TextView uploadGameResultTv;

  /**
   * Only bind calls this constructor, after confirming that every view exists.
   */
  private McFamilyGameLantaRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionLikeMember, @NonNull Barrier bottomLine, @NonNull TextView countDownTv,
      @NonNull TextView gameInfoTv, @NonNull RecyclerView gameMemberRv,
      @NonNull TextView gameNoResultTipTv, @NonNull ImageView gameResultIv,
      @NonNull LottieAnimationView gameResultLav, @NonNull ImageView gameResultTipIv,
      @NonNull MCFamilyVoiceMessageListView messageRv, @NonNull RecyclerView otherMemberRv,
      @NonNull TextView otherNumTv, @NonNull TextView playRuleTv,
      @NonNull AppCompatTextView roomStatusTv, @NonNull TextView sendGameCardTv,
      @NonNull View space, @NonNull Barrier topRuleBarrier, @NonNull TextView uploadGameResultTv) {
    this.rootView = rootView;
    this.actionLikeMember = actionLikeMember;
    this.bottomLine = bottomLine;
    this.countDownTv = countDownTv;
    this.gameInfoTv = gameInfoTv;
    this.gameMemberRv = gameMemberRv;
    this.gameNoResultTipTv = gameNoResultTipTv;
    this.gameResultIv = gameResultIv;
    this.gameResultLav = gameResultLav;
    this.gameResultTipIv = gameResultTipIv;
    this.messageRv = messageRv;
    this.otherMemberRv = otherMemberRv;
    this.otherNumTv = otherNumTv;
    this.playRuleTv = playRuleTv;
    this.roomStatusTv = roomStatusTv;
    this.sendGameCardTv = sendGameCardTv;
    this.space = space;
    this.topRuleBarrier = topRuleBarrier;
    this.uploadGameResultTv = uploadGameResultTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McFamilyGameLantaRenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived LayoutParams, and the inflated tree stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McFamilyGameLantaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates mc_family_game_voice_room without letting the inflater attach it, so the call
    // returns the layout's own root and not the parent. A non-null parent still supplies the
    // LayoutParams.
    View root = inflater.inflate(R.layout.mc_family_game_voice_room, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation finishes, and it needs parent to be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McFamilyGameLantaRenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block has two exits. The return after the last lookup runs only when all views
    // are found. Any break jumps to the throw below, leaving in id the identifier whose lookup
    // returned null.
    missingId: {
      // The order here decides which id is reported when several are missing. If both
      // count_down_tv and space were absent, id would be R.id.count_down_tv, because the block is
      // left before space is looked up.
      id = R.id.action_like_member;
      // Each lookup searches below rootView and returns null on no match. The declared type of the
      // local variable is what checks the view's class.
      TextView actionLikeMember = ViewBindings.findChildViewById(rootView, id);
      if (actionLikeMember == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      Barrier bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.game_info_tv;
      TextView gameInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoTv == null) {
        break missingId;
      }

      id = R.id.game_member_rv;
      RecyclerView gameMemberRv = ViewBindings.findChildViewById(rootView, id);
      if (gameMemberRv == null) {
        break missingId;
      }

      id = R.id.game_no_result_tip_tv;
      TextView gameNoResultTipTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNoResultTipTv == null) {
        break missingId;
      }

      id = R.id.game_result_iv;
      ImageView gameResultIv = ViewBindings.findChildViewById(rootView, id);
      if (gameResultIv == null) {
        break missingId;
      }

      id = R.id.game_result_lav;
      LottieAnimationView gameResultLav = ViewBindings.findChildViewById(rootView, id);
      if (gameResultLav == null) {
        break missingId;
      }

      id = R.id.game_result_tip_iv;
      ImageView gameResultTipIv = ViewBindings.findChildViewById(rootView, id);
      if (gameResultTipIv == null) {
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

      id = R.id.play_rule_tv;
      TextView playRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (playRuleTv == null) {
        break missingId;
      }

      id = R.id.room_status_tv;
      AppCompatTextView roomStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (roomStatusTv == null) {
        break missingId;
      }

      id = R.id.send_game_card_tv;
      TextView sendGameCardTv = ViewBindings.findChildViewById(rootView, id);
      if (sendGameCardTv == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.top_rule_barrier;
      Barrier topRuleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topRuleBarrier == null) {
        break missingId;
      }

      id = R.id.upload_game_result_tv;
      TextView uploadGameResultTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadGameResultTv == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout. A different root class
      // throws a ClassCastException here, after every child lookup has succeeded.
      return new McFamilyGameLantaRenBinding((ConstraintLayout) rootView, actionLikeMember,
          bottomLine, countDownTv, gameInfoTv, gameMemberRv, gameNoResultTipTv, gameResultIv,
          gameResultLav, gameResultTipIv, messageRv, otherMemberRv, otherNumTv, playRuleTv,
          roomStatusTv, sendGameCardTv, space, topRuleBarrier, uploadGameResultTv);
    }
    // getResourceName turns the failed integer id into its "package:id/entry" name, so the message
    // shows, for example, ":id/space" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives either a complete binding or this exception, never an object with some
    // references unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
