/*
 * Binds the family_activity_group_cp_member_item tree, a ConstraintLayout with two images, three
 * text views and the root itself as container, to typed fields. inflate builds the tree and passes
 * it to bind, which casts the root first and then looks up the five children in order. The
 * constructor runs only when every lookup succeeds, and all references stay fixed afterwards.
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

public final class FamilyActivityGroupCpMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same ConstraintLayout as the private rootView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final ImageView ivRightHead;

  @NonNull
  public final TextView tvLeader;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvRightName;

  /**
   * Private so that each instance comes from bind after all five children were found.
   */
  private FamilyActivityGroupCpMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivLeftHead,
      @NonNull ImageView ivRightHead, @NonNull TextView tvLeader, @NonNull TextView tvLeftName,
      @NonNull TextView tvRightName) {
    this.rootView = rootView;
    this.container = container;
    this.ivLeftHead = ivLeftHead;
    this.ivRightHead = ivRightHead;
    this.tvLeader = tvLeader;
    this.tvLeftName = tvLeftName;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyActivityGroupCpMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyActivityGroupCpMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_activity_group_cp_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyActivityGroupCpMemberItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast here, before any lookup, because findChildViewById skips the root; a
      // non-ConstraintLayout root therefore throws ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookup order is iv_left_head, iv_right_head, tv_leader, tv_left_name and then
      // tv_right_name; the first gap ends the block.
      id = R.id.iv_left_head;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.iv_right_head;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.tv_leader;
      TextView tvLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLeader == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      // Both the first and second arguments are the root, so getRoot and container return the same
      // view.
      return new FamilyActivityGroupCpMemberItemBinding((ConstraintLayout) rootView, container,
          ivLeftHead, ivRightHead, tvLeader, tvLeftName, tvRightName);
    }
    // For example, if tv_leader is absent, the two image lookups have passed, id holds tv_leader's
    // id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
