/*
 * Binds the more-games layout to its back icon, a MatchGameGridView and a title TextView, all
 * required. Inflate produces the tree and calls bind, which checks the three children in that
 * order and builds the instance only when all are present.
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
import com.lannevel.porostwo.business.main.view.MatchGameGridView;

public final class ActivityMoreGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Found by the same lookup as the platform views; a view with this ID of another class fails
   * with ClassCastException at assignment.
   */
  @NonNull
  public final MatchGameGridView matchGameGridView;

  @NonNull
  public final TextView tvTitle;

  private ActivityMoreGamesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
      @NonNull MatchGameGridView matchGameGridView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.matchGameGridView = matchGameGridView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root; parent, if given, only supplies layout
    // params until the root is added below.
    View root = inflater.inflate(R.layout.activity_more_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreGamesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // ivLeft and tvTitle use literal integer IDs, which behave like R fields both in the lookup
      // and in the error message.
      id = 2131364093;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.match_game_grid_view;
      MatchGameGridView matchGameGridView = ViewBindings.findChildViewById(rootView, id);
      if (matchGameGridView == null) {
        break missingId;
      }

      id = 2131368037;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind was given another
      // kind of view.
      return new ActivityMoreGamesBinding((ConstraintLayout) rootView, ivLeft, matchGameGridView,
          tvTitle);
    }
    // If ivLeft is found but the grid is not, id still holds match_game_grid_view, and that name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
