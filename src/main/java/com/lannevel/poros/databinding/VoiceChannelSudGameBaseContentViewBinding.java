/*
 * Binds the game content layout, a ConstraintLayout that holds text counters, contest start and
 * end images, a switch-tips image, a mic user frame, the game view and a nested mode-switch
 * layout. Both inflate methods end in bind, which checks children in a fixed order and writes each
 * id before its lookup, so the first missing child is named in the thrown exception. The gameMode
 * child is found here and then passed to its own binding class, so its inner views are resolved
 * while this binding is being built.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.view.VoiceChannelSudGameView;

public final class VoiceChannelSudGameBaseContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView cupCountTv;

  @NonNull
  public final AppCompatImageView endContestImage;

  /**
   * This holds a binding object rather than a view, so the mode-switch views are reached through
   * its fields.
   */
  @NonNull
  public final DialogSubGameSwitchModelViewBinding gameMode;

  @NonNull
  public final ImageView ivSwitchTips;

  @NonNull
  public final AppCompatTextView micUserCountTv;

  @NonNull
  public final FrameLayout micUserView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView startContestImage;

  @NonNull
  public final VoiceChannelSudGameView sudGameView;

  @NonNull
  public final AppCompatTextView watchCountView;

  private VoiceChannelSudGameBaseContentViewBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView cupCountTv, @NonNull AppCompatImageView endContestImage,
      @NonNull DialogSubGameSwitchModelViewBinding gameMode, @NonNull ImageView ivSwitchTips,
      @NonNull AppCompatTextView micUserCountTv, @NonNull FrameLayout micUserView,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView startContestImage,
      @NonNull VoiceChannelSudGameView sudGameView, @NonNull AppCompatTextView watchCountView) {
    this.root = root;
    this.cupCountTv = cupCountTv;
    this.endContestImage = endContestImage;
    this.gameMode = gameMode;
    this.ivSwitchTips = ivSwitchTips;
    this.micUserCountTv = micUserCountTv;
    this.micUserView = micUserView;
    this.rootView = rootView;
    this.startContestImage = startContestImage;
    this.sudGameView = sudGameView;
    this.watchCountView = watchCountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VoiceChannelSudGameBaseContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceChannelSudGameBaseContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then attached by hand, so a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.voice_channel_sud_game_base_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceChannelSudGameBaseContentViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cup_count_tv;
      AppCompatTextView cupCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cupCountTv == null) {
        break missingId;
      }

      id = R.id.end_contest_image;
      AppCompatImageView endContestImage = ViewBindings.findChildViewById(rootView, id);
      if (endContestImage == null) {
        break missingId;
      }

      id = R.id.game_mode;
      // This child is looked up as a plain View because it is a nested layout; its typed children
      // come from the nested bind call that follows.
      View gameMode = ViewBindings.findChildViewById(rootView, id);
      if (gameMode == null) {
        break missingId;
      }
      // Anything the nested bind throws propagates from here, before ivSwitchTips and the later
      // children are checked.
      DialogSubGameSwitchModelViewBinding binding_gameMode = DialogSubGameSwitchModelViewBinding.bind(gameMode);

      id = R.id.iv_switch_tips;
      ImageView ivSwitchTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchTips == null) {
        break missingId;
      }

      id = R.id.mic_user_count_tv;
      AppCompatTextView micUserCountTv = ViewBindings.findChildViewById(rootView, id);
      if (micUserCountTv == null) {
        break missingId;
      }

      id = R.id.mic_user_view;
      FrameLayout micUserView = ViewBindings.findChildViewById(rootView, id);
      if (micUserView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here even if start_contest_image or later children are also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.start_contest_image;
      AppCompatImageView startContestImage = ViewBindings.findChildViewById(rootView, id);
      if (startContestImage == null) {
        break missingId;
      }

      id = R.id.sud_game_view;
      // The generic lookup takes its type from this assignment, so a child with this id but a
      // different class fails with ClassCastException rather than with the missing-view message.
      VoiceChannelSudGameView sudGameView = ViewBindings.findChildViewById(rootView, id);
      if (sudGameView == null) {
        break missingId;
      }

      id = R.id.watch_count_view;
      AppCompatTextView watchCountView = ViewBindings.findChildViewById(rootView, id);
      if (watchCountView == null) {
        break missingId;
      }

      // The root is cast a second time, and both the first argument and rootView_ are the same
      // object.
      return new VoiceChannelSudGameBaseContentViewBinding((ConstraintLayout) rootView, cupCountTv,
          endContestImage, binding_gameMode, ivSwitchTips, micUserCountTv, micUserView, rootView_,
          startContestImage, sudGameView, watchCountView);
    }
    // For example, with every child present except watch_count_view, id still holds
    // R.id.watch_count_view and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
