/*
 * Wraps the layout_family_treasure_hunt_list_empty layout, whose root view is itself the TextView.
 * The binding therefore needs no id lookups and cannot report a missing view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class LayoutFamilyTreasureHuntListEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvEmpty;

  private LayoutFamilyTreasureHuntListEmptyBinding(@NonNull TextView rootView,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyTreasureHuntListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyTreasureHuntListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_family_treasure_hunt_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyTreasureHuntListEmptyBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass both casts, because casting null always
    // succeeds, and the binding would store null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvEmpty and rootView refer to the same object. The cast throws ClassCastException if the
    // root is not a TextView.
    TextView tvEmpty = (TextView) rootView;

    return new LayoutFamilyTreasureHuntListEmptyBinding((TextView) rootView, tvEmpty);
  }
}
