/*
 * Binds the item_guide_game_detail_content layout: a FrameLayout root and the single TextView
 * ivContent. With only one child to check, bind needs no labeled block. It looks the view up once
 * and then either throws or builds the binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * ItemGuideGameDetailContentBinding类实现ViewBinding
 * 用于获取布局文件里面的控件对象，方便使用
 * @see ViewBinding
 */
public final class ItemGuideGameDetailContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the view given to bind to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ivContent;

  private ItemGuideGameDetailContentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideGameDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideGameDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root; attaching is done below if asked for.
    View root = inflater.inflate(R.layout.item_guide_game_detail_content, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideGameDetailContentBinding bind(@NonNull View rootView) {
    // Searches the root's children for iv_content; null means the layout lacks it.
    TextView ivContent = ViewBindings.findChildViewById(rootView, R.id.iv_content);
    if (ivContent == null) {
      // The same id is resolved here so the exception can name it.
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout throws a ClassCastException at this cast.
    return new ItemGuideGameDetailContentBinding((FrameLayout) rootView, ivContent);
  }
}
