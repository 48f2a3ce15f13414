/*
 * Binds the dialog_air_drop_desc layout: a LinearLayout container and two image views. inflate
 * builds the tree and passes its root to bind. bind looks up the three views by id in order and
 * creates the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogAirDropDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout airdropContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  private DialogAirDropDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout airdropContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivTitle) {
    this.rootView = rootView;
    this.airdropContainer = airdropContainer;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAirDropDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAirDropDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so root is always this layout's own root. The parent,
    // when given, only affects layout params. With attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_air_drop_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAirDropDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.airdrop_container;
      LinearLayout airdropContainer = ViewBindings.findChildViewById(rootView, id);
      if (airdropContainer == null) {
        break missingId;
      }

      // The lookup is limited to views under rootView, so the iv_close id found here belongs to
      // this layout's tree, not to another inflated layout.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException at the cast.
      return new DialogAirDropDescBinding((ConstraintLayout) rootView, airdropContainer, ivClose,
          ivTitle);
    }
    // id still names the lookup that returned null. For example, a missing iv_title yields its
    // resource name here after the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
