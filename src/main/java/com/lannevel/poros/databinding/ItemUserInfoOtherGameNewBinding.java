/*
 * Wraps the item_user_info_other_game_new layout, whose LinearLayout root is its only bound view,
 * since no child is looked up by ID. inflate builds the root and passes it to bind, which only
 * checks it for null and casts it.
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

public final class ItemUserInfoOtherGameNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemUserInfoOtherGameNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoOtherGameNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoOtherGameNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_info_other_game_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoOtherGameNewBinding bind(@NonNull View rootView) {
    // With no child lookups there is nothing else that could fail, so a null root is reported here
    // with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    return new ItemUserInfoOtherGameNewBinding((LinearLayout) rootView);
  }
}
