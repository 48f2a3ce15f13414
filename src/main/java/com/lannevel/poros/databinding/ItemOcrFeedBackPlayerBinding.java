/*
 * Binds the item_ocr_feed_back_player layout to typed references for its ConstraintLayout root and
 * three ImageView children. Both inflate overloads end in bind, which resolves every child by ID
 * before construction, so a returned binding never holds a null view.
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

/**
 * Instances come only from bind, since the constructor is private, and every field is final for
 * the life of the binding.
 */
public final class ItemOcrFeedBackPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final ImageView tagIv;

  private ItemOcrFeedBackPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarIv, @NonNull ImageView selectIv, @NonNull ImageView tagIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.selectIv = selectIv;
    this.tagIv = tagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcrFeedBackPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes are dropped, since there is no parent
    // to build LayoutParams from; they get defaults when the root is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcrFeedBackPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the item root rather than parent. Passing
    // parent still lets the root's layout attributes be turned into that parent's LayoutParams
    // type.
    View root = inflater.inflate(R.layout.item_ocr_feed_back_player, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcrFeedBackPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing ID. A successful
    // run returns from inside it and never reaches the throw.
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all three children were found.
      return new ItemOcrFeedBackPlayerBinding((ConstraintLayout) rootView, avatarIv, selectIv,
          tagIv);
    }
    // If several views are absent, only the first in lookup order is named. For example, with
    // selectIv and tagIv both missing, the message names selectIv, in the resource-name form
    // package:id/selectIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
