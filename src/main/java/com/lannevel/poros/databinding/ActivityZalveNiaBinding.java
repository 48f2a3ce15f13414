/*
 * Binds the root FrameLayout and two children of the activity_normal_game_room layout: a
 * GameRuntimeView container and a ZalveNiaOverlayView. inflate builds the tree, and bind looks up
 * both children in order, either constructing the binding or throwing with the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.gameruntime.container.GameRuntimeView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.zalvenia.view.ZalveNiaOverlayView;

public final class ActivityZalveNiaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GameRuntimeView gameContainer;

  @NonNull
  public final ZalveNiaOverlayView overlayView;

  private ActivityZalveNiaBinding(@NonNull FrameLayout rootView,
      @NonNull GameRuntimeView gameContainer, @NonNull ZalveNiaOverlayView overlayView) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZalveNiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZalveNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is activity_normal_game_room, so bind's lookups and the FrameLayout cast
    // are checked against that layout. Passing attach false keeps root as the layout's own top
    // view.
    View root = inflater.inflate(R.layout.activity_normal_game_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZalveNiaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If game_container is absent, the break happens with id equal to R.id.game_container and
    // overlay_view is never looked up.
    missingId: {
      id = R.id.game_container;
      GameRuntimeView gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      ZalveNiaOverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown here.
      return new ActivityZalveNiaBinding((FrameLayout) rootView, gameContainer, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
