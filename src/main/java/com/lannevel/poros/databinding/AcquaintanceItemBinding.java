/*
 * Binds the acquaintance_item layout, whose root ConstraintLayout is exposed as a field alongside
 * five required children. inflate builds the tree and passes the root to bind. bind casts the root
 * first, then resolves the five ids in order and throws NullPointerException naming the first
 * absent one.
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

public final class AcquaintanceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root returned by getRoot, since bind assigns the one cast
   * rootView to both; it needs no id lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout acqItem;

  @NonNull
  public final ImageView ivAcqAvatar;

  @NonNull
  public final ImageView ivAcqState;

  /**
   * A Lottie animation view; a layout that uses another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lavVoiceAvatar;

  @NonNull
  public final TextView tvAcqNickname;

  @NonNull
  public final TextView tvAcqState;

  private AcquaintanceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout acqItem, @NonNull ImageView ivAcqAvatar,
      @NonNull ImageView ivAcqState, @NonNull LottieAnimationView lavVoiceAvatar,
      @NonNull TextView tvAcqNickname, @NonNull TextView tvAcqState) {
    this.rootView = rootView;
    this.acqItem = acqItem;
    this.ivAcqAvatar = ivAcqAvatar;
    this.ivAcqState = ivAcqState;
    this.lavVoiceAvatar = lavVoiceAvatar;
    this.tvAcqNickname = tvAcqNickname;
    this.tvAcqState = tvAcqState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcquaintanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcquaintanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; a given parent only supplies
    // LayoutParams of its type.
    View root = inflater.inflate(R.layout.acquaintance_item, parent, false);
    // Throws NullPointerException if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcquaintanceItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Unlike the two other bindings, the root is cast before any lookup, so a root of the wrong
      // class fails with ClassCastException even when ids are also missing.
      ConstraintLayout acqItem = (ConstraintLayout) rootView;

      id = R.id.iv_acq_avatar;
      ImageView ivAcqAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAcqAvatar == null) {
        break missingId;
      }

      id = R.id.iv_acq_state;
      ImageView ivAcqState = ViewBindings.findChildViewById(rootView, id);
      if (ivAcqState == null) {
        break missingId;
      }

      id = R.id.lav_voice_avatar;
      LottieAnimationView lavVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lavVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.tv_acq_nickname;
      TextView tvAcqNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvAcqNickname == null) {
        break missingId;
      }

      id = R.id.tv_acq_state;
      TextView tvAcqState = ViewBindings.findChildViewById(rootView, id);
      if (tvAcqState == null) {
        break missingId;
      }

      return new AcquaintanceItemBinding((ConstraintLayout) rootView, acqItem, ivAcqAvatar,
          ivAcqState, lavVoiceAvatar, tvAcqNickname, tvAcqState);
    }
    // Reached only by a break; the message names the first id, in the order checked, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
