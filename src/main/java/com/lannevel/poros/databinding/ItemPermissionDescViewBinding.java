/*
 * Inflates or wraps the item_permission_desc_view layout, with a LinearLayout root holding two
 * required TextViews. Both inflate overloads end in bind. bind looks up contentTv and then
 * titleTv, and either returns a holder with both views set or throws, naming the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemPermissionDescViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  private ItemPermissionDescViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionDescViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without parent-derived LayoutParams; the container
    // that receives it must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionDescViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the LinearLayout root itself. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_permission_desc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionDescViewBinding bind(@NonNull View rootView) {
    // Finds each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // contentTv is checked before titleTv, so when both are absent the exception names
      // contentTv.
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here even
      // though both children were found.
      return new ItemPermissionDescViewBinding((LinearLayout) rootView, contentTv, titleTv);
    }
    // id is left at the failed lookup. A missing titleTv produces a message ending in a name of
    // the form package:id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
