/*
 * Binds item_live_voice_ktv_song_request_list: a ConstraintLayout root with a request TextView, a
 * ProgressBar, an ImageView and three text views. Both inflate overloads end in bind. bind looks
 * up six ids in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id not found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemLiveVoiceKtvSongRequestListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although its name starts with btn, this is a TextView. The view with id btn_song_request must
   * be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnSongRequest;

  /**
   * This is exposed as a ProgressBar so callers can set its progress, maximum or visibility
   * directly.
   */
  @NonNull
  public final ProgressBar downProgress;

  @NonNull
  public final ImageView ivSongPicture;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongSinger;

  @NonNull
  public final TextView tvTime;

  private ItemLiveVoiceKtvSongRequestListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSongRequest, @NonNull ProgressBar downProgress,
      @NonNull ImageView ivSongPicture, @NonNull TextView tvSongName, @NonNull TextView tvSongSinger,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSongRequest = btnSongRequest;
    this.downProgress = downProgress;
    this.ivSongPicture = ivSongPicture;
    this.tvSongName = tvSongName;
    this.tvSongSinger = tvSongSinger;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveVoiceKtvSongRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveVoiceKtvSongRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params but keeps the root detached, so
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.item_live_voice_ktv_song_request_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveVoiceKtvSongRequestListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The layout ids here are snake_case, unlike the fields, except downProgress. Renaming an id
      // in the layout means changing the matching R.id reference in bind.
      id = R.id.btn_song_request;
      TextView btnSongRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSongRequest == null) {
        break missingId;
      }

      id = R.id.downProgress;
      ProgressBar downProgress = ViewBindings.findChildViewById(rootView, id);
      if (downProgress == null) {
        break missingId;
      }

      id = R.id.iv_song_picture;
      ImageView ivSongPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivSongPicture == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_song_singer;
      TextView tvSongSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSongSinger == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemLiveVoiceKtvSongRequestListBinding((ConstraintLayout) rootView, btnSongRequest,
          downProgress, ivSongPicture, tvSongName, tvSongSinger, tvTime);
    }
    // id holds the first failing lookup. For example, a layout lacking only tv_time reports the
    // tv_time resource name after the other five were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
