/*
 * Binds the Unity game content layout. Its views are inflated straight into a parent the caller
 * supplies, rather than under a root of their own. inflate always attaches the layout to that
 * parent and then binds the parent itself, so getRoot returns the parent, held as a plain View
 * with no cast. bind resolves fourteen children by id in field order, wraps the game_mode child in
 * its own nested binding, and throws, naming the first id that is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.mcchannel.base.unity.UnityTextureView;

public final class VoiceChannelUnityGameBaseContentViewBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView avatarTagIv;

  @NonNull
  public final AppCompatTextView cupCountTv;

  @NonNull
  public final AppCompatImageView endContestImage;

  /**
   * A nested binding, not a view. It is built by passing the view found under R.id.game_mode to
   * DialogSubGameSwitchModelViewBinding.bind.
   */
  @NonNull
  public final DialogSubGameSwitchModelViewBinding gameMode;

  @NonNull
  public final ImageView ivSwitchTips;

  @NonNull
  public final View mask;

  @NonNull
  public final AppCompatTextView micUserCountTv;

  @NonNull
  public final FrameLayout micUserView;

  @NonNull
  public final AppCompatImageView startContestImage;

  /**
   * A ConstraintLayout Group, a helper whose visibility setting applies to the views it
   * references. It is found by id like any child.
   */
  @NonNull
  public final Group teamMemberGp;

  @NonNull
  public final ImageView unityBg;

  @NonNull
  public final UnityTextureView unityTextureView;

  @NonNull
  public final AppCompatTextView watchCountView;

  private VoiceChannelUnityGameBaseContentViewBinding(@NonNull View rootView,
      @NonNull ImageView avatarIv, @NonNull ImageView avatarTagIv,
      @NonNull AppCompatTextView cupCountTv, @NonNull AppCompatImageView endContestImage,
      @NonNull DialogSubGameSwitchModelViewBinding gameMode, @NonNull ImageView ivSwitchTips,
      @NonNull View mask, @NonNull AppCompatTextView micUserCountTv,
      @NonNull FrameLayout micUserView, @NonNull AppCompatImageView startContestImage,
      @NonNull Group teamMemberGp, @NonNull ImageView unityBg,
      @NonNull UnityTextureView unityTextureView, @NonNull AppCompatTextView watchCountView) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.avatarTagIv = avatarTagIv;
    this.cupCountTv = cupCountTv;
    this.endContestImage = endContestImage;
    this.gameMode = gameMode;
    this.ivSwitchTips = ivSwitchTips;
    this.mask = mask;
    this.micUserCountTv = micUserCountTv;
    this.micUserView = micUserView;
    this.startContestImage = startContestImage;
    this.teamMemberGp = teamMemberGp;
    this.unityBg = unityBg;
    this.unityTextureView = unityTextureView;
    this.watchCountView = watchCountView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceChannelUnityGameBaseContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at runtime. Without a parent there is nothing to inflate into
    // and nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of parent
    // and the returned view is not needed.
    inflater.inflate(R.layout.voice_channel_unity_game_base_content_view, parent);
    // Binding parent works because the inflated views now sit among its children.
    return bind(parent);
  }

  @NonNull
  public static VoiceChannelUnityGameBaseContentViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      // Lookups stop at the first null in field order. If cup_count_tv and mask are both missing,
      // only cup_count_tv is reported.
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_tag_iv;
      ImageView avatarTagIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarTagIv == null) {
        break missingId;
      }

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
      // Fetched as a plain View, because it is wrapped in its own binding on the next step rather
      // than stored directly.
      View gameMode = ViewBindings.findChildViewById(rootView, id);
      if (gameMode == null) {
        break missingId;
      }
      // The nested bind runs before iv_switch_tips and later ids are checked, so any exception it
      // throws surfaces ahead of a missing later view.
      DialogSubGameSwitchModelViewBinding binding_gameMode = DialogSubGameSwitchModelViewBinding.bind(gameMode);

      id = R.id.iv_switch_tips;
      ImageView ivSwitchTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchTips == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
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

      id = R.id.start_contest_image;
      AppCompatImageView startContestImage = ViewBindings.findChildViewById(rootView, id);
      if (startContestImage == null) {
        break missingId;
      }

      id = R.id.team_member_gp;
      Group teamMemberGp = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberGp == null) {
        break missingId;
      }

      id = R.id.unityBg;
      ImageView unityBg = ViewBindings.findChildViewById(rootView, id);
      if (unityBg == null) {
        break missingId;
      }

      id = R.id.unityTextureView;
      UnityTextureView unityTextureView = ViewBindings.findChildViewById(rootView, id);
      if (unityTextureView == null) {
        break missingId;
      }

      id = R.id.watch_count_view;
      AppCompatTextView watchCountView = ViewBindings.findChildViewById(rootView, id);
      if (watchCountView == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View works as the root here. The other bindings
      // in this package require a ConstraintLayout.
      return new VoiceChannelUnityGameBaseContentViewBinding(rootView, avatarIv, avatarTagIv,
          cupCountTv, endContestImage, binding_gameMode, ivSwitchTips, mask, micUserCountTv,
          micUserView, startContestImage, teamMemberGp, unityBg, unityTextureView, watchCountView);
    }
    // id is left at the lookup that failed, and the message carries that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
