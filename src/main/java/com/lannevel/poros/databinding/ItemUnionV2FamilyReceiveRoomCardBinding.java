/*
 * Wraps the item_union_v2_family_receive_room_card layout and exposes only its LinearLayout root,
 * with no child views looked up. Both inflate overloads inflate the layout and pass the root to
 * bind, which checks it for null and casts it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class ItemUnionV2FamilyReceiveRoomCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemUnionV2FamilyReceiveRoomCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionV2FamilyReceiveRoomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionV2FamilyReceiveRoomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root reaches bind. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_union_v2_family_receive_room_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionV2FamilyReceiveRoomCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new ItemUnionV2FamilyReceiveRoomCardBinding((LinearLayout) rootView);
  }
}
