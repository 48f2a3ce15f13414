/*
 * Binds the dialog_cp_zone_enable_privilege_confirm layout: an ImageView bg_vip_type and three
 * TextViews, tv_info, bt_cancel and bt_confirm, under a LinearLayout root. Inflation through
 * either overload, or a call to bind with an existing root, resolves the four children in that
 * order. It stops at the first missing child and throws with its resource name. A returned binding
 * therefore always has all four fields set.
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

public final class DialogCpZoneEnablePrivilegeConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgVipType;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btConfirm;

  /**
   * Private; bind is the only caller, and it supplies non-null views for every parameter.
   */
  private DialogCpZoneEnablePrivilegeConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgVipType, @NonNull TextView tvInfo, @NonNull TextView btCancel,
      @NonNull TextView btConfirm) {
    this.rootView = rootView;
    this.bgVipType = bgVipType;
    this.tvInfo = tvInfo;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpZoneEnablePrivilegeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpZoneEnablePrivilegeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the lines after, which need a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cp_zone_enable_privilege_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpZoneEnablePrivilegeConfirmBinding bind(@NonNull View rootView) {
    int id;
    // If bt_cancel and bt_confirm are both absent, the break happens at bt_cancel, so the message
    // reports bt_cancel and says nothing about bt_confirm.
    missingId: {
      id = R.id.bg_vip_type;
      ImageView bgVipType = ViewBindings.findChildViewById(rootView, id);
      if (bgVipType == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      return new DialogCpZoneEnablePrivilegeConfirmBinding((LinearLayout) rootView, bgVipType,
          tvInfo, btCancel, btConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
