/*
 * Holds typed references to the ConstraintLayout root of layout_nearest_entrance_view and to its
 * ImageView and TextView children. Both inflate overloads build the view tree and pass the root to
 * bind. bind looks up each child by id and returns a binding only when every lookup succeeds;
 * otherwise it throws. The fields are final and set once in the private constructor.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LayoutNearestEntranceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvTitle;

  private LayoutNearestEntranceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserHead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNearestEntranceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNearestEntranceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so parent only supplies layout params.
    // Attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nearest_entrance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNearestEntranceViewBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break out of this block leaves the id of the first missing
    // view for the error message.
    missingId: {
      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNearestEntranceViewBinding((ConstraintLayout) rootView, ivUserHead,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
