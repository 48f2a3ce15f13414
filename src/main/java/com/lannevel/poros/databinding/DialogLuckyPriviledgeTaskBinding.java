/*
 * Binds the twelve child views of the dialog_lucky_priviledge_task layout to final, non-null
 * fields. The inflate methods create the view tree and pass its root to bind. bind can also be
 * called directly on a root inflated elsewhere. bind searches for each id in a fixed order and
 * either returns a complete binding or throws, naming the first id it could not find.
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

public final class DialogLuckyPriviledgeTaskBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns; bind casts it to ConstraintLayout before
   * constructing the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView prePurchasePrice;

  @NonNull
  public final TextView prePurchasePriceDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvNoUseAutoRollbackTips;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView useTips;

  /**
   * Only bind calls this constructor, after every view has passed its null check.
   */
  private DialogLuckyPriviledgeTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView icClose, @NonNull ImageView ivGift,
      @NonNull TextView originPrice, @NonNull TextView prePurchasePrice,
      @NonNull TextView prePurchasePriceDesc, @NonNull TextView tvDesc,
      @NonNull TextView tvGiftName, @NonNull TextView tvNoUseAutoRollbackTips,
      @NonNull TextView tvPurchase, @NonNull TextView tvTitle, @NonNull TextView useTips) {
    this.rootView = rootView;
    this.background = background;
    this.icClose = icClose;
    this.ivGift = ivGift;
    this.originPrice = originPrice;
    this.prePurchasePrice = prePurchasePrice;
    this.prePurchasePriceDesc = prePurchasePriceDesc;
    this.tvDesc = tvDesc;
    this.tvGiftName = tvGiftName;
    this.tvNoUseAutoRollbackTips = tvNoUseAutoRollbackTips;
    this.tvPurchase = tvPurchase;
    this.tvTitle = tvTitle;
    this.useTips = useTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyPriviledgeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyPriviledgeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the returned view as the layout
    // root instead of the parent, while parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.dialog_lucky_priviledge_task, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyPriviledgeTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first null lookup, control breaks out to the throw below with id naming that view;
    // only when all twelve are found does the return inside run.
    missingId: {
      // The order of these lookups decides which id is reported: if both background and tv_title
      // are absent, only background is named.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.origin_price;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.pre_purchase_price;
      TextView prePurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (prePurchasePrice == null) {
        break missingId;
      }

      id = R.id.pre_purchase_price_desc;
      TextView prePurchasePriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (prePurchasePriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_no_use_auto_rollback_tips;
      TextView tvNoUseAutoRollbackTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUseAutoRollbackTips == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.use_tips;
      TextView useTips = ViewBindings.findChildViewById(rootView, id);
      if (useTips == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogLuckyPriviledgeTaskBinding((ConstraintLayout) rootView, background, icClose,
          ivGift, originPrice, prePurchasePrice, prePurchasePriceDesc, tvDesc, tvGiftName,
          tvNoUseAutoRollbackTips, tvPurchase, tvTitle, useTips);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
