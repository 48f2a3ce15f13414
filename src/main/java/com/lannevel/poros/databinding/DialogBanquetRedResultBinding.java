/*
 * Binds dialog_banquet_red_result, a LinearLayout tree with a close image, left and right avatar
 * images, and four text views for title, subtitle, description and a gift coin number. inflate
 * creates the tree from this package's R and calls bind. bind resolves seven ids in alphabetical
 * order and builds the binding only if none is missing. The root is cast to LinearLayout in bind
 * and is the getRoot return type, so the layout's top element must be a LinearLayout.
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

public final class DialogBanquetRedResultBinding implements ViewBinding {
  /**
   * Declared as LinearLayout. getRoot narrows the ViewBinding return type to it, so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView giftCoinNumView;

  /**
   * Same id names as the invite dialog's avatars; lookups here run against this layout's root
   * only.
   */
  @NonNull
  public final ImageView leftAvatar;

  @NonNull
  public final ImageView rightAvatar;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so bind is the only place that supplies the seven non-null views.
   */
  private DialogBanquetRedResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBt, @NonNull TextView descView,
      @NonNull TextView giftCoinNumView, @NonNull ImageView leftAvatar,
      @NonNull ImageView rightAvatar, @NonNull TextView subTitleView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.descView = descView;
    this.giftCoinNumView = giftCoinNumView;
    this.leftAvatar = leftAvatar;
    this.rightAvatar = rightAvatar;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBanquetRedResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanquetRedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, because attachToRoot is false. The optional
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_banquet_red_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBanquetRedResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.close_bt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.gift_coin_num_view;
      TextView giftCoinNumView = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinNumView == null) {
        break missingId;
      }

      id = R.id.left_avatar;
      ImageView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.right_avatar;
      ImageView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.sub_title_view;
      TextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogBanquetRedResultBinding((LinearLayout) rootView, closeBt, descView,
          giftCoinNumView, leftAvatar, rightAvatar, subTitleView, titleView);
    }
    // Example: if only title_view is absent, all six earlier lookups run, id ends as
    // R.id.title_view, and the message shows that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
