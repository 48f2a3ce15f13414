/*
 * Holds the item_empty_cp_home layout, whose root is a single TextView stored twice, as the root
 * and as homeNumTv. Text set through either field therefore shows in the same view.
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

public final class ItemEmptyCpHomeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView homeNumTv;

  private ItemEmptyCpHomeBinding(@NonNull TextView rootView, @NonNull TextView homeNumTv) {
    this.rootView = rootView;
    this.homeNumTv = homeNumTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyCpHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attach. LayoutInflater then has no parent
    // to build layout params from, so the root's layout attributes from the XML are not applied
    // until the view is added somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyCpHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_cp_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyCpHomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView homeNumTv = (TextView) rootView;

    return new ItemEmptyCpHomeBinding((TextView) rootView, homeNumTv);
  }
}
