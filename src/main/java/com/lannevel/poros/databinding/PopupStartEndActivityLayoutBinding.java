/*
 * Wraps the views of R.layout.popup_start_end_activity_layout. The inflate methods build the view
 * tree and hand it to bind, which looks up the TextView button and the ImageView iv below the root
 * and stores them, with the root, in final fields. Callers then reach the views through these
 * fields and getRoot() without further lookups. bind throws as soon as one required view cannot be
 * found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class PopupStartEndActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView iv;

  /**
   * Private, so instances come only from bind, which has already checked that none of the views is
   * null.
   */
  private PopupStartEndActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.button = button;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStartEndActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStartEndActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so a non-null parent only supplies layout
    // params and the root is added separately below; with a null parent and attachToParent true,
    // that addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_start_end_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStartEndActivityLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      return new PopupStartEndActivityLayoutBinding((ConstraintLayout) rootView, button, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
