/*
 * Binds cp_day_btn_status_layout, whose ConstraintLayout root holds one required TextView,
 * tv_btn_next. inflate builds the tree, and bind finds that child and wraps it together with the
 * root.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class CpDayBtnStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBtnNext;

  private CpDayBtnStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBtnNext) {
    this.rootView = rootView;
    this.tvBtnNext = tvBtnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpDayBtnStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpDayBtnStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the call returns the inflated root. Attaching is done below
    // instead, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cp_day_btn_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpDayBtnStatusLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // With only one lookup, the only way to reach the error lines is a missing tv_btn_next, so the
    // message always names that id.
    missingId: {
      id = R.id.tv_btn_next;
      TextView tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      // The cast is the second way bind can fail. A root of another class throws
      // ClassCastException here even when tv_btn_next is present.
      return new CpDayBtnStatusLayoutBinding((ConstraintLayout) rootView, tvBtnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
