/*
 * Binds the dialog_invite_on_mic_by_session layout, a LinearLayout root holding three TextViews,
 * two ImageViews and a LottieAnimationView. inflate builds the tree and calls bind, which looks up
 * each child by id in order. bind returns a binding only when all six are found; otherwise it
 * throws with the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;

public final class DialogInviteOnMicBySessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  /**
   * The view with id lottie_like must be a LottieAnimationView or a subclass; otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieLike;

  private DialogInviteOnMicBySessionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvAccept, @NonNull ImageView ivClose,
      @NonNull ImageView ivAvatar, @NonNull TextView tvNickName,
      @NonNull LottieAnimationView lottieLike) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvAccept = tvAccept;
    this.ivClose = ivClose;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.lottieLike = lottieLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteOnMicBySessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteOnMicBySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Attaching is left to addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invite_on_mic_by_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteOnMicBySessionBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup. For example, if tv_desc, tv_accept and iv_close resolve but
    // iv_avatar does not, the break leaves id at R.id.iv_avatar and the exception names it.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.lottie_like;
      LottieAnimationView lottieLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieLike == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogInviteOnMicBySessionBinding((LinearLayout) rootView, tvDesc, tvAccept,
          ivClose, ivAvatar, tvNickName, lottieLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
