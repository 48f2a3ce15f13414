/*
 * Holds typed references to a row under a ConstraintLayout root: a TextView plus a nested binding
 * for an included pool layout. bind finds the included layout's root by id and hands it to that
 * layout's own bind, then looks up the TextView. The nested binding is therefore built before the
 * second lookup, and any missing piece of this row is reported through the shared error exit.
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

public final class ItemFamilyTreasureHuntTenResultPoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutFamilyTreasureHuntPoolBinding layoutPool;

  @NonNull
  public final TextView tvDrawCount;

  private ItemFamilyTreasureHuntTenResultPoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFamilyTreasureHuntPoolBinding layoutPool, @NonNull TextView tvDrawCount) {
    this.rootView = rootView;
    this.layoutPool = layoutPool;
    this.tvDrawCount = tvDrawCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyTreasureHuntTenResultPoolBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyTreasureHuntTenResultPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_treasure_hunt_ten_result_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyTreasureHuntTenResultPoolBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.layoutPool;
      // Looked up as a plain View, because only its presence is checked here; its children are
      // resolved by the nested bind below.
      View layoutPool = ViewBindings.findChildViewById(rootView, id);
      if (layoutPool == null) {
        break missingId;
      }
      // Runs before tvDrawCount is looked up, so whatever this call does with an incomplete
      // included layout happens first. Only a missing include root goes through this method's
      // error exit.
      LayoutFamilyTreasureHuntPoolBinding binding_layoutPool = LayoutFamilyTreasureHuntPoolBinding.bind(layoutPool);

      id = R.id.tvDrawCount;
      TextView tvDrawCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawCount == null) {
        break missingId;
      }

      // Stores the nested binding rather than the raw included view; that view is not kept as a
      // field of this class.
      return new ItemFamilyTreasureHuntTenResultPoolBinding((ConstraintLayout) rootView,
          binding_layoutPool, tvDrawCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
