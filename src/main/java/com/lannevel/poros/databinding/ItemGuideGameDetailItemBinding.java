/*
 * Wraps the item_guide_game_detail_item layout, whose root is a TextView and is also its only
 * view. bind does no id lookup: it casts the root and stores it both as rootView and as des, so
 * the two fields are always the same view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

/**
 * ItemGuideGameDetailItemBinding类实现ViewBinding
 * 用于获取布局文件里面的控件对象，方便使用
 * @see ViewBinding
 */
public final class ItemGuideGameDetailItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same TextView object as rootView.
   */
  @NonNull
  public final TextView des;

  private ItemGuideGameDetailItemBinding(@NonNull TextView rootView, @NonNull TextView des) {
    this.rootView = rootView;
    this.des = des;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideGameDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideGameDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new TextView, since false means inflate does not return the parent.
    View root = inflater.inflate(R.layout.item_guide_game_detail_item, parent, false);
    // A null parent combined with true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideGameDetailItemBinding bind(@NonNull View rootView) {
    // Explicit check, so a null argument fails right here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view is not a TextView.
    TextView des = (TextView) rootView;

    return new ItemGuideGameDetailItemBinding((TextView) rootView, des);
  }
}
