/*
 * Binds the item_share_user layout: a ConstraintLayout root with seven children. These are an
 * avatar image, a voice icon, a state dot, a TagFlowLayout, and three text views. Both inflate
 * overloads create the tree and call bind, which resolves the children in field order and throws
 * naming the first one missing. Every field of a returned instance is therefore non-null.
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

public final class ItemShareUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVoiceIcon;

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

  private ItemShareUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivVoiceIcon, @NonNull View stateDot, @NonNull TagFlowLayout tagLayout,
      @NonNull TextView tagTv, @NonNull TextView tvInvite, @NonNull TextView tvNickName) {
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
  public static ItemShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params, then attaches by hand. This means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareUserBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, and a break leaves the block at once. If both the avatar
    // and the nick name are missing, only the avatar is reported because it is searched first.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_voice_icon;
      ImageView ivVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.id.state_dot;
      View stateDot = ViewBindings.findChildViewById(rootView, id);
      if (stateDot == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      // The lookup is generic and takes its type from the assignment. A view with this id that is
      // not a TagFlowLayout therefore fails with ClassCastException rather than the missing-view
      // error.
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // This child is found by a numeric id, while the others use R.id names. Either way, the
      // value left in id is what the error below reports.
      id = 2131368501;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded. The root cast is unchecked, so a
      // non-ConstraintLayout root throws ClassCastException.
      return new ItemShareUserBinding((ConstraintLayout) rootView, ivAvatar, ivVoiceIcon, stateDot,
          tagLayout, tagTv, tvInvite, tvNickName);
    }
    // The resource name of the failing id goes into the NullPointerException message, so the error
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
