/*
 * Gives typed access to seventeen required children of the layout
 * dialog_family_speaking_box_success. The children include image, text, list and container views.
 * The inflate overloads create the tree, and bind resolves each child by id before the private
 * constructor stores them in public final fields. Unlike the sibling box bindings, confirm here is
 * a LinearLayout and space is typed as a plain View. Code that sets text on confirm must therefore
 * work on its children instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFamilySpeakingBoxSuccessBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of the inflated layout, returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView close;

  /**
   * Declared as a LinearLayout, so it is a container in this layout rather than a text widget;
   * click handling and content changes apply to the whole row.
   */
  @NonNull
  public final LinearLayout confirm;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView disableTime;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final RecyclerView member;

  @NonNull
  public final TextView memberTitle;

  /**
   * Typed only as View, so any widget class under the space id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View space;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final ConstraintLayout toGiftLayout;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvPrice;

  private DialogFamilySpeakingBoxSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView close, @NonNull LinearLayout confirm,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView disableTime,
      @NonNull ImageView giftImg, @NonNull LinearLayout layoutGift, @NonNull RecyclerView member,
      @NonNull TextView memberTitle, @NonNull View space, @NonNull ImageView titleImg,
      @NonNull ConstraintLayout toGiftLayout, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftPrice, @NonNull TextView tvLastPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.close = close;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.disableTime = disableTime;
    this.giftImg = giftImg;
    this.layoutGift = layoutGift;
    this.member = member;
    this.memberTitle = memberTitle;
    this.space = space;
    this.titleImg = titleImg;
    this.toGiftLayout = toGiftLayout;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvLastPrice = tvLastPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilySpeakingBoxSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path: inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilySpeakingBoxSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here; whether the root joins it depends on
    // attachToParent, and addView on a null parent throws.
    View root = inflater.inflate(R.layout.dialog_family_speaking_box_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilySpeakingBoxSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Seventeen lookups share one exit: each assigns id first, then breaks on null, so the thrown
    // message names the earliest missing child in this order. For example, with avatar through
    // layoutGift present but member absent, the eighth lookup breaks with id equal to R.id.member.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      LinearLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.disable_time;
      TextView disableTime = ViewBindings.findChildViewById(rootView, id);
      if (disableTime == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      LinearLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.member;
      RecyclerView member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      id = R.id.memberTitle;
      TextView memberTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberTitle == null) {
        break missingId;
      }

      // The lookup returns the view under whatever class it has, since the declared type is View.
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.to_gift_layout;
      ConstraintLayout toGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (toGiftLayout == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // All seventeen references are non-null at this point; the root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogFamilySpeakingBoxSuccessBinding((ConstraintLayout) rootView, avatar, close,
          confirm, contentLayout, disableTime, giftImg, layoutGift, member, memberTitle, space,
          titleImg, toGiftLayout, tvGiftName, tvGiftPrice, tvLastPrice, tvPrice);
    }
    // Reached only through a break; getResourceName also throws if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
