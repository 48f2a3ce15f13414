/*
 * Binds dialog_game_dress_up_mall_buy: one final field per id'd view, filled by bind only after
 * all ten lookups succeed. The inflate overloads build the tree without letting the inflater
 * attach it and pass it to bind, which throws on the first absent id. getRoot then returns the
 * same ConstraintLayout those lookups searched.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;

public final class DialogGameDressUpMallBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here btn_buy is bound as a TextView, while the mall dialog binds the same id name as an
   * ImageView; ids are shared through one R class, but the view type depends on the layout.
   */
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout container;

  /**
   * day1, day15 and day7 are three independent TextViews; nothing here groups them or tracks which
   * one is chosen.
   */
  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day15;

  @NonNull
  public final TextView day7;

  @NonNull
  public final ImageView dynamicTag;

  @NonNull
  public final ImageView selIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes the views in the same order as its
   * lookups.
   */
  private DialogGameDressUpMallBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBuy, @NonNull ImageView btnClose, @NonNull LinearLayout container,
      @NonNull TextView day1, @NonNull TextView day15, @NonNull TextView day7,
      @NonNull ImageView dynamicTag, @NonNull ImageView selIcon, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.container = container;
    this.day1 = day1;
    this.day15 = day15;
    this.day7 = day7;
    this.dynamicTag = dynamicTag;
    this.selIcon = selIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameDressUpMallBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameDressUpMallBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use parent for layout params while
    // returning the layout's own root; the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_game_dress_up_mall_buy, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent id in lookup order; later ids are not checked, so the exception
   * names only that first one.
   */
  @NonNull
  public static DialogGameDressUpMallBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The day ids are looked up as day_1, day_15, day_7, so if both day_15 and day_7 are absent
      // the error names day_15.
      id = R.id.day_1;
      TextView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day_15;
      TextView day15 = ViewBindings.findChildViewById(rootView, id);
      if (day15 == null) {
        break missingId;
      }

      id = R.id.day_7;
      TextView day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.dynamic_tag;
      ImageView dynamicTag = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTag == null) {
        break missingId;
      }

      id = R.id.sel_icon;
      ImageView selIcon = ViewBindings.findChildViewById(rootView, id);
      if (selIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new DialogGameDressUpMallBuyBinding((ConstraintLayout) rootView, btnBuy, btnClose,
          container, day1, day15, day7, dynamicTag, selIcon, tvDesc, tvTitle);
    }
    // Turns the int id left by the failing step into its resource name for the message; on success
    // this line is never reached because the block returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
