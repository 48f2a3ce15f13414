/*
 * Binds the item_activity_center_room_view layout: a ConstraintLayout root with four TextViews, an
 * ImageView and a RecyclerView, all required. inflate builds the view tree and hands it to bind.
 * bind resolves every child by id before constructing the holder, so an instance never exists with
 * a missing view. Callers then read the public final fields and use getRoot as the view to place
 * in a list or parent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemActivityCenterRoomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gameAnchorInfoTv;

  @NonNull
  public final ImageView gameIconIv;

  @NonNull
  public final TextView joinNumberTv;

  @NonNull
  public final RecyclerView joinedAvatarRv;

  @NonNull
  public final TextView roomNameTv;

  @NonNull
  public final TextView roomStatusTv;

  private ItemActivityCenterRoomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gameAnchorInfoTv, @NonNull ImageView gameIconIv,
      @NonNull TextView joinNumberTv, @NonNull RecyclerView joinedAvatarRv,
      @NonNull TextView roomNameTv, @NonNull TextView roomStatusTv) {
    this.rootView = rootView;
    this.gameAnchorInfoTv = gameAnchorInfoTv;
    this.gameIconIv = gameIconIv;
    this.joinNumberTv = joinNumberTv;
    this.joinedAvatarRv = joinedAvatarRv;
    this.roomNameTv = roomNameTv;
    this.roomStatusTv = roomStatusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityCenterRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityCenterRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with attaching done by hand on the next line, so a null parent is
    // only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.item_activity_center_room_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityCenterRoomViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Each lookup searches rootView's descendants through ViewBindings.findChildViewById. The id
    // variable is reassigned before every lookup so that, on a break, it holds the id that failed,
    // for example R.id.joinNumberTv if the first two views were found.
    missingId: {
      id = R.id.gameAnchorInfoTv;
      TextView gameAnchorInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (gameAnchorInfoTv == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      ImageView gameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.joinNumberTv;
      TextView joinNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (joinNumberTv == null) {
        break missingId;
      }

      id = R.id.joinedAvatarRv;
      RecyclerView joinedAvatarRv = ViewBindings.findChildViewById(rootView, id);
      if (joinedAvatarRv == null) {
        break missingId;
      }

      id = R.id.roomNameTv;
      TextView roomNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTv == null) {
        break missingId;
      }

      id = R.id.roomStatusTv;
      TextView roomStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (roomStatusTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type would throw
      // ClassCastException here.
      return new ItemActivityCenterRoomViewBinding((ConstraintLayout) rootView, gameAnchorInfoTv,
          gameIconIv, joinNumberTv, joinedAvatarRv, roomNameTv, roomStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
