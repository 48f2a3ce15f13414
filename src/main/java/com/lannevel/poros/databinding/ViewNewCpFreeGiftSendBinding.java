/*
 * Binds the free-gift send layout (root LinearLayout) to seven child views: two images and five
 * text views. inflate builds the views from view_new_cp_free_gift_send and passes the root to
 * bind. bind looks the children up one by one in declaration order and stops at the first one
 * missing, throwing with that id's name. A binding is therefore only ever built with all seven
 * views present.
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

public final class ViewNewCpFreeGiftSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvGiftName;

  /**
   * Declared as a TextView, and bind looks up iv_gift_value as a TextView, so the view in the
   * layout must be a TextView.
   */
  @NonNull
  public final TextView ivGiftValue;

  @NonNull
  public final TextView tvPlayResult;

  @NonNull
  public final ImageView ivToUserAvatar;

  @NonNull
  public final TextView tvToUserName;

  @NonNull
  public final TextView tvSendGift;

  private ViewNewCpFreeGiftSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGiftIcon, @NonNull TextView tvGiftName, @NonNull TextView ivGiftValue, @NonNull TextView tvPlayResult, @NonNull ImageView ivToUserAvatar, @NonNull TextView tvToUserName, @NonNull TextView tvSendGift) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftName = tvGiftName;
    this.ivGiftValue = ivGiftValue;
    this.tvPlayResult = tvPlayResult;
    this.ivToUserAvatar = ivToUserAvatar;
    this.tvToUserName = tvToUserName;
    this.tvSendGift = tvSendGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewCpFreeGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewCpFreeGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does so when asked, and it needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.view_new_cp_free_gift_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewCpFreeGiftSendBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first and breaks out of this block on null, leaving id set to the
    // child that failed.
    missingId: {
      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing, only the first in this
      // order is reported.
      id = R.id.iv_gift_value;
      TextView ivGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftValue == null) {
        break missingId;
      }

      id = R.id.tv_play_result;
      TextView tvPlayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayResult == null) {
        break missingId;
      }

      id = R.id.iv_to_user_avatar;
      ImageView ivToUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivToUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_to_user_name;
      TextView tvToUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvToUserName == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; the cast to LinearLayout throws if the
      // layout's root is of another type.
      return new ViewNewCpFreeGiftSendBinding((LinearLayout) rootView, ivGiftIcon, tvGiftName, ivGiftValue, tvPlayResult, ivToUserAvatar, tvToUserName, tvSendGift);
    }
    // The message carries the resource name of the missing id, e.g. a layout without tv_send_gift
    // fails naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
