/*
 * Binds romantic_dialog_layout: a ConstraintLayout root with a single RomanticView child found
 * under romantic_view. inflate builds the tree and passes it to bind. bind either returns the
 * binding or throws, naming the id it could not find.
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

public final class RomanticDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RomanticView romanticView;

  private RomanticDialogLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static RomanticDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree without parent layout params; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RomanticDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.romantic_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RomanticDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.romantic_view;
      // findChildViewById's generic result is assigned straight to RomanticView, so a view of
      // another type under this id fails with ClassCastException here.
      RomanticView romanticView = ViewBindings.findChildViewById(rootView, id);
      if (romanticView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new RomanticDialogLayoutBinding((ConstraintLayout) rootView, romanticView);
    }
    // This runs only when the lookup above broke out, and turns the stored id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
