/*
 * Binds the views of the dialog_sliver_cp_accompany_task layout to final fields, giving callers
 * typed access to its images, price and tip labels, list, empty-state views and two
 * ConstraintLayout helpers. Both inflate methods build the tree and finish in bind, and bind can
 * also wrap a root that was inflated elsewhere. bind makes twenty-two lookups under the root in a
 * fixed order and stops at the first null with an exception that names that id. Otherwise it
 * passes the views and the root to the private constructor. Nothing is configured here, because no
 * text, listener or adapter is set, so callers fill the views after binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogSliverCpAccompanyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bgEmpty;

  @NonNull
  public final View bgRv;

  /**
   * A ConstraintLayout Barrier positions itself from the edges of the views it references and
   * draws nothing, but it is found and typed here like any other view.
   */
  @NonNull
  public final Barrier bgRvBottomLine;

  /**
   * A nested ConstraintLayout found by id, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View emptyBottomLine;

  /**
   * A ConstraintLayout Group lets one visibility change apply to all the views it references,
   * instead of setting each of them.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icTop;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView prePurchasePrice;

  @NonNull
  public final TextView prePurchasePriceDesc;

  /**
   * Only located here; bind attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvCpOnMicStatus;

  @NonNull
  public final TextView tvAccelerateTips;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvNoUseAutoRollbackTips;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView useTips;

  /**
   * Private, so the only way to get an instance is through bind after all twenty-two views have
   * been found.
   */
  private DialogSliverCpAccompanyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull View bgEmpty, @NonNull View bgRv,
      @NonNull Barrier bgRvBottomLine, @NonNull ConstraintLayout content,
      @NonNull View emptyBottomLine, @NonNull Group emptyGroup, @NonNull TextView emptyText,
      @NonNull ImageView emptyView, @NonNull ImageView icClose, @NonNull ImageView icTop,
      @NonNull ImageView ivGift, @NonNull TextView originPrice, @NonNull TextView prePurchasePrice,
      @NonNull TextView prePurchasePriceDesc, @NonNull RecyclerView rvCpOnMicStatus,
      @NonNull TextView tvAccelerateTips, @NonNull TextView tvDesc, @NonNull TextView tvGiftName,
      @NonNull TextView tvNoUseAutoRollbackTips, @NonNull TextView tvPurchase,
      @NonNull TextView useTips) {
    this.rootView = rootView;
    this.background = background;
    this.bgEmpty = bgEmpty;
    this.bgRv = bgRv;
    this.bgRvBottomLine = bgRvBottomLine;
    this.content = content;
    this.emptyBottomLine = emptyBottomLine;
    this.emptyGroup = emptyGroup;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.icClose = icClose;
    this.icTop = icTop;
    this.ivGift = ivGift;
    this.originPrice = originPrice;
    this.prePurchasePrice = prePurchasePrice;
    this.prePurchasePriceDesc = prePurchasePriceDesc;
    this.rvCpOnMicStatus = rvCpOnMicStatus;
    this.tvAccelerateTips = tvAccelerateTips;
    this.tvDesc = tvDesc;
    this.tvGiftName = tvGiftName;
    this.tvNoUseAutoRollbackTips = tvNoUseAutoRollbackTips;
    this.tvPurchase = tvPurchase;
    this.useTips = useTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSliverCpAccompanyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called without
   * a check.
   */
  @NonNull
  public static DialogSliverCpAccompanyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would then return the parent, so the inflated
    // root itself is what bind receives.
    View root = inflater.inflate(R.layout.dialog_sliver_cp_accompany_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent id, or with ClassCastException if
   * rootView is not a ConstraintLayout or a found view's type differs from its local, for example
   * if a non-RecyclerView carries rv_cp_on_mic_status.
   */
  @NonNull
  public static DialogSliverCpAccompanyTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in field order, so only the earliest absent one is reported: if both
      // bg_empty and use_tips are missing, id holds R.id.bg_empty when the block is left.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bg_empty;
      View bgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (bgEmpty == null) {
        break missingId;
      }

      id = R.id.bg_rv;
      View bgRv = ViewBindings.findChildViewById(rootView, id);
      if (bgRv == null) {
        break missingId;
      }

      id = R.id.bg_rv_bottom_line;
      Barrier bgRvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bgRvBottomLine == null) {
        break missingId;
      }

      // Typed ConstraintLayout, so a view of another class under this id fails at this assignment
      // instead of later when it is used.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_bottom_line;
      View emptyBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (emptyBottomLine == null) {
        break missingId;
      }

      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ic_top;
      ImageView icTop = ViewBindings.findChildViewById(rootView, id);
      if (icTop == null) {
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

      id = R.id.rv_cp_on_mic_status;
      RecyclerView rvCpOnMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvCpOnMicStatus == null) {
        break missingId;
      }

      id = R.id.tv_accelerate_tips;
      TextView tvAccelerateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAccelerateTips == null) {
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

      id = R.id.use_tips;
      TextView useTips = ViewBindings.findChildViewById(rootView, id);
      if (useTips == null) {
        break missingId;
      }

      // Reached only when every lookup was non-null, and this is the single place where rootView
      // is cast to ConstraintLayout.
      return new DialogSliverCpAccompanyTaskBinding((ConstraintLayout) rootView, background,
          bgEmpty, bgRv, bgRvBottomLine, content, emptyBottomLine, emptyGroup, emptyText, emptyView,
          icClose, icTop, ivGift, originPrice, prePurchasePrice, prePurchasePriceDesc,
          rvCpOnMicStatus, tvAccelerateTips, tvDesc, tvGiftName, tvNoUseAutoRollbackTips,
          tvPurchase, useTips);
    }
    // Resolves the id left by the failing step into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding is all or nothing: a missing view throws, so a returned object never holds null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
