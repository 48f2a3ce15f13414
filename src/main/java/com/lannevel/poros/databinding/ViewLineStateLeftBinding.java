/*
 * Wraps view_line_state_left, a ConstraintLayout whose two required children, vBall and vLine, are
 * exposed as plain Views. Either inflate overload produces the root and hands it to bind. bind
 * finds v_ball, then v_line, and throws a NullPointerException naming the first id it cannot find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewLineStateLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vBall;

  @NonNull
  public final View vLine;

  private ViewLineStateLeftBinding(@NonNull ConstraintLayout rootView, @NonNull View vBall,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.vBall = vBall;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineStateLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineStateLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root LayoutParams from that parent
    // without adding it. The root is added below only when asked, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_line_state_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineStateLeftBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.v_ball;
      View vBall = ViewBindings.findChildViewById(rootView, id);
      if (vBall == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must receive the view that was inflated as
      // the layout root.
      return new ViewLineStateLeftBinding((ConstraintLayout) rootView, vBall, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
