/*
 * Ties the fragment_user_cp_zone_task layout to a CPZoneSignView and a NestedScrollView found
 * below its LinearLayout root. inflate creates the tree and passes the root to bind. bind checks
 * cp_sign_view first and returns a holder only if both lookups succeed.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.mine.view.CPZoneSignView;

public final class FragmentUserCpZoneTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CPZoneSignView cpSignView;

  @NonNull
  public final NestedScrollView nsScroll;

  private FragmentUserCpZoneTaskBinding(@NonNull LinearLayout rootView,
      @NonNull CPZoneSignView cpSignView, @NonNull NestedScrollView nsScroll) {
    this.rootView = rootView;
    this.cpSignView = cpSignView;
    this.nsScroll = nsScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCpZoneTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCpZoneTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the root, not parent, comes back for bind; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_user_cp_zone_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCpZoneTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cp_sign_view;
      // If the view with this id is not a CPZoneSignView, the assignment's implicit cast throws
      // ClassCastException instead of reaching the missing-id path.
      CPZoneSignView cpSignView = ViewBindings.findChildViewById(rootView, id);
      if (cpSignView == null) {
        break missingId;
      }

      id = R.id.ns_scroll;
      NestedScrollView nsScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsScroll == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the bound root is any other class.
      return new FragmentUserCpZoneTaskBinding((LinearLayout) rootView, cpSignView, nsScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
