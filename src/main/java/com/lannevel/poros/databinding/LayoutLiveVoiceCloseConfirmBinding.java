/*
 * Wraps the live-voice close-confirm layout, a ConstraintLayout root holding a background view and
 * two TextViews, and exposes each as a final field. Either inflate overload inflates the layout
 * without attaching it, adds it to the parent when attachToParent is true, and hands the root to
 * bind. bind finds each child by id and builds the binding through the private constructor. If a
 * child is missing, it throws a NullPointerException that names the first absent id.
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

public final class LayoutLiveVoiceCloseConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView quit;

  private LayoutLiveVoiceCloseConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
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
  public static LayoutLiveVoiceCloseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are produced for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveVoiceCloseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the layout's own root comes back for bind; with
    // true the parent would be returned instead. Calling this with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_live_voice_close_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveVoiceCloseConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups go bg, close, quit; when close and quit are both absent, the message names close
      // because the search stops at the first failure.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      // findChildViewById casts to the declared type, so a view with this id that is not a
      // TextView throws ClassCastException instead of breaking out.
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.quit;
      TextView quit = ViewBindings.findChildViewById(rootView, id);
      if (quit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though all three
      // lookups passed.
      return new LayoutLiveVoiceCloseConfirmBinding((ConstraintLayout) rootView, bg, close, quit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
