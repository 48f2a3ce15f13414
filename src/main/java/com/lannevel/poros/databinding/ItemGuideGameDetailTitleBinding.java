/*
 * Wraps the item_guide_game_detail_title layout, whose root is a single TextView. bind performs no
 * child lookup. It casts the root and uses it both as the root and as tvTitle, so the two fields
 * always refer to the same view.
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
 * ItemGuideGameDetailTitleBinding类实现ViewBinding
 * 用于获取布局文件里面的控件对象，方便使用
 * @see ViewBinding
 */
public final class ItemGuideGameDetailTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so changing its text changes the root view itself.
   */
  @NonNull
  public final TextView tvTitle;

  private ItemGuideGameDetailTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideGameDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideGameDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the new TextView is returned, not the parent.
    View root = inflater.inflate(R.layout.item_guide_game_detail_title, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideGameDetailTitleBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws a ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new ItemGuideGameDetailTitleBinding((TextView) rootView, tvTitle);
  }
}
