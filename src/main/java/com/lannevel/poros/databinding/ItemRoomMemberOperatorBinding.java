/*
 * Binds a room member operator row: a ConstraintLayout root with a head ImageView, a name TextView
 * and a Lottie animation view. inflate builds the row from item_room_member_operator and calls
 * bind. bind resolves the three children in order and returns a binding, or throws with the name
 * of the first id it could not find.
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

public final class ItemRoomMemberOperatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * This is a Lottie animation view, so callers control the animation through this reference
   * rather than through a plain ImageView.
   */
  @NonNull
  public final LottieAnimationView lavOperatorVoice;

  @NonNull
  public final TextView tvName;

  private ItemRoomMemberOperatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull LottieAnimationView lavOperatorVoice,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.lavOperatorVoice = lavOperatorVoice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMemberOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMemberOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so that the item root is returned, then attached only on
    // request. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_member_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMemberOperatorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run as iv_head, lav_operator_voice, tv_name, and the first null breaks out of the
      // block.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lav_operator_voice;
      // findChildViewById is generic, so the result is cast to the declared type here. A view with
      // this id that is not a LottieAnimationView causes a ClassCastException, not the
      // missing-view error.
      LottieAnimationView lavOperatorVoice = ViewBindings.findChildViewById(rootView, id);
      if (lavOperatorVoice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRoomMemberOperatorBinding((ConstraintLayout) rootView, ivHead, lavOperatorVoice,
          tvName);
    }
    // Reached only after a break, so id names the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
