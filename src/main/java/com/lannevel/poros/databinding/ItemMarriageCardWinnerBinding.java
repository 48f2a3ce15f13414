/*
 * Binds the item_marriage_card_winner layout, whose root is a FrameLayout, to typed references for
 * its fl_avatar and iv_winner_avatar children. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each child by ID and creates the binding only if both are found.
 * getRoot returns the same root view that bind received.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemMarriageCardWinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivWinnerAvatar;

  private ItemMarriageCardWinnerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull ImageView ivWinnerAvatar) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivWinnerAvatar = ivWinnerAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarriageCardWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarriageCardWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, though a non-null parent still
    // supplies layout params. The view is attached just below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_marriage_card_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarriageCardWinnerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that failed. If fl_avatar is found
    // but iv_winner_avatar is not, the message names iv_winner_avatar.
    missingId: {
      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_winner_avatar;
      ImageView ivWinnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWinnerAvatar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when both
      // children exist.
      return new ItemMarriageCardWinnerBinding((FrameLayout) rootView, flAvatar, ivWinnerAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
