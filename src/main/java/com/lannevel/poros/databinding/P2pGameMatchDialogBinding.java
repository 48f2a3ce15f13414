/*
 * Binds a game selection dialog made of a title, a game list and a confirm button. Creation goes
 * inflate, then bind, or bind directly on an existing root. bind looks up the list, the confirm
 * button and the title in that order and throws naming the first one absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class P2pGameMatchDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gameListView;

  @NonNull
  public final TextView sureBtnView;

  @NonNull
  public final TextView titleView;

  private P2pGameMatchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gameListView, @NonNull TextView sureBtnView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.gameListView = gameListView;
    this.sureBtnView = sureBtnView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pGameMatchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pGameMatchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; addView below does any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.p2p_game_match_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pGameMatchDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same id is bound as gameListView in OftenPlayGameViewBinding, and the title's id below
      // matches that binding's titleView.
      id = 2131363326;
      RecyclerView gameListView = ViewBindings.findChildViewById(rootView, id);
      if (gameListView == null) {
        break missingId;
      }

      // This one lookup uses a named id from the imported R class; the other two use numeric
      // literals.
      id = R.id.sureBtnView;
      TextView sureBtnView = ViewBindings.findChildViewById(rootView, id);
      if (sureBtnView == null) {
        break missingId;
      }

      id = 2131367286;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new P2pGameMatchDialogBinding((ConstraintLayout) rootView, gameListView, sureBtnView,
          titleView);
    }
    // id holds the id of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
