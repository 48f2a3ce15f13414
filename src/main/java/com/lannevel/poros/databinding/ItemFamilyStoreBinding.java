/*
 * Binds a store item layout with a ConstraintLayout root and five children: the begin, desc, name
 * and num TextViews plus an icon ImageView. The layout and icon ids come from the imported
 * androidx.media R class; the other ids are numeric literals. inflate hands the new view to bind,
 * which resolves the children in field order and throws a NullPointerException naming the first
 * missing id.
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
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFamilyStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView begin;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  private ItemFamilyStoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView begin,
      @NonNull TextView desc, @NonNull ImageView icon, @NonNull TextView name,
      @NonNull TextView num) {
    this.rootView = rootView;
    this.begin = begin;
    this.desc = desc;
    this.icon = icon;
    this.name = name;
    this.num = num;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each literal id is matched against the inflated tree at runtime. If it matches no view in
      // this layout, bind stops here and reports that id's resource name.
      id = 2131362058;
      TextView begin = ViewBindings.findChildViewById(rootView, id);
      if (begin == null) {
        break missingId;
      }

      id = 2131362831;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // This is the only child id taken from the imported R class; the lookups before and after it
      // use literals.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131365468;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131365553;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // children were found.
      return new ItemFamilyStoreBinding((ConstraintLayout) rootView, begin, desc, icon, name, num);
    }
    // For example, if begin and desc were found but icon was not, id holds the icon id and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
