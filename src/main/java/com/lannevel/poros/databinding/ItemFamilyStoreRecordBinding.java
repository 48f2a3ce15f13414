/*
 * Binds a store record item layout: a ConstraintLayout root with the date, desc, name and num
 * TextViews and an icon ImageView. The layout and icon ids come from the imported androidx.media R
 * class; the other ids are literals. inflate passes the new view to bind, which resolves the five
 * children in field order and throws a NullPointerException naming the first one missing.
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

public final class ItemFamilyStoreRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  private ItemFamilyStoreRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView desc, @NonNull ImageView icon, @NonNull TextView name,
      @NonNull TextView num) {
    this.rootView = rootView;
    this.date = date;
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
  public static ItemFamilyStoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyStoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_family_store_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyStoreRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // date is looked up first, so a layout lacking every child reports this id in the exception.
      id = 2131362808;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131362831;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The icon id is read from the imported R class; the other lookups use literal ids resolved
      // at runtime against the inflated tree.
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

      // The cast runs only after every child was found; a root of another type then throws
      // ClassCastException.
      return new ItemFamilyStoreRecordBinding((ConstraintLayout) rootView, date, desc, icon, name,
          num);
    }
    // id holds whichever lookup broke out of the block, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
