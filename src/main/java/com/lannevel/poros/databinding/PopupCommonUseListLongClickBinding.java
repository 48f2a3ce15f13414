/*
 * Wraps the popup_common_use_list_long_click layout: a FrameLayout root with two TextViews,
 * tvDelete and tvSend. The inflate overloads inflate the layout and pass the root to bind, which
 * resolves both children by id and constructs the binding. If a child is not found, bind throws a
 * NullPointerException that names the first one missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class PopupCommonUseListLongClickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSend;

  private PopupCommonUseListLongClickBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDelete, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommonUseListLongClickBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error can name the missing one.
    int id;
    // tv_delete is checked first; if both children are absent, only tv_delete appears in the
    // error.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new PopupCommonUseListLongClickBinding((FrameLayout) rootView, tvDelete, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupCommonUseListLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommonUseListLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params without
    // attaching it; the attach step is below.
    View root = inflater.inflate(R.layout.popup_common_use_list_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
