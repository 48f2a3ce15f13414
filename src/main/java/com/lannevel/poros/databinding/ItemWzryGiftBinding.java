/*
 * Binds item_wzry_gift, a ConstraintLayout root holding three TextViews, an ImageView and a
 * FrameLayout. inflate builds the tree and passes it to bind, which searches for the five children
 * by id and either builds the binding or throws naming the first one absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemWzryGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountInfoTv;

  @NonNull
  public final ImageView giftIconIv;

  @NonNull
  public final FrameLayout giftIconLayout;

  @NonNull
  public final TextView giftNameTv;

  @NonNull
  public final TextView priceTextTv;

  private ItemWzryGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountInfoTv, @NonNull ImageView giftIconIv,
      @NonNull FrameLayout giftIconLayout, @NonNull TextView giftNameTv,
      @NonNull TextView priceTextTv) {
    this.rootView = rootView;
    this.discountInfoTv = discountInfoTv;
    this.giftIconIv = giftIconIv;
    this.giftIconLayout = giftIconLayout;
    this.giftNameTv = giftNameTv;
    this.priceTextTv = priceTextTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWzryGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWzryGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attachment waits for addView below, which runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wzry_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWzryGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is discount_info_tv, giftIcon_iv, giftIcon_layout, giftName_tv, price_text_tv.
    // id is set before each search, so on a break it names the first child not found and later
    // ones are skipped.
    missingId: {
      id = R.id.discount_info_tv;
      TextView discountInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoTv == null) {
        break missingId;
      }

      id = R.id.giftIcon_iv;
      ImageView giftIconIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIconIv == null) {
        break missingId;
      }

      id = R.id.giftIcon_layout;
      // findChildViewById is generic, so the result is assigned as a FrameLayout without an
      // explicit cast. A view of another type under this id would fail with ClassCastException at
      // this assignment.
      FrameLayout giftIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftIconLayout == null) {
        break missingId;
      }

      id = R.id.giftName_tv;
      TextView giftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (giftNameTv == null) {
        break missingId;
      }

      id = R.id.price_text_tv;
      TextView priceTextTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTextTv == null) {
        break missingId;
      }

      return new ItemWzryGiftBinding((ConstraintLayout) rootView, discountInfoTv, giftIconIv,
          giftIconLayout, giftNameTv, priceTextTv);
    }
    // getResourceName converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
