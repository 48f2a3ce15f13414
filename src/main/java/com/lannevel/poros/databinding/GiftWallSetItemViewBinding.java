/*
 * Inflates a LinearLayout-rooted layout and resolves six required children: two text views, three
 * background images and a nested RecyclerView. bind is the single path to an instance, reached
 * directly for an existing view or through either inflate overload, and it checks the children one
 * by one in a fixed order before calling the private constructor.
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

public final class GiftWallSetItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ImageView bottomBg;

  @NonNull
  public final ImageView centerBg;

  @NonNull
  public final RecyclerView giftSetItemRv;

  /**
   * Private, so outside code can only obtain an instance through bind or inflate, which guarantee
   * every argument is non-null.
   */
  private GiftWallSetItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv,
      @NonNull TextView itemTv, @NonNull ImageView topBg, @NonNull ImageView bottomBg,
      @NonNull ImageView centerBg, @NonNull RecyclerView giftSetItemRv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.itemTv = itemTv;
    this.topBg = topBg;
    this.bottomBg = bottomBg;
    this.centerBg = centerBg;
    this.giftSetItemRv = giftSetItemRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftWallSetItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftWallSetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned value the inflated root, which bind needs, instead of the parent
    // that attaching would return.
    View root = inflater.inflate(R.layout.gift_wall_set_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftWallSetItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: any failed lookup breaks out to the error path after the block, skipping
    // the constructor call, while a full match returns from inside it.
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.item_tv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      ImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.center_bg;
      ImageView centerBg = ViewBindings.findChildViewById(rootView, id);
      if (centerBg == null) {
        break missingId;
      }

      // Checked last, so if both center_bg and gift_set_item_rv are absent the error names
      // center_bg, the first miss.
      id = R.id.gift_set_item_rv;
      RecyclerView giftSetItemRv = ViewBindings.findChildViewById(rootView, id);
      if (giftSetItemRv == null) {
        break missingId;
      }

      return new GiftWallSetItemViewBinding((LinearLayout) rootView, titleTv, itemTv, topBg,
          bottomBg, centerBg, giftSetItemRv);
    }
    // getResourceName gives the full package:type/entry name of the id, which makes the message
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
