/*
 * Binds the item_apply_leader_select layout, which is a single TextView at its root, so there are
 * no children to search for. inflate builds that TextView from the layout resource and passes it
 * to bind, which checks it for null and wraps it.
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

public final class ItemApplyLeaderSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemApplyLeaderSelectBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyLeaderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static ItemApplyLeaderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_apply_leader_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyLeaderSelectBinding bind(@NonNull View rootView) {
    // Guards against a null root even though the parameter is marked NonNull, so a caller ignoring
    // the annotation gets an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a TextView; any other view type throws
    // ClassCastException.
    return new ItemApplyLeaderSelectBinding((TextView) rootView);
  }
}
