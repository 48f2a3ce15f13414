/*
 * Holds the views of layout_family_close_confirm: a ConstraintLayout root, a View field named bg,
 * and TextViews named close and quit. inflate builds the tree and optionally attaches it, then
 * bind looks up each required id and either returns a new binding or throws for the first missing
 * one. The fields are public and final, and the only constructor is private, so bind is the single
 * way to obtain an instance.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LayoutFamilyCloseConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView quit;

  private LayoutFamilyCloseConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView close, @NonNull TextView quit) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.quit = quit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyCloseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyCloseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root. When the
    // flag is true, addView below appends that root as the parent's last child.
    View root = inflater.inflate(R.layout.layout_family_close_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyCloseConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.quit;
      TextView quit = ViewBindings.findChildViewById(rootView, id);
      if (quit == null) {
        break missingId;
      }

      return new LayoutFamilyCloseConfirmBinding((ConstraintLayout) rootView, bg, close, quit);
    }
    // This point is reached only through a break, where id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
