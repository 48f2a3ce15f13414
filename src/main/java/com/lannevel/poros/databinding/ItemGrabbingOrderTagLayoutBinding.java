/*
 * Wraps the item_grabbing_order_tag_layout layout, whose root is one TextView and which binds no
 * children. The two inflate overloads create the view and hand it to bind, which checks for null
 * and casts it. getRoot then returns that TextView.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class ItemGrabbingOrderTagLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemGrabbingOrderTagLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrabbingOrderTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrabbingOrderTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated TextView itself, and any parent only gives it layout
    // params.
    View root = inflater.inflate(R.layout.item_grabbing_order_tag_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrabbingOrderTagLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ItemGrabbingOrderTagLayoutBinding((TextView) rootView);
  }
}
