/*
 * Binds the seven views of the dialog_adventure_be_invited layout, two image views and five text
 * views, to typed fields. Either inflate overload creates the view tree and passes its root to
 * bind. bind looks up each view by id in declaration order. It builds the binding through the
 * private constructor only when none is missing, so every field is set once and never null.
 * Callers reach the tree through getRoot and these fields.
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

public final class DialogAdventureBeInvitedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvCoinValue;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvReceivedThing;

  @NonNull
  public final TextView tvWhoPoke;

  private DialogAdventureBeInvitedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGiftIcon, @NonNull ImageView ivUserAvatar,
      @NonNull TextView tvCoinValue, @NonNull TextView tvConfirm, @NonNull TextView tvGiftName,
      @NonNull TextView tvReceivedThing, @NonNull TextView tvWhoPoke) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.ivUserAvatar = ivUserAvatar;
    this.tvCoinValue = tvCoinValue;
    this.tvConfirm = tvConfirm;
    this.tvGiftName = tvGiftName;
    this.tvReceivedThing = tvReceivedThing;
    this.tvWhoPoke = tvWhoPoke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdventureBeInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching; the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdventureBeInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A given parent thus only supplies layout params, and
    // the returned root stays the layout's own root, which bind needs. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_adventure_be_invited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdventureBeInvitedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step first stores the id it is about to look up. When a lookup returns null, the
      // break leaves id pointing at exactly that view.
      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      // The local's declared type decides the expected view class. A view under this id that is
      // not a TextView fails the assignment with ClassCastException rather than returning null.
      TextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvReceivedThing;
      TextView tvReceivedThing = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedThing == null) {
        break missingId;
      }

      id = R.id.tvWhoPoke;
      TextView tvWhoPoke = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoPoke == null) {
        break missingId;
      }

      // All seven lookups succeeded here. The root itself must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new DialogAdventureBeInvitedBinding((ConstraintLayout) rootView, ivGiftIcon,
          ivUserAvatar, tvCoinValue, tvConfirm, tvGiftName, tvReceivedThing, tvWhoPoke);
    }
    // Example: if tvGiftName is absent, the first four lookups pass and id still holds
    // R.id.tvGiftName. The message therefore names that id, and tvReceivedThing and tvWhoPoke are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
