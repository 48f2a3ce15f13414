/*
 * Gives typed access to the view_user_info_guard layout, whose views are added straight into a
 * parent supplied by the caller; that parent becomes the binding's root. bind looks up headBorder,
 * ivGuard, tvGuard and tvNickName in that order and throws a NullPointerException naming the first
 * one that is missing. ivGuard, tvGuard and tvNickName use the same IDs as in
 * ViewUserInfoGiftWallBinding, and this layout adds headBorder.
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

public final class ViewUserInfoGuardBinding implements ViewBinding {
  /**
   * Holds the parent container, not a view inflated from the layout, so getRoot returns that
   * container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView headBorder;

  @NonNull
  public final ImageView ivGuard;

  @NonNull
  public final TextView tvGuard;

  @NonNull
  public final TextView tvNickName;

  private ViewUserInfoGuardBinding(@NonNull View rootView, @NonNull ImageView headBorder,
      @NonNull ImageView ivGuard, @NonNull TextView tvGuard, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.headBorder = headBorder;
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
  public static ViewUserInfoGuardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nothing to attach to, so null is rejected with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_user_info_guard, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserInfoGuardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // id tracks the current lookup so a break leaves the missing view's ID ready for
      // getResourceName.
      id = 2131363602;
      ImageView headBorder = ViewBindings.findChildViewById(rootView, id);
      if (headBorder == null) {
        break missingId;
      }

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

      return new ViewUserInfoGuardBinding(rootView, headBorder, ivGuard, tvGuard, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
