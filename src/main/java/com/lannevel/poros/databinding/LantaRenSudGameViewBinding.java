/*
 * Binds a small layout: a ConstraintLayout root holding a FrameLayout game container and a mask
 * view. inflate passes the tree to bind, which needs both children and otherwise throws with the
 * name of the id that was missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class LantaRenSudGameViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final View mask;

  private LantaRenSudGameViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout gameContainer, @NonNull View mask) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.mask = mask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenSudGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenSudGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the view is added to the parent below only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lanta_ren_sud_game_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LantaRenSudGameViewBinding bind(@NonNull View rootView) {
    int id;
    // game_container is checked before mask, so if both are absent the message names
    // game_container.
    missingId: {
      id = R.id.game_container;
      FrameLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = 2131365253;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LantaRenSudGameViewBinding((ConstraintLayout) rootView, gameContainer, mask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
