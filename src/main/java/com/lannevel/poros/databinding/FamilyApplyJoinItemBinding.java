/*
 * Binds one join-request list item to typed fields: an avatar, agree and reject controls, a
 * nickname and an age/tag line. inflate produces the tree from the layout resource and passes it
 * to bind. bind requires all five children and throws an exception naming the first one missing.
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

public final class FamilyApplyJoinItemBinding implements ViewBinding {
  /**
   * Holds the argument to bind after a cast to ConstraintLayout; a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView userAgeAndTagTv;

  private FamilyApplyJoinItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvAgree, @NonNull TextView tvReject, @NonNull TextView tvUserNickname,
      @NonNull TextView userAgeAndTagTv) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAgree = tvAgree;
    this.tvReject = tvReject;
    this.tvUserNickname = tvUserNickname;
    this.userAgeAndTagTv = userAgeAndTagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyApplyJoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the item root comes back detached, without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyApplyJoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that addView below is the only place the view is attached.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.family_apply_join_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyApplyJoinItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it holds the failing lookup. For
    // example, if iv_avatar and tv_agree resolve but tv_reject does not, the exception names
    // tv_reject.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.user_age_and_tag_tv;
      TextView userAgeAndTagTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgeAndTagTv == null) {
        break missingId;
      }

      // tvAgree, tvReject, tvUserNickname and userAgeAndTagTv are all TextView, so only the
      // argument order keeps each field bound to its intended view.
      return new FamilyApplyJoinItemBinding((ConstraintLayout) rootView, ivAvatar, tvAgree,
          tvReject, tvUserNickname, userAgeAndTagTv);
    }
    // The failing integer ID is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
