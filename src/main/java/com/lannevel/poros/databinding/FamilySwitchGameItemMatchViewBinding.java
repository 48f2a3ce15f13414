/*
 * Binds the family_switch_game_item_match_view layout, whose root is a FrameLayout holding a
 * ConstraintLayout and several game text and image views. The inflate overloads create the tree
 * and call bind. bind finds each child by id in order and throws on the first one absent. The root
 * is exposed twice: privately as rootView_ for getRoot, and publicly as rootView. Both refer to
 * the same FrameLayout instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FamilySwitchGameItemMatchViewBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object as the public rootView field, just reached through the
   * ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ConstraintLayout bgParentLayout;

  @NonNull
  public final TextView gameCurrentView;

  @NonNull
  public final ImageView gameIconView;

  @NonNull
  public final TextView gameInfoView;

  @NonNull
  public final ImageView gameSelectView;

  @NonNull
  public final TextView gameTextView;

  @NonNull
  public final TextView gameTimeView;

  /**
   * The same instance as rootView_. It is exposed as a public field so callers can use the root
   * directly like any other child.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View view;

  /**
   * rootView_ and rootView receive the same object from bind. The order of the remaining
   * parameters must match bind's call, since several share the TextView or ImageView type.
   */
  private FamilySwitchGameItemMatchViewBinding(@NonNull FrameLayout rootView_,
      @NonNull ConstraintLayout bgParentLayout, @NonNull TextView gameCurrentView,
      @NonNull ImageView gameIconView, @NonNull TextView gameInfoView,
      @NonNull ImageView gameSelectView, @NonNull TextView gameTextView,
      @NonNull TextView gameTimeView, @NonNull FrameLayout rootView, @NonNull View view) {
    this.rootView_ = rootView_;
    this.bgParentLayout = bgParentLayout;
    this.gameCurrentView = gameCurrentView;
    this.gameIconView = gameIconView;
    this.gameInfoView = gameInfoView;
    this.gameSelectView = gameSelectView;
    this.gameTextView = gameTextView;
    this.gameTimeView = gameTimeView;
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FamilySwitchGameItemMatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilySwitchGameItemMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get parent-compatible layout
    // params. A true attachToParent then requires parent to be non-null.
    View root = inflater.inflate(R.layout.family_switch_game_item_match_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilySwitchGameItemMatchViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it still holds the id of the missing child.
    int id;
    // Each null lookup jumps past the return to the error path. For example, if gameInfoView is
    // absent, the lookups for gameSelectView onward are skipped.
    missingId: {
      id = R.id.bgParentLayout;
      ConstraintLayout bgParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgParentLayout == null) {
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

      id = R.id.gameInfoView;
      TextView gameInfoView = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoView == null) {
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

      id = R.id.gameTimeView;
      TextView gameTimeView = ViewBindings.findChildViewById(rootView, id);
      if (gameTimeView == null) {
        break missingId;
      }

      // The root itself is used as the rootView field instead of being looked up by id. If the
      // root is not a FrameLayout, this cast throws ClassCastException before the view lookup
      // runs.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casts the same root a second time for rootView_, so both root fields end up pointing at
      // one FrameLayout.
      return new FamilySwitchGameItemMatchViewBinding((FrameLayout) rootView, bgParentLayout,
          gameCurrentView, gameIconView, gameInfoView, gameSelectView, gameTextView, gameTimeView,
          rootView2, view);
    }
    // Converts the stored id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
