/*
 * Inflates or wraps the item_cp_up_gift layout and keeps typed references to three ImageViews and
 * two TextViews in it. Each inflate overload ends in bind, which searches the root for the five
 * required IDs in order. bind calls the private constructor only when every lookup succeeds; a
 * missing child ends binding with a NullPointerException that names it. The references are final
 * and the class holds nothing else.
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

public final class ItemCpUpGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvHotInfo;

  @NonNull
  public final ImageView ivUpTag;

  @NonNull
  public final ImageView ivSelectMark;

  private ItemCpUpGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull TextView tvGiftName, @NonNull TextView tvHotInfo, @NonNull ImageView ivUpTag,
      @NonNull ImageView ivSelectMark) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvGiftName = tvGiftName;
    this.tvHotInfo = tvHotInfo;
    this.ivUpTag = ivUpTag;
    this.ivSelectMark = ivSelectMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpUpGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not turned into params by the inflater and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpUpGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cp_up_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpUpGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes id first, so a break leaves it pointing at the child not found. A
      // layout lacking only iv_select_mark passes four lookups and reports iv_select_mark.
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_hot_info;
      TextView tvHotInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHotInfo == null) {
        break missingId;
      }

      id = R.id.iv_up_tag;
      ImageView ivUpTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUpTag == null) {
        break missingId;
      }

      id = R.id.iv_select_mark;
      ImageView ivSelectMark = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMark == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Arguments are positional, so ivGift, ivUpTag and
      // ivSelectMark, all ImageViews, would compile in any order.
      return new ItemCpUpGiftBinding((LinearLayout) rootView, ivGift, tvGiftName, tvHotInfo,
          ivUpTag, ivSelectMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
