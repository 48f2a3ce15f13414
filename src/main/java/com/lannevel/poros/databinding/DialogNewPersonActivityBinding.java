/*
 * Inflates dialog_new_person_activity and binds fourteen children of its ConstraintLayout root to
 * final fields: four plain Views, five TextViews, three NewPersonGiftItemViews, one ImageView and
 * one constraint Group. inflate builds the tree and passes its root to bind. bind looks up all
 * fourteen IDs in alphabetical order of ID before the private constructor runs, so every field of
 * a returned object is non-null. A missing ID stops the lookups and throws.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.dress.newperson.NewPersonGiftItemView;

public final class DialogNewPersonActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgGiftList, btnBought, dialogBgView and viewBuyGift are typed as plain View, so their IDs
   * accept any view class and only View methods are reachable through them.
   */
  @NonNull
  public final View bgGiftList;

  @NonNull
  public final View btnBought;

  @NonNull
  public final TextView btnGiftTabOne;

  @NonNull
  public final TextView btnGiftTabTwo;

  @NonNull
  public final View dialogBgView;

  @NonNull
  public final TextView giftDiscountTag;

  /**
   * giftOne, giftTwo and giftThree must each be a NewPersonGiftItemView at their IDs; the lookup
   * order is gift_one, gift_three, gift_two, so a missing gift_two is reported only after
   * gift_three has been found.
   */
  @NonNull
  public final NewPersonGiftItemView giftOne;

  /**
   * giftPriceGroup is a ConstraintLayout Group, which draws nothing itself; changing its
   * visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group giftPriceGroup;

  @NonNull
  public final NewPersonGiftItemView giftThree;

  @NonNull
  public final NewPersonGiftItemView giftTwo;

  @NonNull
  public final ImageView ivClose;

  /**
   * originalPrice and price are separate TextViews; this class sets no text on either, so their
   * contents come from the layout until a caller changes them.
   */
  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final View viewBuyGift;

  private DialogNewPersonActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgGiftList, @NonNull View btnBought, @NonNull TextView btnGiftTabOne,
      @NonNull TextView btnGiftTabTwo, @NonNull View dialogBgView,
      @NonNull TextView giftDiscountTag, @NonNull NewPersonGiftItemView giftOne,
      @NonNull Group giftPriceGroup, @NonNull NewPersonGiftItemView giftThree,
      @NonNull NewPersonGiftItemView giftTwo, @NonNull ImageView ivClose,
      @NonNull TextView originalPrice, @NonNull TextView price, @NonNull View viewBuyGift) {
    this.rootView = rootView;
    this.bgGiftList = bgGiftList;
    this.btnBought = btnBought;
    this.btnGiftTabOne = btnGiftTabOne;
    this.btnGiftTabTwo = btnGiftTabTwo;
    this.dialogBgView = dialogBgView;
    this.giftDiscountTag = giftDiscountTag;
    this.giftOne = giftOne;
    this.giftPriceGroup = giftPriceGroup;
    this.giftThree = giftThree;
    this.giftTwo = giftTwo;
    this.ivClose = ivClose;
    this.originalPrice = originalPrice;
    this.price = price;
    this.viewBuyGift = viewBuyGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPersonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPersonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets its root; a true attachToParent then
    // adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_person_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPersonActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the lookup in progress; when a lookup returns null, the break skips the
    // constructor and the message below is built from that id, for example R.id.iv_close if every
    // earlier lookup succeeded and iv_close is absent.
    missingId: {
      id = R.id.bg_gift_list;
      View bgGiftList = ViewBindings.findChildViewById(rootView, id);
      if (bgGiftList == null) {
        break missingId;
      }

      id = R.id.btn_bought;
      View btnBought = ViewBindings.findChildViewById(rootView, id);
      if (btnBought == null) {
        break missingId;
      }

      id = R.id.btn_gift_tab_one;
      TextView btnGiftTabOne = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftTabOne == null) {
        break missingId;
      }

      id = R.id.btn_gift_tab_two;
      TextView btnGiftTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftTabTwo == null) {
        break missingId;
      }

      id = R.id.dialog_bg_view;
      View dialogBgView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBgView == null) {
        break missingId;
      }

      id = R.id.gift_discount_tag;
      TextView giftDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (giftDiscountTag == null) {
        break missingId;
      }

      id = R.id.gift_one;
      NewPersonGiftItemView giftOne = ViewBindings.findChildViewById(rootView, id);
      if (giftOne == null) {
        break missingId;
      }

      id = R.id.gift_price_group;
      // The Group is looked up like any other child, so the layout must declare gift_price_group
      // as a Group, or the assignment fails with ClassCastException.
      Group giftPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftPriceGroup == null) {
        break missingId;
      }

      id = R.id.gift_three;
      NewPersonGiftItemView giftThree = ViewBindings.findChildViewById(rootView, id);
      if (giftThree == null) {
        break missingId;
      }

      id = R.id.gift_two;
      NewPersonGiftItemView giftTwo = ViewBindings.findChildViewById(rootView, id);
      if (giftTwo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.view_buy_gift;
      View viewBuyGift = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyGift == null) {
        break missingId;
      }

      // All fourteen references are passed in the order of the constructor's parameters; the cast
      // requires a ConstraintLayout at the top of the layout.
      return new DialogNewPersonActivityBinding((ConstraintLayout) rootView, bgGiftList, btnBought,
          btnGiftTabOne, btnGiftTabTwo, dialogBgView, giftDiscountTag, giftOne, giftPriceGroup,
          giftThree, giftTwo, ivClose, originalPrice, price, viewBuyGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
