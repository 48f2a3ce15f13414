/*
 * Binds a layout rooted in a ConstraintLayout to typed references for its CoordinatorLayout and
 * PAGView children. Both inflate overloads end in bind. bind resolves the two ids in turn and
 * either builds the binding or throws, naming the first id it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import org.libpag.PAGView;

public final class FragmentUserAlriNorBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CoordinatorLayout letterLayout;

  @NonNull public final PAGView letterView;

  /**
   * Private, so an instance exists only after bind has found both children non-null.
   */
  private FragmentUserAlriNorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout letterLayout, @NonNull PAGView letterView) {
    this.rootView = rootView;
    this.letterLayout = letterLayout;
    this.letterView = letterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAlriNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAlriNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from it. Attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_cp_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAlriNorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.letter_layout;
      CoordinatorLayout letterLayout = ViewBindings.findChildViewById(rootView, id);
      if (letterLayout == null) {
        break missingId;
      }

      id = R.id.letter_view;
      PAGView letterView = ViewBindings.findChildViewById(rootView, id);
      if (letterView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new FragmentUserAlriNorBinding((ConstraintLayout) rootView, letterLayout, letterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
