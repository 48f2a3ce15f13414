/*
 * Wraps the layout_cp_voice_close_confirm view tree, a ConstraintLayout holding a View field named
 * bg and two TextViews named close and quit, so callers reach them without repeated id lookups.
 * Instances come from inflate, which builds the tree and optionally adds it to a parent, or from
 * bind on a tree built elsewhere. bind requires all three ids and fails on the first one that is
 * absent.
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

public final class LayoutCpVoiceCloseConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView quit;

  private LayoutCpVoiceCloseConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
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
  public static LayoutCpVoiceCloseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpVoiceCloseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cp_voice_close_confirm, parent, false);
    // The root is added here rather than by the inflater, so bind is handed the layout's root and
    // not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpVoiceCloseConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg;
      // bg is typed as View, so a view of any class with this id passes. For close and quit, a
      // view that is not a TextView passes the null check but fails with ClassCastException at the
      // assignment.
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

      return new LayoutCpVoiceCloseConfirmBinding((ConstraintLayout) rootView, bg, close, quit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
