/*
 * Gives typed access to the item_header layout, a LinearLayout root holding one RecyclerView. The
 * inflate overloads build the view and pass its root to bind. bind resolves the RecyclerView by ID
 * and throws naming it if it is absent. The binding only exposes the list view; adapters and data
 * are not set here.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAcquaintance;

  /**
   * Private, so the RecyclerView field is always one that bind found.
   */
  private ItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAcquaintance) {
    this.rootView = rootView;
    this.rvAcquaintance = rvAcquaintance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the header root and still lets the parent set layout params. The
    // explicit addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a break here always means rv_acquaintance was not found under
    // the root.
    missingId: {
      id = R.id.rv_acquaintance;
      RecyclerView rvAcquaintance = ViewBindings.findChildViewById(rootView, id);
      if (rvAcquaintance == null) {
        break missingId;
      }

      // The header root must be a LinearLayout for this cast to succeed.
      return new ItemHeaderBinding((LinearLayout) rootView, rvAcquaintance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
