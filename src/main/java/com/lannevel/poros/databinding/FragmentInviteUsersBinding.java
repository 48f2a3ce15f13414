/*
 * Binds fragment_invite_users, a ConstraintLayout root with an InviteUserListView and a
 * SmartRefreshLayout, to typed fields. Either inflate overload turns the XML into views and calls
 * bind. bind checks listView, then refreshLayout, and builds the object only when both exist.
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
import com.lannevel.porostwo.business.mine.view.InviteUserListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentInviteUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InviteUserListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentInviteUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull InviteUserListView listView, @NonNull SmartRefreshLayout refreshLayout) {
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
  public static FragmentInviteUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: parent only supplies layout params here,
    // and addView below does any attaching. So parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_invite_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      // If both views are missing, only listView is reported, since it is checked first and the
      // break skips the refreshLayout lookup.
      InviteUserListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root's type is not checked until this cast, so a root other than ConstraintLayout
      // fails with ClassCastException only after both children were found.
      return new FragmentInviteUsersBinding((ConstraintLayout) rootView, listView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
