/*
 * Wraps the popu_security_center_sub_item_more layout, whose root is a RecyclerView, so rccSubItem
 * and getRoot return the same instance. Both inflate overloads inflate the layout and pass the
 * root to bind, which checks and casts it without looking up any children.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class PopuSecurityCenterSubItemMoreBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rccSubItem;

  private PopuSecurityCenterSubItemMoreBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rccSubItem) {
    this.rootView = rootView;
    this.rccSubItem = rccSubItem;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuSecurityCenterSubItemMoreBinding bind(@NonNull View rootView) {
    // The null check runs because @NonNull is not enforced at runtime; the message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting a root that is not a RecyclerView throws ClassCastException.
    RecyclerView rccSubItem = (RecyclerView) rootView;

    return new PopuSecurityCenterSubItemMoreBinding((RecyclerView) rootView, rccSubItem);
  }

  @NonNull
  public static PopuSecurityCenterSubItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuSecurityCenterSubItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_security_center_sub_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
