/*
 * Binds seven child views of the item_update_user_info_want_game layout, whose root is a
 * ConstraintLayout. Both inflate methods funnel into bind, which resolves the IDs one at a time in
 * a fixed order. bind either returns a binding with all seven views set or throws a
 * NullPointerException naming the first ID it could not find. The binding keeps no state beyond
 * these final references and the root returned by getRoot.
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

public final class ItemUpdateUserInfoWantGameBinding implements ViewBinding {
  /**
   * Private root, filled in bind by casting the view passed in; getRoot returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final TextView tvGameDetail0;

  @NonNull
  public final TextView tvGameDetail1;

  @NonNull
  public final TextView tvGameDetail2;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameNameExtra;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ItemUpdateUserInfoWantGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull ImageView ivGame, @NonNull TextView tvGameDetail0,
      @NonNull TextView tvGameDetail1, @NonNull TextView tvGameDetail2,
      @NonNull TextView tvGameName, @NonNull TextView tvGameNameExtra) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivGame = ivGame;
    this.tvGameDetail0 = tvGameDetail0;
    this.tvGameDetail1 = tvGameDetail1;
    this.tvGameDetail2 = tvGameDetail2;
    this.tvGameName = tvGameName;
    this.tvGameNameExtra = tvGameNameExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateUserInfoWantGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root's layout
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateUserInfoWantGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root rather than
    // parent. Attaching is done below by addView.
    View root = inflater.inflate(R.layout.item_update_user_info_want_game, parent, false);
    // A true flag with a null parent fails on addView, so callers passing null must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateUserInfoWantGameBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still set to the missing view.
    int id;
    // The order of lookups decides which ID is named when several are missing: ivChecked is
    // checked first and tvGameNameExtra last.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivGame;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.tvGameDetail0;
      TextView tvGameDetail0 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetail0 == null) {
        break missingId;
      }

      id = R.id.tvGameDetail1;
      TextView tvGameDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetail1 == null) {
        break missingId;
      }

      id = R.id.tvGameDetail2;
      TextView tvGameDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetail2 == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameNameExtra;
      TextView tvGameNameExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvGameNameExtra == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a tree whose root is not a
      // ConstraintLayout.
      return new ItemUpdateUserInfoWantGameBinding((ConstraintLayout) rootView, ivChecked, ivGame,
          tvGameDetail0, tvGameDetail1, tvGameDetail2, tvGameName, tvGameNameExtra);
    }
    // The message ends with the full resource name, for example "...:id/tvGameDetail1" when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
