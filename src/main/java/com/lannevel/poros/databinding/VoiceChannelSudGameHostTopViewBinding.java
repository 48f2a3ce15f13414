/*
 * Binds the views of the room host top bar layout into final fields: a background, the room image,
 * the room name and status texts, the share, more and switch-room controls, and a Space, all under
 * a ConstraintLayout root. A caller can inflate the layout, optionally adding it to a parent, or
 * pass an already inflated root to bind. bind looks up each child by id and fails on the first one
 * that is absent. Every field is set once in the private constructor, and the binding keeps no
 * other state.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class VoiceChannelSudGameHostTopViewBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot. It must be a ConstraintLayout, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View infoBg;

  @NonNull
  public final AppCompatImageView moreIv;

  @NonNull
  public final ImageView roomIv;

  @NonNull
  public final AppCompatTextView roomNameTv;

  @NonNull
  public final AppCompatTextView roomStatusTv;

  @NonNull
  public final ImageView shareBtnIv;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView switchRoomBtnView;

  private VoiceChannelSudGameHostTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View infoBg, @NonNull AppCompatImageView moreIv, @NonNull ImageView roomIv,
      @NonNull AppCompatTextView roomNameTv, @NonNull AppCompatTextView roomStatusTv,
      @NonNull ImageView shareBtnIv, @NonNull Space space,
      @NonNull AppCompatTextView switchRoomBtnView) {
    this.rootView = rootView;
    this.infoBg = infoBg;
    this.moreIv = moreIv;
    this.roomIv = roomIv;
    this.roomNameTv = roomNameTv;
    this.roomStatusTv = roomStatusTv;
    this.shareBtnIv = shareBtnIv;
    this.space = space;
    this.switchRoomBtnView = switchRoomBtnView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceChannelSudGameHostTopViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add the
    // view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceChannelSudGameHostTopViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attachToRoot is false; the addView
    // below does the attaching when it is asked for. If attachToParent is true and parent is null,
    // that call throws NullPointerException.
    View root = inflater.inflate(R.layout.voice_channel_sud_game_host_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a child id is missing the exception is thrown
    // with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static VoiceChannelSudGameHostTopViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.info_bg;
      // Lookups run in field order and stop at the first null. If both info_bg and space are
      // missing, only info_bg is reported.
      View infoBg = ViewBindings.findChildViewById(rootView, id);
      if (infoBg == null) {
        break missingId;
      }

      id = R.id.more_iv;
      AppCompatImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.room_iv;
      ImageView roomIv = ViewBindings.findChildViewById(rootView, id);
      if (roomIv == null) {
        break missingId;
      }

      id = R.id.room_name_tv;
      AppCompatTextView roomNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTv == null) {
        break missingId;
      }

      id = R.id.room_status_tv;
      AppCompatTextView roomStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (roomStatusTv == null) {
        break missingId;
      }

      id = R.id.share_btn_iv;
      ImageView shareBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnIv == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.switch_room_btn_view;
      AppCompatTextView switchRoomBtnView = ViewBindings.findChildViewById(rootView, id);
      if (switchRoomBtnView == null) {
        break missingId;
      }

      // All eight children were found, so every field is non-null as annotated. The cast succeeds
      // only if the root view is a ConstraintLayout.
      return new VoiceChannelSudGameHostTopViewBinding((ConstraintLayout) rootView, infoBg, moreIv,
          roomIv, roomNameTv, roomStatusTv, shareBtnIv, space, switchRoomBtnView);
    }
    // id still holds the last id tried, so the message names the view that failed by its full
    // resource name. For example, when moreIv was not found, the message ends with the more_iv
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
