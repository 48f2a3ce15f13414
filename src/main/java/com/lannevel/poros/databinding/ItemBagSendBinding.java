/*
 * Binds the item_bag_send layout: amount, name and value texts plus two images inside a root
 * ConstraintLayout. Both inflate overloads create the tree and call bind. bind resolves the five
 * children in order and only then builds the holder, so no field is ever null.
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

public final class ItemBagSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView ivAvatarUrl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView valueTv;

  private ItemBagSendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv,
      @NonNull ImageView iconIv, @NonNull ImageView ivAvatarUrl, @NonNull TextView nameTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.iconIv = iconIv;
    this.ivAvatarUrl = ivAvatarUrl;
    this.nameTv = nameTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot derive layout params, so the root's size attributes wait
   * until the view is added to a container.
   */
  @NonNull
  public static ItemBagSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBagSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under the explicit check below. That path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bag_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBagSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is amount_tv, icon_iv, iv_avatar_url, name_tv, value_tv. id is updated before each
    // search, so a break leaves it at the first missing view.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.iv_avatar_url;
      // Because the lookup searches under rootView, a view with this ID must be a descendant of
      // the root; the root itself does not match.
      ImageView ivAvatarUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarUrl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Every lookup succeeded, and the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemBagSendBinding((ConstraintLayout) rootView, amountTv, iconIv, ivAvatarUrl,
          nameTv, valueTv);
    }
    // With iv_avatar_url absent, the message reads "Missing required view with ID: " plus a name
    // ending in id/iv_avatar_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
