/*
 * Wraps the layout_new_bag_float_view layout, a ConstraintLayout root with one ImageView child, so
 * callers reach the image through a field. inflate builds the view tree and passes it to bind,
 * which resolves the child or throws a NullPointerException naming its id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LayoutNewBagFloatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewBag;

  private LayoutNewBagFloatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNewBag) {
    this.rootView = rootView;
    this.ivNewBag = ivNewBag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewBagFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewBagFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_bag_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewBagFloatViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_new_bag;
      ImageView ivNewBag = ViewBindings.findChildViewById(rootView, id);
      if (ivNewBag == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding any other root view
      // throws ClassCastException here.
      return new LayoutNewBagFloatViewBinding((ConstraintLayout) rootView, ivNewBag);
    }
    // Reached only after the break above; getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
