/*
 * Binds one online-user item: an avatar image, a TagFlowLayout and a nickname text under a
 * ConstraintLayout root. inflate creates item_family_pk_online_user and delegates to bind. bind
 * can also wrap a root inflated elsewhere. All three children are looked up before the private
 * constructor runs, so a returned binding has every field set. A missing child ends in an
 * exception carrying its resource name.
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

public final class ItemPelvoTroOnlineUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOnlineAvatar;

  /**
   * The view with ID tag_layout must be a TagFlowLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView tvNickName;

  private ItemPelvoTroOnlineUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOnlineAvatar, @NonNull TagFlowLayout tagLayout,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivOnlineAvatar = ivOnlineAvatar;
    this.tagLayout = tagLayout;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPelvoTroOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPelvoTroOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the item root itself for bind to search.
    View root = inflater.inflate(R.layout.item_family_pk_online_user, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPelvoTroOnlineUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order is avatar, tag layout, then nickname, and id after a break names the view not
    // found. For example, id is R.id.tag_layout when only the avatar was found.
    missingId: {
      id = R.id.iv_online_avatar;
      ImageView ivOnlineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineAvatar == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. Any other type throws ClassCastException.
      return new ItemPelvoTroOnlineUserBinding((ConstraintLayout) rootView, ivOnlineAvatar,
          tagLayout, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
