/*
 * Binds a row layout showing a pair of members, each with a head view and a name text, plus two
 * more labels, and holds each view as a final field. inflate creates the view tree and defers to
 * bind. bind casts the root, resolves six children by id in alphabetical order of their names, and
 * throws on the first absent one, so a binding is either complete or never created.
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

public final class FamilyActivityGroupMemberMyCpItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivLeftHead;

  /**
   * Held as a plain View, unlike ivLeftHead, so image-specific calls need a cast by the caller.
   */
  @NonNull
  public final View ivRightHead;

  @NonNull
  public final TextView tvLeader;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvMyCp;

  @NonNull
  public final TextView tvRightName;

  private FamilyActivityGroupMemberMyCpItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivLeftHead,
      @NonNull View ivRightHead, @NonNull TextView tvLeader, @NonNull TextView tvLeftName,
      @NonNull TextView tvMyCp, @NonNull TextView tvRightName) {
    this.rootView = rootView;
    this.container = container;
    this.ivLeftHead = ivLeftHead;
    this.ivRightHead = ivRightHead;
    this.tvLeader = tvLeader;
    this.tvLeftName = tvLeftName;
    this.tvMyCp = tvMyCp;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyActivityGroupMemberMyCpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root of the layout produce no LayoutParams
    // until the view is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyActivityGroupMemberMyCpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand below, which throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.family_activity_group_member_my_cp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyActivityGroupMemberMyCpItemBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException before any lookup when the root is not a ConstraintLayout;
    // container then reuses this same root.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    // Because id is updated before each lookup, a break exits with id naming the first missing
    // child, e.g. iv_right_head if only that one is absent.
    missingId: {
      ConstraintLayout container = root;

      id = R.id.iv_left_head;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.iv_right_head;
      View ivRightHead = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_my_cp;
      TextView tvMyCp = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCp == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      return new FamilyActivityGroupMemberMyCpItemBinding((ConstraintLayout) rootView, container,
          ivLeftHead, ivRightHead, tvLeader, tvLeftName, tvMyCp, tvRightName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
