/*
 * Binds the new_person_gift_item_layout content directly into a container the caller supplies,
 * rather than producing a separate root. inflate requires a non-null parent, inflates the layout
 * into it and then binds against that same parent. The parent therefore becomes the binding's
 * root, and the nine child views are searched for among its descendants. bind accepts any View as
 * the root, so the root field is a plain View. A missing id ends binding with a
 * NullPointerException naming it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import org.libpag.PAGImageView;

public final class NewPersonGiftItemLayoutBinding implements ViewBinding {
  /**
   * Typed View, so bind stores whatever view it is given without casting it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final ImageView ivGiftCoin;

  @NonNull
  public final PAGImageView pagGiftIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGiftIconValue;

  @NonNull
  public final TextView tvTimeValid;

  @NonNull
  public final TextView tvWear;

  private NewPersonGiftItemLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout coinLayout, @NonNull ImageView giftIcon,
      @NonNull TextView giftTitle, @NonNull ImageView ivGiftCoin,
      @NonNull PAGImageView pagGiftIcon, @NonNull TextView tvCount,
      @NonNull TextView tvGiftIconValue, @NonNull TextView tvTimeValid, @NonNull TextView tvWear) {
    this.rootView = rootView;
    this.coinLayout = coinLayout;
    this.giftIcon = giftIcon;
    this.giftTitle = giftTitle;
    this.ivGiftCoin = ivGiftCoin;
    this.pagGiftIcon = pagGiftIcon;
    this.tvCount = tvCount;
    this.tvGiftIconValue = tvGiftIconValue;
    this.tvTimeValid = tvTimeValid;
    this.tvWear = tvWear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag: the inflated content is always added
   * to parent.
   */
  @NonNull
  public static NewPersonGiftItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this check fails fast with the
    // message parent before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated views to it. The
    // return value is not kept, since the children are found through parent.
    inflater.inflate(R.layout.new_person_gift_item_layout, parent);
    // Binding against parent means the search also covers any children parent already held before
    // this call. If one of them uses one of these ids, the lookup may return that view instead.
    return bind(parent);
  }

  @NonNull
  public static NewPersonGiftItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Checks run in this order and the first miss wins. If coinLayout and giftIcon are found but
      // giftTitle is not, id holds R.id.giftTitle and the exception names it.
      id = R.id.coinLayout;
      LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftTitle;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.iv_gift_coin;
      ImageView ivGiftCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCoin == null) {
        break missingId;
      }

      id = R.id.pag_gift_icon;
      // PAGImageView comes from org.libpag; the view with this id must be of that class, or
      // binding throws ClassCastException.
      PAGImageView pagGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (pagGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_icon_value;
      TextView tvGiftIconValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftIconValue == null) {
        break missingId;
      }

      id = R.id.tv_time_valid;
      TextView tvTimeValid = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValid == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      TextView tvWear = ViewBindings.findChildViewById(rootView, id);
      if (tvWear == null) {
        break missingId;
      }

      // No cast is needed here because the root field is a plain View.
      return new NewPersonGiftItemLayoutBinding(rootView, coinLayout, giftIcon, giftTitle,
          ivGiftCoin, pagGiftIcon, tvCount, tvGiftIconValue, tvTimeValid, tvWear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
