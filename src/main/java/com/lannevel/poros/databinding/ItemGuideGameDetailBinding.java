/*
 * Binds the item_guide_game_detail layout to three fields under a ConstraintLayout root: a plain
 * View, a RecyclerView, and a title TextView. Inflation goes through com.lannevel.poros.R by full
 * name. bind looks the three children up in order, starting with bottom, and throws a
 * NullPointerException naming the first id that finds nothing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;

/**
 * ItemGuideGameDetailBinding类实现ViewBinding
 * 用于获取布局文件里面的控件对象，方便使用
 * @see ViewBinding
 */
public final class ItemGuideGameDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final RecyclerView gameDetailItemRv;

  @NonNull
  public final TextView gameTitleTv;

  private ItemGuideGameDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull RecyclerView gameDetailItemRv, @NonNull TextView gameTitleTv) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.gameDetailItemRv = gameDetailItemRv;
    this.gameTitleTv = gameTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while false keeps the new root as the return value.
    View root = inflater.inflate(com.lannevel.poros.R.layout.item_guide_game_detail, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideGameDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is set before each lookup, so a break leaves it at the missing view's id.
    missingId: {
      // bottom's id is read from the com.bun.miitmdid R class imported above, while the other two
      // ids use com.lannevel.poros.R.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.game_detail_item_rv;
      RecyclerView gameDetailItemRv = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailItemRv == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.game_title_tv;
      TextView gameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleTv == null) {
        break missingId;
      }

      // Reached only when all three views were found; rootView must be a ConstraintLayout for this
      // cast.
      return new ItemGuideGameDetailBinding((ConstraintLayout) rootView, bottom, gameDetailItemRv,
          gameTitleTv);
    }
    // Turns whichever id failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
