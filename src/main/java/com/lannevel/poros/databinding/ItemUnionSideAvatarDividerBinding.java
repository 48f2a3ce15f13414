/*
 * Holds a typed reference into the item_union_side_avatar_divider layout: a single divider child,
 * kept as a plain View, under a LinearLayout root. Inflation goes through bind, which finds that
 * child or throws with its resource name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemUnionSideAvatarDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewDivider;

  private ItemUnionSideAvatarDividerBinding(@NonNull LinearLayout rootView,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionSideAvatarDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionSideAvatarDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the root that bind searches.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_union_side_avatar_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionSideAvatarDividerBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means view_divider is absent, and that is the id
    // named in the message.
    missingId: {
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemUnionSideAvatarDividerBinding((LinearLayout) rootView, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
