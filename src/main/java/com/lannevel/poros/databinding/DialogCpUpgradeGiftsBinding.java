/*
 * Binds seven required views of the dialog_cp_upgrade_gifts layout, namely TextViews, an ImageView
 * and a RecyclerView, to public final fields on a LinearLayout root. inflate inflates the layout
 * and forwards the root to bind, and bind can also be called on a root inflated elsewhere. Lookups
 * run in a fixed order, and the first missing id stops binding with a NullPointerException
 * carrying its resource name, so no binding is ever returned with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogCpUpgradeGiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final TextView tvSubInfo;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final RecyclerView giftRv;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private DialogCpUpgradeGiftsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleInfo,
      @NonNull TextView tvSubInfo, @NonNull TextView tvBottomDesc, @NonNull TextView btnInvite,
      @NonNull ImageView ivClose, @NonNull TextView btnSend, @NonNull RecyclerView giftRv) {
    this.rootView = rootView;
    this.tvTitleInfo = tvTitleInfo;
    this.tvSubInfo = tvSubInfo;
    this.tvBottomDesc = tvBottomDesc;
    this.btnInvite = btnInvite;
    this.ivClose = ivClose;
    this.btnSend = btnSend;
    this.giftRv = giftRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpUpgradeGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpUpgradeGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout root
    // rather than parent; attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_cp_upgrade_gifts, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpUpgradeGiftsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title_info;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_sub_info;
      TextView tvSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfo == null) {
        break missingId;
      }

      id = R.id.tv_bottom_desc;
      TextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      TextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.gift_rv;
      // A view found under gift_rv that is not a RecyclerView fails with ClassCastException on
      // this assignment.
      RecyclerView giftRv = ViewBindings.findChildViewById(rootView, id);
      if (giftRv == null) {
        break missingId;
      }

      return new DialogCpUpgradeGiftsBinding((LinearLayout) rootView, tvTitleInfo, tvSubInfo,
          tvBottomDesc, btnInvite, ivClose, btnSend, giftRv);
    }
    // If only gift_rv is missing, all six earlier lookups succeed and id is R.id.gift_rv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
