/*
 * Gives typed, non-null references to the child views of the acitivity_declaration_keepsake
 * layout, so callers need no id lookups of their own. The inflate overloads build the view tree
 * from R.layout.acitivity_declaration_keepsake and hand its root to bind. bind can also be called
 * directly on a tree inflated elsewhere. bind resolves all 36 child ids in a fixed order and calls
 * the private constructor only if every lookup succeeds. A missing id ends bind with a
 * NullPointerException naming that id, so a binding that is returned always has every field set.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class AcitivityDeclarationKeepsakeBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; it is private and reached only through
   * getRoot, and every public field below is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbUserGift;

  @NonNull
  public final ImageView centerIv;

  @NonNull
  public final TextView cpDeclarationComfirmTv;

  @NonNull
  public final TextView cpDeclarationSend;

  @NonNull
  public final TextView discountPrice;

  /**
   * Unlike the Group fields, this is a real LinearLayout parent in the tree, so hiding it hides
   * its children through nesting rather than by id reference.
   */
  @NonNull
  public final LinearLayout discountPriceGp;

  @NonNull
  public final TextView discountPricePre;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final ImageView giftInfoTitle;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRatio;

  @NonNull
  public final TextView leftPrice;

  /**
   * Typed as plain View, so only View methods are available here, and bind accepts a view of any
   * class under line_discount.
   */
  @NonNull
  public final View lineDiscount;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llDeclarationSend;

  @NonNull
  public final ImageView meUserGiftImg;

  @NonNull
  public final ImageView meUserHead;

  /**
   * A ConstraintLayout Group applies its visibility to each view it references, so toggling this
   * one shows or hides that set of views together; which views are in the set comes from the
   * layout, not from this class.
   */
  @NonNull
  public final Group originPriceGroup;

  @NonNull
  public final CheckBox platinumRingCb;

  /**
   * Another Group; setting its visibility changes all the views it references at once, not the
   * Group alone.
   */
  @NonNull
  public final Group platinumRingGP;

  @NonNull
  public final TextView rightPrice;

  @NonNull
  public final ConstraintLayout sendLayout;

  /**
   * Fully qualified androidx.legacy Space; the layout must use the same class, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final androidx.legacy.widget.Space spaceHotValue;

  @NonNull
  public final ImageView targetUserGiftImg;

  @NonNull
  public final ImageView targetUserHead;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView titleIv;

  @NonNull
  public final TextView tvCpHotValue;

  @NonNull
  public final TextView tvCpTips;

  @NonNull
  public final TextView tvHasPurchased;

  @NonNull
  public final TextView tvPlatinumRing;

  @NonNull
  public final TextView tvPlatinumRingPrice;

  /**
   * Group for a third set of referenced views, toggled together through this one object.
   */
  @NonNull
  public final Group userGiftGP;

  @NonNull
  public final TextView userGiftTv;

  /**
   * Private, so bind is the only way to get an instance; it stores the arguments without checking
   * them and relies on bind having rejected every null.
   */
  private AcitivityDeclarationKeepsakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbUserGift, @NonNull ImageView centerIv,
      @NonNull TextView cpDeclarationComfirmTv, @NonNull TextView cpDeclarationSend,
      @NonNull TextView discountPrice, @NonNull LinearLayout discountPriceGp,
      @NonNull TextView discountPricePre, @NonNull ImageView giftImg, @NonNull ImageView giftInfoTitle,
      @NonNull TextView giftName, @NonNull TextView giftPrice, @NonNull ImageView ivBack,
      @NonNull ImageView ivRatio, @NonNull TextView leftPrice, @NonNull View lineDiscount,
      @NonNull ConstraintLayout llBottom, @NonNull ConstraintLayout llDeclarationSend,
      @NonNull ImageView meUserGiftImg, @NonNull ImageView meUserHead,
      @NonNull Group originPriceGroup, @NonNull CheckBox platinumRingCb,
      @NonNull Group platinumRingGP, @NonNull TextView rightPrice,
      @NonNull ConstraintLayout sendLayout, @NonNull androidx.legacy.widget.Space spaceHotValue,
      @NonNull ImageView targetUserGiftImg, @NonNull ImageView targetUserHead,
      @NonNull TextView titleDesc, @NonNull TextView titleIv, @NonNull TextView tvCpHotValue,
      @NonNull TextView tvCpTips, @NonNull TextView tvHasPurchased,
      @NonNull TextView tvPlatinumRing, @NonNull TextView tvPlatinumRingPrice,
      @NonNull Group userGiftGP, @NonNull TextView userGiftTv) {
    this.rootView = rootView;
    this.cbUserGift = cbUserGift;
    this.centerIv = centerIv;
    this.cpDeclarationComfirmTv = cpDeclarationComfirmTv;
    this.cpDeclarationSend = cpDeclarationSend;
    this.discountPrice = discountPrice;
    this.discountPriceGp = discountPriceGp;
    this.discountPricePre = discountPricePre;
    this.giftImg = giftImg;
    this.giftInfoTitle = giftInfoTitle;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.ivBack = ivBack;
    this.ivRatio = ivRatio;
    this.leftPrice = leftPrice;
    this.lineDiscount = lineDiscount;
    this.llBottom = llBottom;
    this.llDeclarationSend = llDeclarationSend;
    this.meUserGiftImg = meUserGiftImg;
    this.meUserHead = meUserHead;
    this.originPriceGroup = originPriceGroup;
    this.platinumRingCb = platinumRingCb;
    this.platinumRingGP = platinumRingGP;
    this.rightPrice = rightPrice;
    this.sendLayout = sendLayout;
    this.spaceHotValue = spaceHotValue;
    this.targetUserGiftImg = targetUserGiftImg;
    this.targetUserHead = targetUserHead;
    this.titleDesc = titleDesc;
    this.titleIv = titleIv;
    this.tvCpHotValue = tvCpHotValue;
    this.tvCpTips = tvCpTips;
    this.tvHasPurchased = tvHasPurchased;
    this.tvPlatinumRing = tvPlatinumRing;
    this.tvPlatinumRingPrice = tvPlatinumRingPrice;
    this.userGiftGP = userGiftGP;
    this.userGiftTv = userGiftTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityDeclarationKeepsakeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_* attributes get no LayoutParams from a
    // parent, and nothing is attached; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityDeclarationKeepsakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout's own root, not parent,
    // and bind gets the right view; passing parent still lets the root's layout_* attributes
    // become LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.acitivity_declaration_keepsake, parent, false);
    // Attaching is done here instead. If attachToParent is true and parent is null, this throws
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityDeclarationKeepsakeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, not after, so that after a break it holds the id that
      // failed; moving the assignment would report the wrong view.
      id = R.id.cb_user_gift;
      CheckBox cbUserGift = ViewBindings.findChildViewById(rootView, id);
      if (cbUserGift == null) {
        break missingId;
      }

      id = R.id.center_iv;
      ImageView centerIv = ViewBindings.findChildViewById(rootView, id);
      if (centerIv == null) {
        break missingId;
      }

      id = R.id.cp_declaration_comfirm_tv;
      TextView cpDeclarationComfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (cpDeclarationComfirmTv == null) {
        break missingId;
      }

      id = R.id.cp_declaration_send;
      TextView cpDeclarationSend = ViewBindings.findChildViewById(rootView, id);
      if (cpDeclarationSend == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discount_price_gp;
      LinearLayout discountPriceGp = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceGp == null) {
        break missingId;
      }

      id = R.id.discount_price_pre;
      TextView discountPricePre = ViewBindings.findChildViewById(rootView, id);
      if (discountPricePre == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_info_title;
      ImageView giftInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftInfoTitle == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_price;
      TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ratio;
      ImageView ivRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio == null) {
        break missingId;
      }

      id = R.id.left_price;
      TextView leftPrice = ViewBindings.findChildViewById(rootView, id);
      if (leftPrice == null) {
        break missingId;
      }

      id = R.id.line_discount;
      // Generic lookup with a View target, so no class check applies to line_discount.
      View lineDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lineDiscount == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_declaration_send;
      ConstraintLayout llDeclarationSend = ViewBindings.findChildViewById(rootView, id);
      if (llDeclarationSend == null) {
        break missingId;
      }

      id = R.id.me_user_gift_img;
      ImageView meUserGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (meUserGiftImg == null) {
        break missingId;
      }

      id = R.id.me_user_head;
      ImageView meUserHead = ViewBindings.findChildViewById(rootView, id);
      if (meUserHead == null) {
        break missingId;
      }

      id = R.id.origin_price_group;
      Group originPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (originPriceGroup == null) {
        break missingId;
      }

      id = R.id.platinum_ring_cb;
      CheckBox platinumRingCb = ViewBindings.findChildViewById(rootView, id);
      if (platinumRingCb == null) {
        break missingId;
      }

      id = R.id.platinum_ring_GP;
      Group platinumRingGP = ViewBindings.findChildViewById(rootView, id);
      if (platinumRingGP == null) {
        break missingId;
      }

      id = R.id.right_price;
      TextView rightPrice = ViewBindings.findChildViewById(rootView, id);
      if (rightPrice == null) {
        break missingId;
      }

      id = R.id.send_layout;
      ConstraintLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.space_hot_value;
      // The typed local fixes which Space class is expected; the android.widget Space would fail
      // this cast.
      androidx.legacy.widget.Space spaceHotValue = ViewBindings.findChildViewById(rootView, id);
      if (spaceHotValue == null) {
        break missingId;
      }

      id = R.id.target_user_gift_img;
      ImageView targetUserGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (targetUserGiftImg == null) {
        break missingId;
      }

      id = R.id.target_user_head;
      ImageView targetUserHead = ViewBindings.findChildViewById(rootView, id);
      if (targetUserHead == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.title_iv;
      TextView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.tv_cp_hot_value;
      TextView tvCpHotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCpHotValue == null) {
        break missingId;
      }

      id = R.id.tv_cp_tips;
      TextView tvCpTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCpTips == null) {
        break missingId;
      }

      id = R.id.tv_has_purchased;
      TextView tvHasPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvHasPurchased == null) {
        break missingId;
      }

      id = R.id.tv_platinum_ring;
      TextView tvPlatinumRing = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatinumRing == null) {
        break missingId;
      }

      id = R.id.tv_platinum_ring_price;
      TextView tvPlatinumRingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatinumRingPrice == null) {
        break missingId;
      }

      id = R.id.user_gift_GP;
      Group userGiftGP = ViewBindings.findChildViewById(rootView, id);
      if (userGiftGP == null) {
        break missingId;
      }

      id = R.id.user_gift_tv;
      TextView userGiftTv = ViewBindings.findChildViewById(rootView, id);
      if (userGiftTv == null) {
        break missingId;
      }

      // rootView is cast only here, after all 36 lookups. A root that is not a ConstraintLayout
      // and also lacks an id therefore reports the missing id first, and otherwise fails here with
      // ClassCastException.
      return new AcitivityDeclarationKeepsakeBinding((ConstraintLayout) rootView, cbUserGift,
          centerIv, cpDeclarationComfirmTv, cpDeclarationSend, discountPrice, discountPriceGp,
          discountPricePre, giftImg, giftInfoTitle, giftName, giftPrice, ivBack, ivRatio,
          leftPrice, lineDiscount, llBottom, llDeclarationSend, meUserGiftImg, meUserHead,
          originPriceGroup, platinumRingCb, platinumRingGP, rightPrice, sendLayout, spaceHotValue,
          targetUserGiftImg, targetUserHead, titleDesc, titleIv, tvCpHotValue, tvCpTips,
          tvHasPurchased, tvPlatinumRing, tvPlatinumRingPrice, userGiftGP, userGiftTv);
    }
    // Reached only through a break, since the block ends in a return. getResourceName gives the
    // package:type/entry form, so the message ends in something like id/gift_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
