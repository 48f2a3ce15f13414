/*
 * Binds the confirmation layout dialog_cp_zone_mine_enable_privilege_confirm. It exposes an
 * app-specific RoundImageView and three TextViews, and keeps the ConstraintLayout root for
 * getRoot. Callers either inflate, which creates the tree and then delegates to bind, or call bind
 * on a tree they already have. bind checks four ids in a fixed order.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.RoundImageView;

public final class DialogCpZoneMineEnablePrivilegeConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById is generic, so the result is cast to RoundImageView where it is assigned in
   * bind. A view of another class under bg_vip_type throws ClassCastException there instead of
   * taking the missing-id path.
   */
  @NonNull
  public final RoundImageView bgVipType;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final TextView tvInfo;

  private DialogCpZoneMineEnablePrivilegeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView bgVipType, @NonNull TextView btCancel, @NonNull TextView btConfirm,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.bgVipType = bgVipType;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpZoneMineEnablePrivilegeConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpZoneMineEnablePrivilegeConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The same parent-then-addView split as the other bindings applies: parent supplies layout
    // parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cp_zone_mine_enable_privilege_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpZoneMineEnablePrivilegeConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run from bg_vip_type through tv_info. Any null result breaks out with id
    // still set to the id that failed.
    missingId: {
      id = R.id.bg_vip_type;
      RoundImageView bgVipType = ViewBindings.findChildViewById(rootView, id);
      if (bgVipType == null) {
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

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only when all four children were found, so every field of the new instance is
      // non-null.
      return new DialogCpZoneMineEnablePrivilegeConfirmBinding((ConstraintLayout) rootView,
          bgVipType, btCancel, btConfirm, tvInfo);
    }
    // getResourceName turns the numeric id back into its resource name. For example, with
    // bt_confirm missing, the message names that entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
