/*
 * Binds the dialog_quick_start_game_grid layout, exposing its LinearLayout root and a single
 * MatchGameGridView as final fields. Either inflate overload inflates the layout and hands the
 * root to bind, which returns an instance only when that child view is found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.view.MatchGameGridView;

public final class DialogQuickStartGameGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MatchGameGridView matchGameGradView;

  private DialogQuickStartGameGridBinding(@NonNull LinearLayout rootView,
      @NonNull MatchGameGridView matchGameGradView) {
    this.rootView = rootView;
    this.matchGameGradView = matchGameGradView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickStartGameGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickStartGameGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies that container's layout params while keeping
    // the layout root as the bound view. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_quick_start_game_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickStartGameGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, a failed lookup can only report match_game_grad_view. A view
      // with that ID but of another class fails with ClassCastException instead.
      id = R.id.match_game_grad_view;
      MatchGameGridView matchGameGradView = ViewBindings.findChildViewById(rootView, id);
      if (matchGameGradView == null) {
        break missingId;
      }

      return new DialogQuickStartGameGridBinding((LinearLayout) rootView, matchGameGradView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
