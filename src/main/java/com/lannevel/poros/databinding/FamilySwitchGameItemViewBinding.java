/*
 * Binds the family_switch_game_item_view layout: a ConstraintLayout root holding a selection
 * background, game icon and text views, and two tip images. inflate builds the tree and delegates
 * to bind. bind resolves each child by id and throws naming the first missing one. The root
 * appears both as the private rootView_ returned by getRoot and as the public rootView field. Both
 * refer to the same ConstraintLayout.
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

public final class FamilySwitchGameItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is identical to the public rootView, since bind passes the same cast
   * root into both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View bgSelect;

  @NonNull
  public final TextView gameCurrentView;

  @NonNull
  public final ImageView gameIconView;

  @NonNull
  public final ImageView gameNewTipView;

  @NonNull
  public final ImageView gameSelectView;

  @NonNull
  public final TextView gameTextView;

  @NonNull
  public final ImageView gameTipView;

  /**
   * The root exposed as an ordinary public field. It is not looked up by id, so it is always the
   * same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View view;

  /**
   * The first and ninth parameters receive the same root. Several ImageView parameters in between
   * must keep the order used by bind, because the compiler cannot tell them apart.
   */
  private FamilySwitchGameItemViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull View bgSelect, @NonNull TextView gameCurrentView, @NonNull ImageView gameIconView,
      @NonNull ImageView gameNewTipView, @NonNull ImageView gameSelectView,
      @NonNull TextView gameTextView, @NonNull ImageView gameTipView,
      @NonNull ConstraintLayout rootView, @NonNull View view) {
    this.rootView_ = rootView_;
    this.bgSelect = bgSelect;
    this.gameCurrentView = gameCurrentView;
    this.gameIconView = gameIconView;
    this.gameNewTipView = gameNewTipView;
    this.gameSelectView = gameSelectView;
    this.gameTextView = gameTextView;
    this.gameTipView = gameTipView;
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FamilySwitchGameItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilySwitchGameItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root matching layout params without attaching it. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.family_switch_game_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilySwitchGameItemViewBinding bind(@NonNull View rootView) {
    // Records the current lookup's id, so the thrown message identifies the view that was not
    // found.
    int id;
    // Leaving the block by break skips the constructor call. For example, a missing gameNewTipView
    // leaves id at R.id.gameNewTipView and skips the remaining lookups.
    missingId: {
      id = R.id.bgSelect;
      View bgSelect = ViewBindings.findChildViewById(rootView, id);
      if (bgSelect == null) {
        break missingId;
      }

      id = R.id.gameCurrentView;
      TextView gameCurrentView = ViewBindings.findChildViewById(rootView, id);
      if (gameCurrentView == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      ImageView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameNewTipView;
      ImageView gameNewTipView = ViewBindings.findChildViewById(rootView, id);
      if (gameNewTipView == null) {
        break missingId;
      }

      id = R.id.gameSelectView;
      ImageView gameSelectView = ViewBindings.findChildViewById(rootView, id);
      if (gameSelectView == null) {
        break missingId;
      }

      id = R.id.gameTextView;
      TextView gameTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameTextView == null) {
        break missingId;
      }

      id = R.id.gameTipView;
      ImageView gameTipView = ViewBindings.findChildViewById(rootView, id);
      if (gameTipView == null) {
        break missingId;
      }

      // Casting the root here makes it the public rootView. A non-ConstraintLayout root throws
      // ClassCastException at this point, before view is looked up.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again for rootView_, so both root fields share one instance.
      return new FamilySwitchGameItemViewBinding((ConstraintLayout) rootView, bgSelect,
          gameCurrentView, gameIconView, gameNewTipView, gameSelectView, gameTextView, gameTipView,
          rootView2, view);
    }
    // Reports the missing child by its resource name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
