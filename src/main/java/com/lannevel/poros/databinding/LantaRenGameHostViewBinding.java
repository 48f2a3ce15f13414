/*
 * Binds a host layout whose ConstraintLayout root holds three FrameLayout slots: a top area, a
 * bottom area and a play area. Callers either inflate the layout, which always ends in bind, or
 * pass an already inflated root straight to bind. bind looks up each slot by id and either returns
 * a binding with every view set or throws, so a returned object never holds a null view.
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

public final class LantaRenGameHostViewBinding implements ViewBinding {
  /**
   * Refers to the same object as the public rootView field, because bind passes the one cast root
   * for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout gameBottomView;

  @NonNull
  public final FrameLayout gameTopView;

  @NonNull
  public final FrameLayout playViewFl;

  @NonNull
  public final ConstraintLayout rootView;

  private LantaRenGameHostViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout gameBottomView, @NonNull FrameLayout gameTopView,
      @NonNull FrameLayout playViewFl, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.gameBottomView = gameBottomView;
    this.gameTopView = gameTopView;
    this.playViewFl = playViewFl;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LantaRenGameHostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenGameHostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the view is added below
    // instead. A null parent with attachToParent true therefore throws at addView.
    View root = inflater.inflate(R.layout.lanta_ren_game_host_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LantaRenGameHostViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it at the first slot not found. For
    // example, if gameBottomView exists but gameTopView does not, the message names the
    // gameTopView resource.
    missingId: {
      id = 2131363312;
      FrameLayout gameBottomView = ViewBindings.findChildViewById(rootView, id);
      if (gameBottomView == null) {
        break missingId;
      }

      id = 2131363347;
      FrameLayout gameTopView = ViewBindings.findChildViewById(rootView, id);
      if (gameTopView == null) {
        break missingId;
      }

      id = 2131365745;
      FrameLayout playViewFl = ViewBindings.findChildViewById(rootView, id);
      if (playViewFl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, but only after all three
      // slots were found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new LantaRenGameHostViewBinding((ConstraintLayout) rootView, gameBottomView,
          gameTopView, playViewFl, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
