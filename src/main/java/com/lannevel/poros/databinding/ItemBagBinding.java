/*
 * Binds the item_bag layout, whose root is itself a RecyclerView. bagRv and getRoot therefore
 * return one object, and bind does no ID lookups.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class ItemBagBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView bagRv;

  private ItemBagBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView bagRv) {
    this.rootView = rootView;
    this.bagRv = bagRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBagBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass through both casts and produce a binding holding
    // nulls, because casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView; the same reference fills both
    // constructor arguments.
    RecyclerView bagRv = (RecyclerView) rootView;

    return new ItemBagBinding((RecyclerView) rootView, bagRv);
  }
}
