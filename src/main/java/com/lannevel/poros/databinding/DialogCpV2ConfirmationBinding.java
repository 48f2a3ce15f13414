/*
 * Gives typed access to the 23 child views of the dialog_cp_v2_confirmation layout: ImageViews,
 * TextViews, a FrameLayout and a KinTextListView under a LinearLayout root. Both inflate
 * overloads, and any direct use of bind, end in bind, which resolves every child by ID in a fixed
 * order. If any child is missing, no binding is made and a NullPointerException names the first ID
 * that failed. Once built, a binding holds the same view objects for its whole life and adds no
 * behaviour of its own.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.view.KinTextListView;

public final class DialogCpV2ConfirmationBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a root of any
   * other type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDecor;

  @NonNull
  public final ImageView ivUser1Avatar;

  @NonNull
  public final TextView tvUser1Name;

  @NonNull
  public final ImageView ivCenterIcon;

  @NonNull
  public final ImageView ivUser2Avatar;

  @NonNull
  public final TextView tvUser2Name;

  @NonNull
  public final TextView tvDurationDesc;

  /**
   * Typed as FrameLayout, so the layout must declare single_card_container with that class or a
   * subclass; otherwise the assignment in bind fails at run time with a ClassCastException.
   */
  @NonNull
  public final FrameLayout singleCardContainer;

  @NonNull
  public final TextView tvRelationTag;

  @NonNull
  public final TextView tvSelectRelationTitle;

  /**
   * Declared with the KinTextListView type from another package, so the view at kin_list_view must
   * inflate to that class for the assignment in bind to succeed.
   */
  @NonNull
  public final KinTextListView kinListView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivClosFriendCardGiftIcon;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvSingleDurationDesc;

  @NonNull
  public final TextView tvGiftActionDesc;

  @NonNull
  public final ImageView ivSingleCardBg;

  @NonNull
  public final ImageView ivSingleTargetAvatar;

  @NonNull
  public final TextView tvSingleTargetName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView btnInviteTarget;

  @NonNull
  public final TextView btnSendInvite;

  /**
   * Private, so instances come only from bind, which has already ensured every argument is
   * non-null. The constructor itself only stores the references and does no checks.
   */
  private DialogCpV2ConfirmationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDecor,
      @NonNull ImageView ivUser1Avatar, @NonNull TextView tvUser1Name,
      @NonNull ImageView ivCenterIcon, @NonNull ImageView ivUser2Avatar,
      @NonNull TextView tvUser2Name, @NonNull TextView tvDurationDesc,
      @NonNull FrameLayout singleCardContainer, @NonNull TextView tvRelationTag,
      @NonNull TextView tvSelectRelationTitle, @NonNull KinTextListView kinListView,
      @NonNull TextView tvTitle, @NonNull ImageView ivGiftIcon,
      @NonNull ImageView ivClosFriendCardGiftIcon, @NonNull TextView tvGiftPrice,
      @NonNull TextView tvSingleDurationDesc, @NonNull TextView tvGiftActionDesc,
      @NonNull ImageView ivSingleCardBg, @NonNull ImageView ivSingleTargetAvatar,
      @NonNull TextView tvSingleTargetName, @NonNull ImageView ivClose,
      @NonNull TextView btnInviteTarget, @NonNull TextView btnSendInvite) {
    this.rootView = rootView;
    this.ivDecor = ivDecor;
    this.ivUser1Avatar = ivUser1Avatar;
    this.tvUser1Name = tvUser1Name;
    this.ivCenterIcon = ivCenterIcon;
    this.ivUser2Avatar = ivUser2Avatar;
    this.tvUser2Name = tvUser2Name;
    this.tvDurationDesc = tvDurationDesc;
    this.singleCardContainer = singleCardContainer;
    this.tvRelationTag = tvRelationTag;
    this.tvSelectRelationTitle = tvSelectRelationTitle;
    this.kinListView = kinListView;
    this.tvTitle = tvTitle;
    this.ivGiftIcon = ivGiftIcon;
    this.ivClosFriendCardGiftIcon = ivClosFriendCardGiftIcon;
    this.tvGiftPrice = tvGiftPrice;
    this.tvSingleDurationDesc = tvSingleDurationDesc;
    this.tvGiftActionDesc = tvGiftActionDesc;
    this.ivSingleCardBg = ivSingleCardBg;
    this.ivSingleTargetAvatar = ivSingleTargetAvatar;
    this.tvSingleTargetName = tvSingleTargetName;
    this.ivClose = ivClose;
    this.btnInviteTarget = btnInviteTarget;
    this.btnSendInvite = btnSendInvite;
  }

  /**
   * Returns the narrowed LinearLayout type instead of View, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The XML layout attributes that need a parent are not applied,
   * and the root stays detached, so the caller must place it somewhere itself.
   */
  @NonNull
  public static DialogCpV2ConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpV2ConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to build the root's layout params. attachToRoot
    // stays false so that the inflater returns the layout root itself rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_cp_v2_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, from the inflate methods or elsewhere.
   * Lookups are by resource ID, so the tree must define all 23 IDs below, each with a compatible
   * view class.
   */
  @NonNull
  public static DialogCpV2ConfirmationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, which the error message then reports.
    int id;
    // The first null breaks out of this block, so later IDs are never looked up and only the
    // earliest missing child in this order is reported. For example, if tv_user1_name and iv_close
    // are both missing, the break happens at tv_user1_name and the message names that ID.
    missingId: {
      id = R.id.iv_decor;
      // findChildViewById searches below rootView, so a matching view is found at any depth under
      // the root.
      ImageView ivDecor = ViewBindings.findChildViewById(rootView, id);
      if (ivDecor == null) {
        break missingId;
      }

      id = R.id.iv_user1_avatar;
      ImageView ivUser1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1Avatar == null) {
        break missingId;
      }

      id = R.id.tv_user1_name;
      TextView tvUser1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvUser1Name == null) {
        break missingId;
      }

      id = R.id.iv_center_icon;
      ImageView ivCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterIcon == null) {
        break missingId;
      }

      id = R.id.iv_user2_avatar;
      ImageView ivUser2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2Avatar == null) {
        break missingId;
      }

      id = R.id.tv_user2_name;
      TextView tvUser2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvUser2Name == null) {
        break missingId;
      }

      id = R.id.tv_duration_desc;
      TextView tvDurationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDesc == null) {
        break missingId;
      }

      id = R.id.single_card_container;
      FrameLayout singleCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleCardContainer == null) {
        break missingId;
      }

      id = R.id.tv_relation_tag;
      TextView tvRelationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationTag == null) {
        break missingId;
      }

      id = R.id.tv_select_relation_title;
      TextView tvSelectRelationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRelationTitle == null) {
        break missingId;
      }

      id = R.id.kin_list_view;
      KinTextListView kinListView = ViewBindings.findChildViewById(rootView, id);
      if (kinListView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_clos_friend_card_gift_icon;
      ImageView ivClosFriendCardGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClosFriendCardGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_single_duration_desc;
      TextView tvSingleDurationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleDurationDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_action_desc;
      TextView tvGiftActionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftActionDesc == null) {
        break missingId;
      }

      id = R.id.iv_single_card_bg;
      ImageView ivSingleCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleCardBg == null) {
        break missingId;
      }

      id = R.id.iv_single_target_avatar;
      ImageView ivSingleTargetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleTargetAvatar == null) {
        break missingId;
      }

      id = R.id.tv_single_target_name;
      TextView tvSingleTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleTargetName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btn_invite_target;
      TextView btnInviteTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteTarget == null) {
        break missingId;
      }

      id = R.id.btn_send_invite;
      TextView btnSendInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnSendInvite == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The cast assumes the layout root is a
      // LinearLayout.
      return new DialogCpV2ConfirmationBinding((LinearLayout) rootView, ivDecor, ivUser1Avatar,
          tvUser1Name, ivCenterIcon, ivUser2Avatar, tvUser2Name, tvDurationDesc,
          singleCardContainer, tvRelationTag, tvSelectRelationTitle, kinListView, tvTitle,
          ivGiftIcon, ivClosFriendCardGiftIcon, tvGiftPrice, tvSingleDurationDesc, tvGiftActionDesc,
          ivSingleCardBg, ivSingleTargetAvatar, tvSingleTargetName, ivClose, btnInviteTarget,
          btnSendInvite);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name, so the message
    // ends in id/tv_gift_price when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block and a layout that lacks a required view
    // fails right at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
