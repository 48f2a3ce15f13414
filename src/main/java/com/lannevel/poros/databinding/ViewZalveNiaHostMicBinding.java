/*
 * Binds the views of layout view_normal_game_room_host_mic, rooted in a ConstraintLayout, to six
 * typed fields, including a PAGImageView and a LottieAnimationView. Callers either go through
 * inflate, which hands the inflated root to bind, or call bind directly on a view already inflated
 * from that layout. bind either returns a binding with every field non-null or throws, so code
 * using the fields needs no null checks.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;

import org.libpag.PAGImageView;

public final class ViewZalveNiaHostMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRankBadge;

  /**
   * Typed as the libpag view, so the layout must declare pag_avatar_frame with that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PAGImageView pagAvatarFrame;

  @NonNull
  public final LottieAnimationView rippleView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private ViewZalveNiaHostMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivRankBadge,
      @NonNull PAGImageView pagAvatarFrame, @NonNull LottieAnimationView rippleView,
      @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRankBadge = ivRankBadge;
    this.pagAvatarFrame = pagAvatarFrame;
    this.rippleView = rippleView;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZalveNiaHostMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZalveNiaHostMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Passing false keeps the return value the
    // inflated root, which bind needs.
    View root = inflater.inflate(R.layout.view_normal_game_room_host_mic, parent, false);
    // With attachToParent true the parent must be non-null, and the root is added after its
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZalveNiaHostMicBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the code after this block with id still set to that lookup's id,
    // so the first missing view in this order is reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rank_badge;
      ImageView ivRankBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivRankBadge == null) {
        break missingId;
      }

      id = R.id.pag_avatar_frame;
      PAGImageView pagAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (pagAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ripple_view;
      LottieAnimationView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // All six views were found. The cast assumes the layout root is a ConstraintLayout.
      return new ViewZalveNiaHostMicBinding((ConstraintLayout) rootView, ivAvatar,
          ivRankBadge, pagAvatarFrame, rippleView, tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a resource exception, with
    // the full resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
