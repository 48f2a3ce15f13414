/*
 * Binds the item_live_voice_room_type layout. inflate creates the tree, and bind resolves the
 * current-game and room-name texts and the game-select and room-icon images by id. It packages
 * them with the ConstraintLayout root into final fields. A layout lacking any of the four ids
 * makes bind throw instead of returning a partial binding.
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

public final class ItemLiveLantaRenTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentGame;

  @NonNull
  public final ImageView gameSelectView;

  @NonNull
  public final ImageView roomIcon;

  @NonNull
  public final TextView roomName;

  private ItemLiveLantaRenTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentGame, @NonNull ImageView gameSelectView,
      @NonNull ImageView roomIcon, @NonNull TextView roomName) {
    this.rootView = rootView;
    this.currentGame = currentGame;
    this.gameSelectView = gameSelectView;
    this.roomIcon = roomIcon;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveLantaRenTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that neither provides a parent nor attaches the new root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveLantaRenTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind always receives the item's own root, not the
    // parent. The caller's flag is honoured by addView below.
    View root = inflater.inflate(R.layout.item_live_voice_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveLantaRenTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first miss jumps past the return. When several ids are
    // missing, only the earliest one, starting at currentGame, is reported.
    missingId: {
      id = R.id.currentGame;
      TextView currentGame = ViewBindings.findChildViewById(rootView, id);
      if (currentGame == null) {
        break missingId;
      }

      id = R.id.gameSelectView;
      // Assigned as ImageView, so a view of another class under this id fails with
      // ClassCastException rather than a null result.
      ImageView gameSelectView = ViewBindings.findChildViewById(rootView, id);
      if (gameSelectView == null) {
        break missingId;
      }

      id = R.id.roomIcon;
      ImageView roomIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomIcon == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      return new ItemLiveLantaRenTypeBinding((ConstraintLayout) rootView, currentGame,
          gameSelectView, roomIcon, roomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with getResourceName's package:type/entry form of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
