/*
 * Maps the dialog_invite_join_family layout to one ImageView and four TextViews beneath a
 * ConstraintLayout root. Either inflate overload produces the tree and passes the root to bind,
 * which checks every child in a fixed order. bind builds the binding only when all five are
 * present; otherwise it throws a NullPointerException naming the first absent ID. Afterwards the
 * fields and getRoot give direct, unchanging access to those views.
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

public final class DialogInviteJoinFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up through R.id.iv_head in bind; the same lookup pattern and failure handling apply to
   * every field below.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvJoinGroup;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReject;

  private DialogInviteJoinFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull TextView tvFamilyName, @NonNull TextView tvJoinGroup,
      @NonNull TextView tvNickName, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvFamilyName = tvFamilyName;
    this.tvJoinGroup = tvJoinGroup;
    this.tvNickName = tvNickName;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteJoinFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added by addView after
   * inflating with false. With it false, parent may be null and the root stays detached.
   */
  @NonNull
  public static DialogInviteJoinFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite_join_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteJoinFamilyBinding bind(@NonNull View rootView) {
    int id;
    // Order is ivHead, tvFamilyName, tvJoinGroup, tvNickName, tvReject. If only tvNickName is
    // missing, the first three lookups succeed and id ends as R.id.tv_nick_name when the block is
    // left.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = 2131368375;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = 2131368510;
      TextView tvJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinGroup == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // Every child was found at this point; the cast additionally requires a ConstraintLayout
      // root.
      return new DialogInviteJoinFamilyBinding((ConstraintLayout) rootView, ivHead, tvFamilyName,
          tvJoinGroup, tvNickName, tvReject);
    }
    // Converts the ID left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
