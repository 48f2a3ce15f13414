/*
 * Wraps the dialog_cp_zone_hub layout in an immutable holder with a ConstraintLayout root and
 * three TextView fields. The inflate overloads create the view tree, and bind resolves and checks
 * the children.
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

public final class DialogCpZoneHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHug;

  @NonNull
  public final TextView tvLoveValue;

  @NonNull
  public final TextView tvTitle;

  private DialogCpZoneHubBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHug,
      @NonNull TextView tvLoveValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvHug = tvHug;
    this.tvLoveValue = tvLoveValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpZoneHubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into layout
    // parameters, so the caller adds the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpZoneHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cp_zone_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpZoneHubBinding bind(@NonNull View rootView) {
    // Lookups run in the order tv_hug, tv_love_value, tv_title. When several are missing, the
    // exception reports only the earliest one in that order.
    int id;
    missingId: {
      id = R.id.tv_hug;
      TextView tvHug = ViewBindings.findChildViewById(rootView, id);
      if (tvHug == null) {
        break missingId;
      }

      id = R.id.tv_love_value;
      TextView tvLoveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout. A root of another type raises
      // ClassCastException even after all three children were found.
      return new DialogCpZoneHubBinding((ConstraintLayout) rootView, tvHug, tvLoveValue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child becomes an exception rather than a null field, so every instance that exists
    // has all fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
