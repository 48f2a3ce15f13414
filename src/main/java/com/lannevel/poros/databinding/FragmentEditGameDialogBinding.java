/*
 * Binds the fragment_edit_game_dialog layout: a ConstraintLayout root plus a divider view, two
 * LinearLayouts, a RecyclerView and two TextViews. inflate builds the tree and passes it to bind.
 * bind takes the root itself as the layout field, then looks up the six children in order and
 * throws with the name of the first id it cannot find. The layout field and getRoot return the
 * same object.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentEditGameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCloseGame;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvGameName;

  private FragmentEditGameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull View line, @NonNull LinearLayout llCloseGame,
      @NonNull LinearLayout llDelete, @NonNull RecyclerView rvGame, @NonNull TextView save,
      @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.layout = layout;
    this.line = line;
    this.llCloseGame = llCloseGame;
    this.llDelete = llDelete;
    this.rvGame = rvGame;
    this.save = save;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_game_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditGameDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast into layout rather than searched for, because the child lookup helper
      // searches only beneath the root and would not find the root's own id; a root of another
      // type throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // From here on, each id assignment comes before its lookup, so a miss leaves id naming the
      // view that failed.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_close_game;
      LinearLayout llCloseGame = ViewBindings.findChildViewById(rootView, id);
      if (llCloseGame == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      // save is required like the other children, so its absence stops binding even when every
      // earlier view was found.
      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // rootView and layout are passed as separate arguments but are one view, so a change made
      // through either is visible through both.
      return new FragmentEditGameDialogBinding((ConstraintLayout) rootView, layout, line,
          llCloseGame, llDelete, rvGame, save, tvGameName);
    }
    // Example: if ll_delete is missing, line and ll_close_game have already been found, id holds
    // R.id.ll_delete, and the exception message ends in id/ll_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
