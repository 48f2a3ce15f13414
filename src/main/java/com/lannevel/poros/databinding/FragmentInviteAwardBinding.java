/*
 * Binds the fragment_invite_award layout, whose ConstraintLayout root holds an InviteAwardListView
 * and a SmartRefreshLayout, to two typed fields. inflate builds the tree and defers to bind. bind
 * resolves listView first, then refreshLayout, and throws a NullPointerException naming the first
 * one it does not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.mine.view.InviteAwardListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentInviteAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InviteAwardListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentInviteAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull InviteAwardListView listView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the inflated root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invite_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteAwardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      // The result is cast to InviteAwardListView on assignment, so a view of another class under
      // this ID throws ClassCastException rather than reaching the null check.
      InviteAwardListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentInviteAwardBinding((ConstraintLayout) rootView, listView, refreshLayout);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
