/*
 * Binds romantic_lock_item: a ConstraintLayout root holding one lock text view. inflate builds the
 * tree and passes it to bind. bind finds the text by id and returns the binding, or throws a
 * NullPointerException naming the missing id.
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

public final class RomanticLockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lockTv;

  private RomanticLockItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lockTv) {
    this.rootView = rootView;
    this.lockTv = lockTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RomanticLockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree with no parent layout params; the caller adds getRoot() where it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RomanticLockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; adding to the parent is the
    // separate step below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.romantic_lock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RomanticLockItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is kept outside the labelled block so the error path below can still name the view that
      // was not found.
      id = R.id.lock_tv;
      TextView lockTv = ViewBindings.findChildViewById(rootView, id);
      if (lockTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RomanticLockItemBinding((ConstraintLayout) rootView, lockTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
