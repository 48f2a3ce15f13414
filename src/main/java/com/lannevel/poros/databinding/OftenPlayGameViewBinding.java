/*
 * Binds a section made of a title and a game list. Creation goes through inflate, which calls
 * bind, or through bind on an existing root. bind looks up the list, then the title, and throws
 * naming the first one absent.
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

public final class OftenPlayGameViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the same id that P2pGameMatchDialogBinding uses for its game list.
   */
  @NonNull
  public final RecyclerView gameListView;

  @NonNull
  public final TextView titleView;

  private OftenPlayGameViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gameListView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.gameListView = gameListView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OftenPlayGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OftenPlayGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; when attachToParent is true, addView attaches the root afterwards,
    // which requires a parent.
    View root = inflater.inflate(R.layout.often_play_game_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out of the labelled block, leaving id set to the missing view's id
   * for the message below; the constructor runs only when both lookups succeed.
   */
  @NonNull
  public static OftenPlayGameViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131363326;
      RecyclerView gameListView = ViewBindings.findChildViewById(rootView, id);
      if (gameListView == null) {
        break missingId;
      }

      id = 2131367286;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new OftenPlayGameViewBinding((ConstraintLayout) rootView, gameListView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
