/*
 * Binds the friend request layout, whose root is a ConstraintLayout, to seven typed view fields.
 * inflate inflates the layout without attaching it, adds it to parent if asked, and hands the root
 * to bind. bind looks up each view by ID in field order. If any is absent, it throws and names the
 * first ID it fails to find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityFriendRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCreateGroup;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private ActivityFriendRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView friendList, @NonNull ImageView ivAddFriend,
      @NonNull ImageView ivBack, @NonNull ImageView ivCreateGroup, @NonNull View line,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.friendList = friendList;
    this.ivAddFriend = ivAddFriend;
    this.ivBack = ivBack;
    this.ivCreateGroup = ivCreateGroup;
    this.line = line;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view and from returning parent in its
    // place. A given parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_friend_request, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break id holds the first missing view's
    // ID. This includes the two lookups below whose IDs are written as integer literals.
    missingId: {
      id = R.id.friend_list;
      RecyclerView friendList = ViewBindings.findChildViewById(rootView, id);
      if (friendList == null) {
        break missingId;
      }

      id = R.id.iv_add_friend;
      ImageView ivAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriend == null) {
        break missingId;
      }

      id = 2131363935;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_create_group;
      ImageView ivCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateGroup == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131368037;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityFriendRequestBinding((ConstraintLayout) rootView, friendList, ivAddFriend,
          ivBack, ivCreateGroup, line, titleBar, tvTitle);
    }
    // Converts the failing ID to its resource name for the message. getResourceName itself throws
    // Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
