/*
 * Holds typed references to the views of layout family_item_chatroom_enter_msg, a ConstraintLayout
 * root with six required children. Each inflate overload inflates the layout and passes it to
 * bind, which can also wrap an existing view. bind looks up the children in a fixed order and
 * throws at the first one missing; otherwise it returns the holder. The layout field is the root
 * itself.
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
import com.lannevel.porostwo.widgets.BgPAGImageView;

public final class FamilyItemChatroomEnterMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView ivCpHead;

  /**
   * Declared as the project widget BgPAGImageView, so the view with id iv_official_cp must be of
   * that type. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BgPAGImageView ivOfficialCp;

  @NonNull
  public final ImageView ivUniqueCpAvatar;

  @NonNull
  public final ImageView ivUniqueCpTag;

  /**
   * Same object as rootView, not a child found by lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  private FamilyItemChatroomEnterMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarIv, @NonNull TextView contentTv, @NonNull ImageView ivCpHead,
      @NonNull BgPAGImageView ivOfficialCp, @NonNull ImageView ivUniqueCpAvatar,
      @NonNull ImageView ivUniqueCpTag, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.contentTv = contentTv;
    this.ivCpHead = ivCpHead;
    this.ivOfficialCp = ivOfficialCp;
    this.ivUniqueCpAvatar = ivUniqueCpAvatar;
    this.ivUniqueCpTag = ivUniqueCpTag;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemChatroomEnterMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against, so they
    // are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemChatroomEnterMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does that. It therefore requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.family_item_chatroom_enter_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemChatroomEnterMsgBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, and breaking out leaves it on the first
    // missing view. For example, it stops on iv_cp_head when avatarIv and contentTv were found but
    // iv_cp_head was not.
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iv_cp_head;
      ImageView ivCpHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCpHead == null) {
        break missingId;
      }

      id = R.id.iv_official_cp;
      BgPAGImageView ivOfficialCp = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialCp == null) {
        break missingId;
      }

      id = R.id.iv_unique_cp_avatar;
      ImageView ivUniqueCpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUniqueCpAvatar == null) {
        break missingId;
      }

      id = R.id.iv_unique_cp_tag;
      ImageView ivUniqueCpTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUniqueCpTag == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new FamilyItemChatroomEnterMsgBinding((ConstraintLayout) rootView, avatarIv, contentTv,
          ivCpHead, ivOfficialCp, ivUniqueCpAvatar, ivUniqueCpTag, layout);
    }
    // Turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
