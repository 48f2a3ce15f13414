/*
 * Binds one inflated list-item layout whose root is a ConstraintLayout, exposing four of its
 * children as typed public fields. Both inflate overloads end in bind, which looks each child up
 * once by ID and either returns a complete instance or throws, so no field is ever left null.
 * Callers then read the fields directly instead of searching the view tree again.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemCpZoneLoveLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLevel;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvLoveValue;

  @NonNull
  public final TextView tvTitle;

  private ItemCpZoneLoveLevelBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flLevel,
      @NonNull ImageView ivLevel, @NonNull TextView tvLoveValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flLevel = flLevel;
    this.ivLevel = ivLevel;
    this.tvLoveValue = tvLoveValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpZoneLoveLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpZoneLoveLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root rather than the parent, which is what bind
    // needs, while a given parent still shapes the root's layout params; attachToParent true
    // therefore requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_cp_zone_love_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpZoneLoveLevelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the ID that failed,
    // which is how the code after the block knows which view to name.
    missingId: {
      id = R.id.fl_level;
      FrameLayout flLevel = ViewBindings.findChildViewById(rootView, id);
      if (flLevel == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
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

      return new ItemCpZoneLoveLevelBinding((ConstraintLayout) rootView, flLevel, ivLevel,
          tvLoveValue, tvTitle);
    }
    // Turns the numeric ID into its full resource name, so a layout lacking tv_title yields a
    // message ending in the id/tv_title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
