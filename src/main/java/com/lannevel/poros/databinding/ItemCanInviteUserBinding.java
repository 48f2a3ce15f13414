/*
 * Binds the item_can_invite_user layout: a ConstraintLayout root with two ImageViews, a plain View
 * stateDot, a TagFlowLayout and three TextViews. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up the seven children in field order and stops at the first one
 * that is absent. Only when all seven are present does it call the private constructor, so the
 * public fields are fixed and non-null for the binding's lifetime.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemCanInviteUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVoiceIcon;

  /**
   * stateDot is typed only as View, so any view class carrying this ID satisfies bind, and callers
   * get no widget-specific methods from it.
   */
  @NonNull
  public final View stateDot;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvNickName;

  private ItemCanInviteUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivVoiceIcon, @NonNull View stateDot,
      @NonNull TagFlowLayout tagLayout, @NonNull TextView tagTv, @NonNull TextView tvInvite,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVoiceIcon = ivVoiceIcon;
    this.stateDot = stateDot;
    this.tagLayout = tagLayout;
    this.tagTv = tagTv;
    this.tvInvite = tvInvite;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCanInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout attributes are not applied, so the row gets layout
    // params only when added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCanInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs. The addView
    // below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_can_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCanInviteUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The first two IDs are snake_case (iv_avatar, iv_voice_icon) while the fields are
      // camelCase. The pairing exists only in this method, so renaming an ID in the layout means
      // changing both the lookup and the null-check constant.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        id = R.id.iv_avatar;
        break missingId;
      }

      ImageView ivVoiceIcon = ViewBindings.findChildViewById(rootView, R.id.iv_voice_icon);
      if (ivVoiceIcon == null) {
        id = R.id.iv_voice_icon;
        break missingId;
      }

      View stateDot = ViewBindings.findChildViewById(rootView, R.id.stateDot);
      if (stateDot == null) {
        id = R.id.stateDot;
        break missingId;
      }

      // The generic lookup casts to TagFlowLayout at this assignment. A view with this ID but
      // another class therefore throws ClassCastException rather than the missing-view exception.
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, R.id.tagLayout);
      if (tagLayout == null) {
        id = R.id.tagLayout;
        break missingId;
      }

      TextView tagTv = ViewBindings.findChildViewById(rootView, R.id.tagTv);
      if (tagTv == null) {
        id = R.id.tagTv;
        break missingId;
      }

      TextView tvInvite = ViewBindings.findChildViewById(rootView, R.id.tvInvite);
      if (tvInvite == null) {
        id = R.id.tvInvite;
        break missingId;
      }

      // tvNickName is checked last, so it is named in an exception only when all six earlier
      // children exist.
      TextView tvNickName = ViewBindings.findChildViewById(rootView, R.id.tvNickName);
      if (tvNickName == null) {
        id = R.id.tvNickName;
        break missingId;
      }

      // The root must be a ConstraintLayout; another type fails at this cast after all seven
      // lookups succeed.
      return new ItemCanInviteUserBinding((ConstraintLayout) rootView, ivAvatar, ivVoiceIcon,
          stateDot, tagLayout, tagTv, tvInvite, tvNickName);
    }
    // The resource name is in package:type/entry form, for example "<package>:id/iv_voice_icon",
    // which matches the layout ID rather than the Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
