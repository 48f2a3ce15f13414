/*
 * Wraps the main task layout, whose only looked-up child is a RomanticView, in a binding with one
 * field. inflate builds the layout without attaching and passes the root to bind. bind either
 * returns the binding or throws a NullPointerException that names romantic_view when that ID is
 * absent.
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
import com.lannevel.porostwo.business.romantic.view.RomanticView;

public final class FragmentMainTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RomanticView romanticView;

  private FragmentMainTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RomanticView romanticView) {
    this.rootView = rootView;
    this.romanticView = romanticView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the layout root. Attaching is a separate
    // addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, a break here can only mean that romantic_view was not found.
    missingId: {
      id = R.id.romantic_view;
      RomanticView romanticView = ViewBindings.findChildViewById(rootView, id);
      if (romanticView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentMainTaskBinding((ConstraintLayout) rootView, romanticView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
