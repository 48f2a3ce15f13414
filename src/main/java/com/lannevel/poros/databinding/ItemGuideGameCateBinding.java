/*
 * Holds typed references for the item_guide_game_cate layout: an image, two text views, and the
 * ConstraintLayout root. The root is also exposed a second time as the public field layout. Each
 * inflate overload creates the view and hands it to bind. bind finds the three children by id in
 * order and throws a NullPointerException naming the first id that is missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * ItemGuideGameCateBinding类实现ViewBinding
 * 用于获取布局文件里面的控件对象，方便使用
 * @see ViewBinding
 */
public final class ItemGuideGameCateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameIv;

  @NonNull
  public final TextView gameNameExtra;

  @NonNull
  public final TextView gameNameTv;

  /**
   * Same object as the root; bind takes it from rootView rather than through an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  private ItemGuideGameCateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gameIv,
      @NonNull TextView gameNameExtra, @NonNull TextView gameNameTv,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.gameIv = gameIv;
    this.gameNameExtra = gameNameExtra;
    this.gameNameTv = gameNameTv;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideGameCateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideGameCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root; attaching, if asked for, follows.
    View root = inflater.inflate(R.layout.item_guide_game_cate, parent, false);
    // Requires parent to be non-null when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideGameCateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each assignment to id comes before its lookup, so after a break id names the view that was
    // not found.
    missingId: {
      id = R.id.game_iv;
      ImageView gameIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIv == null) {
        break missingId;
      }

      id = R.id.game_name_extra;
      TextView gameNameExtra = ViewBindings.findChildViewById(rootView, id);
      if (gameNameExtra == null) {
        break missingId;
      }

      id = R.id.game_name_tv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      // The root needs no lookup and id is not changed. A root that is not a ConstraintLayout
      // throws a ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ItemGuideGameCateBinding((ConstraintLayout) rootView, gameIv, gameNameExtra,
          gameNameTv, layout);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
