/*
 * Binds item_viewpager_gift_layout, a ConstraintLayout root with three ImageView fields: avator,
 * imgCp and select. inflate builds the tree and routes it through bind, which also serves a tree
 * inflated elsewhere. A missing child stops construction with an exception.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemViewpagerGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avator;

  @NonNull
  public final ImageView imgCp;

  @NonNull
  public final ImageView select;

  private ItemViewpagerGiftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avator, @NonNull ImageView imgCp, @NonNull ImageView select) {
    this.rootView = rootView;
    this.avator = avator;
    this.imgCp = imgCp;
    this.select = select;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root free for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_viewpager_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerGiftLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a break leaves this block, id identifies
    // the first of avator, img_cp and select that was not found.
    missingId: {
      id = R.id.avator;
      ImageView avator = ViewBindings.findChildViewById(rootView, id);
      if (avator == null) {
        break missingId;
      }

      id = R.id.img_cp;
      ImageView imgCp = ViewBindings.findChildViewById(rootView, id);
      if (imgCp == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemViewpagerGiftLayoutBinding((ConstraintLayout) rootView, avator, imgCp, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
