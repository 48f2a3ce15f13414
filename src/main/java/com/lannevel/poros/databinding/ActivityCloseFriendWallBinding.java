/*
 * Binds the close-friend wall screen layout. The ConstraintLayout root holds a member
 * RecyclerView, an empty-state Group, a title ConstraintLayout, back and empty images, and four
 * TextViews. inflate builds the layout and passes its root to bind, which looks up all nine
 * children in declaration order. It returns the binding only if every child is found, and
 * otherwise throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityCloseFriendWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView closeMemberRv;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to the views the Group references in
   * the layout.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * This has the same type as the root but is a separate descendant view found by id.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvStrategy;

  @NonNull
  public final TextView tvTitle;

  private ActivityCloseFriendWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView closeMemberRv, @NonNull Group emptyGroup, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmpty, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvEmptyTips, @NonNull TextView tvManager, @NonNull TextView tvStrategy,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeMemberRv = closeMemberRv;
    this.emptyGroup = emptyGroup;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.titleLayout = titleLayout;
    this.tvEmptyTips = tvEmptyTips;
    this.tvManager = tvManager;
    this.tvStrategy = tvStrategy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseFriendWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseFriendWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the layout root, not the parent, reaches bind and the
    // ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_close_friend_wall, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseFriendWallBinding bind(@NonNull View rootView) {
    int id;
    // Example: if iv_back is missing, the first two lookups succeed, id is set to R.id.iv_back,
    // the break skips the six later lookups, and the message names iv_back.
    missingId: {
      id = R.id.close_member_rv;
      RecyclerView closeMemberRv = ViewBindings.findChildViewById(rootView, id);
      if (closeMemberRv == null) {
        break missingId;
      }

      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // findChildViewById searches the descendants of rootView's children, so views nested inside
      // other layouts are found too.
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_strategy;
      TextView tvStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The nine children are passed in constructor-parameter order. Reordering one list without
      // the other would silently swap same-typed views such as the four TextViews.
      return new ActivityCloseFriendWallBinding((ConstraintLayout) rootView, closeMemberRv,
          emptyGroup, ivBack, ivEmpty, titleLayout, tvEmptyTips, tvManager, tvStrategy, tvTitle);
    }
    // Reached only after a break, so id holds exactly one missing view even if others are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
