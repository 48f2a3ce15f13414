/*
 * Inflates or wraps the item_permission_lack layout, a ConstraintLayout root with two required
 * TextViews, tvPermissionDesc and tvPermissionName. The inflate overloads create the root
 * unattached, add it to a parent only on request, and pass it to bind. bind resolves both ids and
 * returns a holder whose fields are never null, or throws, naming the first id it could not find.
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

public final class ItemPermissionLackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPermissionDesc;

  @NonNull
  public final TextView tvPermissionName;

  private ItemPermissionLackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPermissionDesc, @NonNull TextView tvPermissionName) {
    this.rootView = rootView;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvPermissionName = tvPermissionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionLackBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no parent-derived LayoutParams until a
    // container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionLackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_permission_lack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionLackBinding bind(@NonNull View rootView) {
    // Finds each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // Checked before tvPermissionName, so if both are missing the error reports
      // tvPermissionDesc.
      id = R.id.tvPermissionDesc;
      TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tvPermissionName;
      TextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionName == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; any other type throws ClassCastException after
      // both lookups succeeded.
      return new ItemPermissionLackBinding((ConstraintLayout) rootView, tvPermissionDesc,
          tvPermissionName);
    }
    // id holds the lookup that failed. A missing tvPermissionName gives a message ending in a name
    // of the form package:id/tvPermissionName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
