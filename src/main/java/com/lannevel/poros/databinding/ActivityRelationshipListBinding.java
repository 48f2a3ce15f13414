/*
 * Binds the activity_relationship_list layout, whose ConstraintLayout root holds a background
 * View, an empty-state TextView, a CustomHeader and a RecyclerView. inflate builds the tree, and
 * bind finds the four views by id, in that order, then calls the private constructor. The first id
 * not found makes bind throw a NullPointerException naming it, so a returned binding has no null
 * fields.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public final class ActivityRelationshipListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final RecyclerView rv;

  /**
   * Called only from bind, which has already checked every argument for null.
   */
  private ActivityRelationshipListBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView emptyTv, @NonNull CustomHeader header, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.bg = bg;
    this.emptyTv = emptyTv;
    this.header = header;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationshipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationshipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so bind always gets the layout's own root view back.
    View root = inflater.inflate(R.layout.activity_relationship_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationshipListBinding bind(@NonNull View rootView) {
    // Keeps the most recently tried id, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.header;
      // Found by id below the root like the plain views. Its type comes from the layout XML, and a
      // type mismatch fails at this assignment.
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root of any other type throws
      // ClassCastException here.
      return new ActivityRelationshipListBinding((ConstraintLayout) rootView, bg, emptyTv, header,
          rv);
    }
    // Example: if emptyTv is missing, the second lookup breaks with id set to R.id.emptyTv, so
    // header and rv are never searched and the message names emptyTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
