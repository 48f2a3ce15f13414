/*
 * Binds the layout R.layout.item_invite_close_friend, which is inflated straight into a
 * caller-supplied container, and keeps typed references to a background image, an unlock text and
 * a user avatar. Unlike a standalone row, the binding's root is the container itself. Its children
 * are searched for under that container, so the caller's parent view is both the place of
 * inflation and the root of the binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemInviteCloseFriendBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final ImageView userAvatar;

  private ItemInviteCloseFriendBinding(@NonNull View rootView, @NonNull ImageView background,
      @NonNull TextView tvUnlock, @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.background = background;
    this.tvUnlock = tvUnlock;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteCloseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail at once with the
    // message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated children to parent. Binding parent next
    // means that getRoot returns the caller's container, not a view created here.
    inflater.inflate(R.layout.item_invite_close_friend, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemInviteCloseFriendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Ids are checked in the order background, tv_unlock, user_avatar. The first one absent under
    // rootView ends the block, and its name is reported.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // There is no cast, so rootView may be any View type, including the container passed to
      // inflate.
      return new ItemInviteCloseFriendBinding(rootView, background, tvUnlock, userAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
