/*
 * Gives typed access to the views of the activity_my_friend_detail layout: a RecyclerView, three
 * ImageViews, a TextView, a plain View and two nested ConstraintLayouts under a ConstraintLayout
 * root. Callers get an instance from inflate, which builds the view tree from the layout resource,
 * or from bind, which works on a tree that already exists. Both paths end in bind. bind looks up
 * each required child by id and passes the views it finds to the private constructor. After that,
 * the fields and getRoot give direct access with no further lookups.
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

import com.sobot.chat.R;

/**
 * Holds one reference per required child of the layout, all found once in bind, so later access
 * needs no findViewById calls.
 */
public final class ActivityMyFriendDetailBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot so that its
   * declared type stays ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityMyFriendDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull RecyclerView friendList,
      @NonNull ImageView ivAddFriend, @NonNull ImageView ivBack, @NonNull ImageView ivEmpty,
      @NonNull View line, @NonNull ConstraintLayout titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.friendList = friendList;
    this.ivAddFriend = ivAddFriend;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.line = line;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view to pass to setContentView or to add to a container, typed as ConstraintLayout
   * rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMyFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent only
    // supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_my_friend_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by id in field order; the first one not found stops the walk and
   * leads to the exception below.
   */
  @NonNull
  public static ActivityMyFriendDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Leaving this labeled block with break skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = 2131362936;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131363293;
      RecyclerView friendList = ViewBindings.findChildViewById(rootView, id);
      if (friendList == null) {
        break missingId;
      }

      id = 2131363915;
      ImageView ivAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriend == null) {
        break missingId;
      }

      id = 2131363935;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131364035;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131367268;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131368037;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other type throws
      // ClassCastException even when every child was found.
      return new ActivityMyFriendDetailBinding((ConstraintLayout) rootView, emptyLayout,
          friendList, ivAddFriend, ivBack, ivEmpty, line, titleBar, tvTitle);
    }
    // Turns the numeric id into its resource name for the message. If friendList and ivBack are
    // both absent, only friendList's id is named, because the walk stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
