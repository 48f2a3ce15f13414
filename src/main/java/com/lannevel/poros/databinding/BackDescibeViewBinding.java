/*
 * Binds the back_descibe_view layout: a ConstraintLayout root and two TextViews found by the IDs
 * describe_tv and tv_. Both inflate overloads end in bind, which checks describe_tv first, then
 * tv_, and builds the binding only when both exist.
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

public final class BackDescibeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView describeTv;

  /**
   * Bound to the view with ID tv_; the field name drops the trailing underscore.
   */
  @NonNull
  public final TextView tv;

  private BackDescibeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView describeTv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.describeTv = describeTv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackDescibeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackDescibeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent affects only layout params during inflation. The attachToParent branch below attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.back_descibe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackDescibeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.describe_tv;
      TextView describeTv = ViewBindings.findChildViewById(rootView, id);
      if (describeTv == null) {
        break missingId;
      }

      // Reached only when describe_tv was found, so a thrown message naming tv_ means describe_tv
      // is present.
      id = R.id.tv_;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new BackDescibeViewBinding((ConstraintLayout) rootView, describeTv, tv);
    }
    // getResourceName turns the stored id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
