/*
 * Gives typed access to the two ImageViews, dice_iv and real_iv, inside the ConstraintLayout root
 * of layout_family_chat_channel_game_dialog. inflate creates the tree from the layout and hands
 * its root to bind, and bind can also be called directly on a tree that already exists. bind
 * checks the two ids in order and builds the binding only if both resolve, so a returned binding
 * never holds a null view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LayoutFamilyChatChannelGameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView diceIv;

  @NonNull
  public final ImageView realIv;

  private LayoutFamilyChatChannelGameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView diceIv, @NonNull ImageView realIv) {
    this.rootView = rootView;
    this.diceIv = diceIv;
    this.realIv = realIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyChatChannelGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyChatChannelGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_family_chat_channel_game_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyChatChannelGameDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dice_iv;
      ImageView diceIv = ViewBindings.findChildViewById(rootView, id);
      if (diceIv == null) {
        break missingId;
      }

      id = R.id.real_iv;
      ImageView realIv = ViewBindings.findChildViewById(rootView, id);
      if (realIv == null) {
        break missingId;
      }

      return new LayoutFamilyChatChannelGameDialogBinding((ConstraintLayout) rootView, diceIv,
          realIv);
    }
    // Reached by break with id set to whichever lookup failed first, checking dice_iv before
    // real_iv. The resource name is resolved through rootView's resources and placed in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
