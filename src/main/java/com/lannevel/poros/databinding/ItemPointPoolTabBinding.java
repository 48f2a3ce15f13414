/*
 * Gives typed access to the views of the item_point_pool_tab layout, so callers do not look them
 * up one by one. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by ID and wraps them in a new instance. bind can also be called on a
 * view that is already inflated. The instance only holds view references and keeps no other state.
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

public final class ItemPointPoolTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineCurrent;

  @NonNull
  public final TextView tvMsgTabTitle;

  private ItemPointPoolTabBinding(@NonNull ConstraintLayout rootView, @NonNull View lineCurrent,
      @NonNull TextView tvMsgTabTitle) {
    this.rootView = rootView;
    this.lineCurrent = lineCurrent;
    this.tvMsgTabTitle = tvMsgTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointPoolTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointPoolTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. When
    // attaching is asked for, addView does it afterwards. This keeps the layout's own root as the
    // value that reaches bind, rather than the parent.
    View root = inflater.inflate(R.layout.item_point_pool_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointPoolTabBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id is set before each lookup. So when a break leaves this block, id still names the first
    // child that was not found. Lookups run lineCurrent first, then tvMsgTabTitle.
    missingId: {
      id = R.id.lineCurrent;
      View lineCurrent = ViewBindings.findChildViewById(rootView, id);
      if (lineCurrent == null) {
        break missingId;
      }

      id = R.id.tvMsgTabTitle;
      TextView tvMsgTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTabTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemPointPoolTabBinding((ConstraintLayout) rootView, lineCurrent, tvMsgTabTitle);
    }
    // Turns the numeric ID into its resource name, so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
