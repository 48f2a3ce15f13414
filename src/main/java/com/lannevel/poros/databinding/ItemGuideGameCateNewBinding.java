/*
 * Gives typed access to the four children of the item_guide_game_cate_new layout: two image views
 * and two text views under a ConstraintLayout root. Both inflate overloads end in bind, and bind
 * also accepts a view inflated elsewhere. bind checks the ids one after another and stops at the
 * first absent one with a NullPointerException naming it. The binding is built only when all four
 * views are present, and its fields are fixed from then on.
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
 * ItemGuideGameCateNewBinding类实现ViewBinding
 * 用于获取布局文件里面的控件对象，方便使用
 * @see ViewBinding
 */
public final class ItemGuideGameCateNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameNameExtra;

  private ItemGuideGameCateNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull ImageView ivGame, @NonNull TextView tvGameName,
      @NonNull TextView tvGameNameExtra) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivGame = ivGame;
    this.tvGameName = tvGameName;
    this.tvGameNameExtra = tvGameNameExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideGameCateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideGameCateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the false flag makes inflate return the new root.
    View root = inflater.inflate(R.layout.item_guide_game_cate_new, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideGameCateNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id tracks the current lookup, so the code after this block can report which one failed.
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_name_extra;
      TextView tvGameNameExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvGameNameExtra == null) {
        break missingId;
      }

      // Only reached with all four views found.
      return new ItemGuideGameCateNewBinding((ConstraintLayout) rootView, ivChecked, ivGame,
          tvGameName, tvGameNameExtra);
    }
    // For example, if iv_game is absent, id still holds R.id.iv_game and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
