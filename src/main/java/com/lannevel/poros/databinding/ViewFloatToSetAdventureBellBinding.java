/*
 * Binds the views that view_float_to_set_adventure_bell inflates straight into a caller-given
 * parent: a background View and two TextViews. Its only inflate method always attaches, and the
 * binding's root is the parent itself, not a view made from the layout. bind checks bg, tv_set and
 * tv_tips in order and throws NullPointerException naming the first id it cannot find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewFloatToSetAdventureBellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTips;

  private ViewFloatToSetAdventureBellBinding(@NonNull View rootView, @NonNull View bg,
      @NonNull TextView tvSet, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bg = bg;
    this.tvSet = tvSet;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatToSetAdventureBellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Because this inflate always attaches, a parent is required; a null one fails here with the
    // message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then receives
    // parent, so getRoot later returns that same container.
    inflater.inflate(R.layout.view_float_to_set_adventure_bell, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFloatToSetAdventureBellBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so this binding places no type
      // requirement on its root.
      return new ViewFloatToSetAdventureBellBinding(rootView, bg, tvSet, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
