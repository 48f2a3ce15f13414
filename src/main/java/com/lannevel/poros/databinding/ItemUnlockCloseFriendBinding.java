/*
 * Binds the four child views of the item_unlock_close_friend layout. Its only inflate method puts
 * the layout's views straight into the caller's parent and uses that parent as the binding's root.
 * bind then finds background, tvPrice, tvUnlock and userAvatar under the root and builds the
 * instance only if all four exist; otherwise it throws, naming the first missing ID.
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

public final class ItemUnlockCloseFriendBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever the caller passes in, which after inflate is
   * the parent itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final ImageView userAvatar;

  private ItemUnlockCloseFriendBinding(@NonNull View rootView, @NonNull ImageView background,
      @NonNull TextView tvPrice, @NonNull TextView tvUnlock, @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.background = background;
    this.tvPrice = tvPrice;
    this.tvUnlock = tvUnlock;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnlockCloseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message "parent", rather than
    // somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so there is no separate addView
    // step and no attach flag.
    inflater.inflate(R.layout.item_unlock_close_friend, parent);
    // Binding against parent means the lookups search under parent, which now holds the views just
    // inflated.
    return bind(parent);
  }

  @NonNull
  public static ItemUnlockCloseFriendBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still set to the missing view.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new ItemUnlockCloseFriendBinding(rootView, background, tvPrice, tvUnlock, userAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
