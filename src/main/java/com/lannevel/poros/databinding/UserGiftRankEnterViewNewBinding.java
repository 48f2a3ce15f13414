/*
 * Binds the user_gift_rank_enter_view_new layout: eight views found by id under a ConstraintLayout
 * root, including a nested ConstraintLayout, a FrameLayout, a RecyclerView and image and text
 * views. inflate produces the root and defers to bind. bind looks up each id in a fixed order and
 * returns a binding only when all are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class UserGiftRankEnterViewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

  /**
   * A ConstraintLayout found by id below the root, so it is a different object from the one
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout flGuard;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView guardAngelAvatarIv;

  @NonNull
  public final TextView guardAngelNameTv;

  @NonNull
  public final RecyclerView guardGiftRv;

  @NonNull
  public final ImageView guardIv;

  @NonNull
  public final TextView myGiftNotice;

  private UserGiftRankEnterViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTv, @NonNull ConstraintLayout flGuard, @NonNull FrameLayout flTitle,
      @NonNull ImageView guardAngelAvatarIv, @NonNull TextView guardAngelNameTv,
      @NonNull RecyclerView guardGiftRv, @NonNull ImageView guardIv,
      @NonNull TextView myGiftNotice) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.flGuard = flGuard;
    this.flTitle = flTitle;
    this.guardAngelAvatarIv = guardAngelAvatarIv;
    this.guardAngelNameTv = guardAngelNameTv;
    this.guardGiftRv = guardGiftRv;
    this.guardIv = guardIv;
    this.myGiftNotice = myGiftNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGiftRankEnterViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGiftRankEnterViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attachment, if requested, happens by hand
    // below so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.user_gift_rank_enter_view_new, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGiftRankEnterViewNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break from any check jumps past the return to the code after this block, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.fl_guard;
      // If a view with id fl_guard exists but is not a ConstraintLayout, this assignment throws
      // ClassCastException rather than reporting it as missing.
      ConstraintLayout flGuard = ViewBindings.findChildViewById(rootView, id);
      if (flGuard == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.guard_angel_avatar_iv;
      ImageView guardAngelAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (guardAngelAvatarIv == null) {
        break missingId;
      }

      id = R.id.guard_angel_name_tv;
      TextView guardAngelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (guardAngelNameTv == null) {
        break missingId;
      }

      id = R.id.guard_gift_rv;
      RecyclerView guardGiftRv = ViewBindings.findChildViewById(rootView, id);
      if (guardGiftRv == null) {
        break missingId;
      }

      id = R.id.guard_iv;
      ImageView guardIv = ViewBindings.findChildViewById(rootView, id);
      if (guardIv == null) {
        break missingId;
      }

      id = R.id.my_gift_notice;
      TextView myGiftNotice = ViewBindings.findChildViewById(rootView, id);
      if (myGiftNotice == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must itself be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new UserGiftRankEnterViewNewBinding((ConstraintLayout) rootView, emptyTv, flGuard,
          flTitle, guardAngelAvatarIv, guardAngelNameTv, guardGiftRv, guardIv, myGiftNotice);
    }
    // Only reached via a break, so id names the missing view; for example, a layout lacking
    // guard_iv reports that name after the first six lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
