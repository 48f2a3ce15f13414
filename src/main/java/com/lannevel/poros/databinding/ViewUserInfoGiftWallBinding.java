/*
 * Gives typed access to the view_user_info_gift_wall layout, inflated directly into a caller's
 * parent, so the binding's root is that parent rather than a view of the layout. bind then looks
 * up ivGuard, tvGuard and tvNickName below the root in that order and throws a
 * NullPointerException naming the first missing ID.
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

public final class ViewUserInfoGiftWallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivGuard;

  @NonNull
  public final TextView tvGuard;

  @NonNull
  public final TextView tvNickName;

  private ViewUserInfoGiftWallBinding(@NonNull View rootView, @NonNull ImageView ivGuard,
      @NonNull TextView tvGuard, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivGuard = ivGuard;
    this.tvGuard = tvGuard;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserInfoGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the layout has no root of its own to return, and null fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_user_info_gift_wall, parent);
    // bind searches parent, which now holds the views just added by the inflater.
    return bind(parent);
  }

  @NonNull
  public static ViewUserInfoGiftWallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = 2131364068;
      ImageView ivGuard = ViewBindings.findChildViewById(rootView, id);
      if (ivGuard == null) {
        break missingId;
      }

      id = 2131367655;
      TextView tvGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvGuard == null) {
        break missingId;
      }

      id = 2131367799;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root stays a plain View, so no cast is done.
      return new ViewUserInfoGiftWallBinding(rootView, ivGuard, tvGuard, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
