/*
 * Binds one selectable game entry made of a selection background, icon, selection mark, name text
 * and tip icon. inflate inflates the layout and calls bind, or callers pass an existing root to
 * bind. bind looks up five children in order and throws naming the first one missing. The root is
 * exposed twice: through getRoot and through the public rootView field.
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

public final class P2pGameMatchItemViewBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it holds the same object as the public rootView field, since bind
   * passes the root cast to ConstraintLayout for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Typed as plain View, so any view class at this id is accepted without a cast.
   */
  @NonNull
  public final View bgSelect;

  @NonNull
  public final ImageView gameIconView;

  @NonNull
  public final ImageView gameSelectView;

  @NonNull
  public final TextView gameTextView;

  @NonNull
  public final ImageView gameTipView;

  /**
   * Public alias of the root; it is not looked up, so it needs no null check and always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  private P2pGameMatchItemViewBinding(@NonNull ConstraintLayout rootView_, @NonNull View bgSelect,
      @NonNull ImageView gameIconView, @NonNull ImageView gameSelectView,
      @NonNull TextView gameTextView, @NonNull ImageView gameTipView,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.bgSelect = bgSelect;
    this.gameIconView = gameIconView;
    this.gameSelectView = gameSelectView;
    this.gameTextView = gameTextView;
    this.gameTipView = gameTipView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static P2pGameMatchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pGameMatchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false; when attachToParent is true, addView attaches the root
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.p2p_game_match_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pGameMatchItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. For example, if gameSelectView is missing, bgSelect and
      // gameIconView were already found, and id holds gameSelectView's id when the block is left.
      id = 2131362095;
      View bgSelect = ViewBindings.findChildViewById(rootView, id);
      if (bgSelect == null) {
        break missingId;
      }

      id = 2131363320;
      ImageView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = 2131363343;
      ImageView gameSelectView = ViewBindings.findChildViewById(rootView, id);
      if (gameSelectView == null) {
        break missingId;
      }

      id = 2131363344;
      TextView gameTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameTextView == null) {
        break missingId;
      }

      id = 2131363346;
      ImageView gameTipView = ViewBindings.findChildViewById(rootView, id);
      if (gameTipView == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The last argument repeats the same cast, which fills the public rootView field with the
      // object already passed as rootView_.
      return new P2pGameMatchItemViewBinding(rootView_, bgSelect, gameIconView,
          gameSelectView, gameTextView, gameTipView, (ConstraintLayout) rootView);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
