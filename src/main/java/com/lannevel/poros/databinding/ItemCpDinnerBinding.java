/*
 * Holds an image and two text views found under a LinearLayout root. Instances come from inflate,
 * which takes a parent and an attach flag and then calls bind, or from bind directly on an
 * existing view; bind is the only caller of the private constructor, so no field is null in a
 * built binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * Binds item_cp_dinner: the banquet's cover, title and price.
 */
public final class ItemCpDinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dinnerCover;

  @NonNull
  public final TextView dinnerTitle;

  @NonNull
  public final TextView dinnerPrice;

  private ItemCpDinnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView dinnerCover,
      @NonNull TextView dinnerTitle, @NonNull TextView dinnerPrice) {
    this.rootView = rootView;
    this.dinnerCover = dinnerCover;
    this.dinnerTitle = dinnerTitle;
    this.dinnerPrice = dinnerPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpDinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null; it then provides no layout params, and attachToParent must be false,
    // since true reaches addView on null.
    View root = inflater.inflate(R.layout.item_cp_dinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpDinnerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the failure path below can report the exact child that
    // was absent.
    missingId: {
      id = R.id.dinnerCover;
      ImageView dinnerCover = ViewBindings.findChildViewById(rootView, id);
      if (dinnerCover == null) {
        break missingId;
      }
      id = R.id.dinnerTitle;
      TextView dinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dinnerTitle == null) {
        break missingId;
      }
      // Example: a layout with dinnerCover and dinnerTitle but no dinnerPrice breaks at this third
      // check, so the message names dinnerPrice.
      id = R.id.dinnerPrice;
      TextView dinnerPrice = ViewBindings.findChildViewById(rootView, id);
      if (dinnerPrice == null) {
        break missingId;
      }
      return new ItemCpDinnerBinding((LinearLayout) rootView, dinnerCover, dinnerTitle, dinnerPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
