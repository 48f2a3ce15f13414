/*
 * Turns the item_edit_other_game layout, a ConstraintLayout holding two ImageViews, into a binding
 * with typed references. inflate creates the view tree and defers to bind, which resolves the two
 * children by id and throws if either is absent. The layout field and the root are the same
 * ConstraintLayout.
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

public final class ItemEditOtherGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 选择
   */
  @NonNull
  public final ImageView itemIvOtherGameCheck;

  /**
   * 游戏图标
   */
  @NonNull
  public final ImageView ivOtherGame;

  /**
   * This is the same object as rootView. bind reaches it through a cast rather than an id lookup,
   * so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout layout;

  private ItemEditOtherGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIvOtherGameCheck, @NonNull ImageView ivOtherGame,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.itemIvOtherGameCheck = itemIvOtherGameCheck;
    this.ivOtherGame = ivOtherGame;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditOtherGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditOtherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below. That way a null parent
    // with attachToParent false still works.
    View root = inflater.inflate(R.layout.item_edit_other_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditOtherGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so if both ImageViews are absent the exception names
      // item_iv_other_game_check, the first one checked.
      id = R.id.item_iv_other_game_check;
      ImageView itemIvOtherGameCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemIvOtherGameCheck == null) {
        break missingId;
      }

      id = R.id.iv_other_game;
      ImageView ivOtherGame = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherGame == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ItemEditOtherGameBinding((ConstraintLayout) rootView, itemIvOtherGameCheck,
          ivOtherGame, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
