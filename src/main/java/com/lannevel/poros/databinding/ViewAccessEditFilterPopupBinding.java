/*
 * Binds the view_access_edit_filter_popup layout, a LinearLayout root holding a CardView and a
 * RecyclerView, to typed fields. inflate creates the root and calls bind. bind finds the two
 * children by id, and its rootLayout field is the root itself.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewAccessEditFilterPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * The same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvFilterView;

  private ViewAccessEditFilterPopupBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvFilterView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.rvFilterView = rvFilterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccessEditFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccessEditFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own LinearLayout root; the parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.view_access_edit_filter_popup, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccessEditFilterPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is used directly, not looked up by id. This cast runs before rv_filter_view is
      // checked, so a non-LinearLayout root throws ClassCastException even when rv_filter_view is
      // also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rv_filter_view;
      RecyclerView rvFilterView = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterView == null) {
        break missingId;
      }

      return new ViewAccessEditFilterPopupBinding((LinearLayout) rootView, cardView, rootLayout,
          rvFilterView);
    }
    // Only reached through a break, so id is card_view or rv_filter_view, whichever was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
