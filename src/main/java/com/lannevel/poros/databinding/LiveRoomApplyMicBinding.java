/*
 * Binds the two children of the live_room_apply_mic layout, an image and a title text, to fields
 * on one object. inflate creates the view tree and passes it to bind. bind finds both children by
 * id under the root, or throws an exception naming the one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LiveRoomApplyMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivApplyMic;

  @NonNull
  public final TextView tvApplyMicTitle;

  private LiveRoomApplyMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivApplyMic, @NonNull TextView tvApplyMicTitle) {
    this.rootView = rootView;
    this.ivApplyMic = ivApplyMic;
    this.tvApplyMicTitle = tvApplyMicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomApplyMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomApplyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the inflated root that
    // bind expects, not parent.
    View root = inflater.inflate(R.layout.live_room_apply_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomApplyMicBinding bind(@NonNull View rootView) {
    int id;
    // If iv_apply_mic is absent, the block is left before tv_apply_mic_title is looked up, so only
    // the first missing id is ever reported.
    missingId: {
      id = R.id.iv_apply_mic;
      ImageView ivApplyMic = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyMic == null) {
        break missingId;
      }

      id = R.id.tv_apply_mic_title;
      TextView tvApplyMicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyMicTitle == null) {
        break missingId;
      }

      return new LiveRoomApplyMicBinding((ConstraintLayout) rootView, ivApplyMic, tvApplyMicTitle);
    }
    // getResourceName turns the int id into a package:type/entry string, such as
    // com.lannevel.poros:id/iv_apply_mic, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
