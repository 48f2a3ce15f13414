/*
 * Holds typed references to the six views of the dialog_red_packet_rain layout, whose root is a
 * LinearLayout, so callers avoid repeated lookups. Both inflate overloads funnel into bind, which
 * resolves each view by id beneath the root and fails fast with the first id that cannot be found.
 * Instances cannot be changed after construction and are created only through bind.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.view.FallingSurfaceView;
import com.lannevel.porostwo.business.family.view.RedPacketsLayout;

public final class DialogRedPacketRainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FallingSurfaceView fsRain;

  @NonNull
  public final RedPacketsLayout rplRain;

  @NonNull
  public final ProgressBar timeProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that every instance comes from bind, where each argument has already passed its
   * null check.
   */
  private DialogRedPacketRainBinding(@NonNull LinearLayout rootView,
      @NonNull FallingSurfaceView fsRain, @NonNull RedPacketsLayout rplRain,
      @NonNull ProgressBar timeProgress, @NonNull TextView tvName, @NonNull ImageView ivAvatar,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.fsRain = fsRain;
    this.rplRain = rplRain;
    this.timeProgress = timeProgress;
    this.tvName = tvName;
    this.ivAvatar = ivAvatar;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketRainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller
    // attaches it elsewhere, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false, so the parent only supplies layout
    // params for the root, and bind runs on the layout's own root either way. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_red_packet_rain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketRainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so any break leaves the block with that id and the
    // thrown message names the first missing view. Lookups run in field order: fs_rain, rpl_rain,
    // time_progress, tv_name, iv_avatar, tv_time.
    missingId: {
      id = R.id.fs_rain;
      FallingSurfaceView fsRain = ViewBindings.findChildViewById(rootView, id);
      if (fsRain == null) {
        break missingId;
      }

      id = R.id.rpl_rain;
      RedPacketsLayout rplRain = ViewBindings.findChildViewById(rootView, id);
      if (rplRain == null) {
        break missingId;
      }

      id = R.id.time_progress;
      ProgressBar timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here even when all six views exist.
      return new DialogRedPacketRainBinding((LinearLayout) rootView, fsRain, rplRain, timeProgress,
          tvName, ivAvatar, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
