/*
 * Binds the item_tags_add layout, whose only bound view is its FrameLayout root, exposed both as
 * rootView and as flAdd. The inflate overloads create the root and optionally attach it, and bind
 * wraps it without searching for any child.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class ItemTagsAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAdd;

  private ItemTagsAddBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAdd) {
    this.rootView = rootView;
    this.flAdd = flAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tags_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagsAddBinding bind(@NonNull View rootView) {
    // The null check is explicit here because no child lookup would otherwise touch rootView
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flAdd is the root itself, not a child, so the cast needs the bound view to be a FrameLayout.
    // Both fields end up referring to the same object.
    FrameLayout flAdd = (FrameLayout) rootView;

    return new ItemTagsAddBinding((FrameLayout) rootView, flAdd);
  }
}
