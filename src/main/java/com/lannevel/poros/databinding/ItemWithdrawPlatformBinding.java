/*
 * Binds item_withdraw_platform, whose LinearLayout root holds three ImageViews and four TextViews.
 * The root also appears a second time as the public field rootPlatform, so rootPlatform and
 * getRoot return the same object. inflate builds the tree and hands it to bind, which looks up the
 * seven children by id in field order and throws naming the first one absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemWithdrawPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlatformDescTip;

  @NonNull
  public final ImageView ivPlatformIcon;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Not looked up: bind assigns the root view itself here, so changes made through this field
   * apply to the whole item.
   */
  @NonNull
  public final LinearLayout rootPlatform;

  @NonNull
  public final TextView tvGoSign;

  @NonNull
  public final TextView tvPlatformDesc;

  @NonNull
  public final TextView tvPlatformName;

  @NonNull
  public final TextView tvSignStatus;

  private ItemWithdrawPlatformBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlatformDescTip, @NonNull ImageView ivPlatformIcon,
      @NonNull ImageView ivSelected, @NonNull LinearLayout rootPlatform, @NonNull TextView tvGoSign,
      @NonNull TextView tvPlatformDesc, @NonNull TextView tvPlatformName,
      @NonNull TextView tvSignStatus) {
    this.rootView = rootView;
    this.ivPlatformDescTip = ivPlatformDescTip;
    this.ivPlatformIcon = ivPlatformIcon;
    this.ivSelected = ivSelected;
    this.rootPlatform = rootPlatform;
    this.tvGoSign = tvGoSign;
    this.tvPlatformDesc = tvPlatformDesc;
    this.tvPlatformName = tvPlatformName;
    this.tvSignStatus = tvSignStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. With attachToRoot false, the root is attached
    // later by addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_withdraw_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawPlatformBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves it holding the id of the first child
    // that was not found; later children are not searched.
    missingId: {
      id = R.id.iv_platform_desc_tip;
      ImageView ivPlatformDescTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformDescTip == null) {
        break missingId;
      }

      id = R.id.iv_platform_icon;
      ImageView ivPlatformIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot trigger the missing-id path. A root that is not
      // a LinearLayout throws ClassCastException here, before tv_go_sign is searched.
      LinearLayout rootPlatform = (LinearLayout) rootView;

      id = R.id.tv_go_sign;
      TextView tvGoSign = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSign == null) {
        break missingId;
      }

      id = R.id.tv_platform_desc;
      TextView tvPlatformDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformDesc == null) {
        break missingId;
      }

      id = R.id.tv_platform_name;
      TextView tvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformName == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both arguments are the same object.
      return new ItemWithdrawPlatformBinding((LinearLayout) rootView, ivPlatformDescTip,
          ivPlatformIcon, ivSelected, rootPlatform, tvGoSign, tvPlatformDesc, tvPlatformName,
          tvSignStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
