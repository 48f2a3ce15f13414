/*
 * Binds the item_exchange_about_gift_reward_template layout: a FrameLayout root with three text
 * cells, fl_cell_4 and iv_cell_4 views, and a plain View named llLine. inflate creates the tree
 * and hands it to bind, which fetches all six children by id in a fixed order and throws on the
 * first missing one. The root has no separate named field and is reached only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemExchangeAboutGiftRewardTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCell4;

  @NonNull
  public final ImageView ivCell4;

  /**
   * Declared as a plain View, so without a cast only View methods such as setVisibility apply,
   * whatever widget the layout uses.
   */
  @NonNull
  public final View llLine;

  @NonNull
  public final TextView tvCell1;

  @NonNull
  public final TextView tvCell2;

  @NonNull
  public final TextView tvCell3;

  private ItemExchangeAboutGiftRewardTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCell4, @NonNull ImageView ivCell4, @NonNull View llLine,
      @NonNull TextView tvCell1, @NonNull TextView tvCell2, @NonNull TextView tvCell3) {
    this.rootView = rootView;
    this.flCell4 = flCell4;
    this.ivCell4 = ivCell4;
    this.llLine = llLine;
    this.tvCell1 = tvCell1;
    this.tvCell2 = tvCell2;
    this.tvCell3 = tvCell3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeAboutGiftRewardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeAboutGiftRewardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attachToRoot false. Adding the view happens
    // next, only when asked, and asking with a null parent fails there.
    View root = inflater.inflate(R.layout.item_exchange_about_gift_reward_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeAboutGiftRewardTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_cell_4;
      FrameLayout flCell4 = ViewBindings.findChildViewById(rootView, id);
      if (flCell4 == null) {
        break missingId;
      }

      id = R.id.iv_cell_4;
      ImageView ivCell4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCell4 == null) {
        break missingId;
      }

      id = R.id.ll_line;
      // Looked up as a View, so any widget type with id ll_line satisfies this lookup; only its
      // absence breaks out.
      View llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.tv_cell_1;
      TextView tvCell1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCell1 == null) {
        break missingId;
      }

      id = R.id.tv_cell_2;
      TextView tvCell2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCell2 == null) {
        break missingId;
      }

      id = R.id.tv_cell_3;
      TextView tvCell3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCell3 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The constructor takes the cell 4 frame, the
      // cell 4 image and the line before cells 1 to 3.
      return new ItemExchangeAboutGiftRewardTemplateBinding((FrameLayout) rootView, flCell4,
          ivCell4, llLine, tvCell1, tvCell2, tvCell3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
