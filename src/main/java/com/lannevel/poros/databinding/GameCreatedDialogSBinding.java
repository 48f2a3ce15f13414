/*
 * Binds the game_created_dialog_s layout, a ConstraintLayout root holding a RecyclerView and two
 * TextViews, into one object with typed fields. inflate builds the layout and passes its root to
 * bind. bind can also be called on a tree inflated elsewhere. It checks the three children in the
 * order game_list_view, sure_btn_view, title_view and fails on the first one that is absent.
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

public final class GameCreatedDialogSBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gameListView;

  @NonNull
  public final TextView sureBtnView;

  @NonNull
  public final TextView titleView;

  private GameCreatedDialogSBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * With no parent, the new root is neither attached nor given LayoutParams from a container. The
   * caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static GameCreatedDialogSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCreatedDialogSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_created_dialog_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCreatedDialogSBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.game_list_view;
      RecyclerView gameListView = ViewBindings.findChildViewById(rootView, id);
      if (gameListView == null) {
        break missingId;
      }

      id = R.id.sure_btn_view;
      TextView sureBtnView = ViewBindings.findChildViewById(rootView, id);
      if (sureBtnView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Every field passed here was checked non-null above. The root cast fails with
      // ClassCastException if the layout's root is some other type.
      return new GameCreatedDialogSBinding((ConstraintLayout) rootView, gameListView, sureBtnView,
          titleView);
    }
    // id still holds the ID of the child whose lookup returned null, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
