/*
 * Binds item_relationship_view, a ConstraintLayout root holding a click target, a description text
 * and a RecyclerView. inflate builds the tree and bind resolves the three children by id, so
 * callers get them as fields without further lookups. clickView is typed as a plain View, so a
 * widget of any class with that id satisfies it.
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

public final class ItemRelationshipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final RecyclerView rv;

  private ItemRelationshipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickView, @NonNull TextView descTv, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.descTv = descTv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationshipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies layout params while leaving the root detached. The addView
    // below attaches it only when asked and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_relationship_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The checks run clickView, desc_tv, rv. If desc_tv and rv are both missing, desc_tv is
    // reported because the block exits at its check.
    missingId: {
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups succeeded.
      return new ItemRelationshipViewBinding((ConstraintLayout) rootView, clickView, descTv, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
