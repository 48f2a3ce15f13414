/*
 * Gives typed access to the icon and nickname views of the item_guide_channel_game layout, which
 * has a ConstraintLayout root. The layout is inflated through com.lannevel.poros.R by full name.
 * bind then looks the two children up in order and throws a NullPointerException naming the first
 * id it cannot find.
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
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ItemGuideChannelGameBinding类实现ViewBinding
 * 用于获取布局文件里面的控件对象，方便使用
 * @see ViewBinding
 */
public final class ItemGuideChannelGameBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is set only by the private constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nickName;

  private ItemGuideChannelGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView nickName) {
    this.rootView = rootView;
    this.icon = icon;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideChannelGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideChannelGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the new root itself is returned; the optional attach
    // happens next.
    View root = inflater.inflate(com.lannevel.poros.R.layout.item_guide_channel_game, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideChannelGameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // This id is read from the androidx.media R class imported above. nick_name and the layout
      // use com.lannevel.poros.R by full name.
      id = R.id.icon;
      // findChildViewById searches the root's children for the id; null means the layout has no
      // such view.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a ConstraintLayout, or the cast
      // throws.
      return new ItemGuideChannelGameBinding((ConstraintLayout) rootView, icon, nickName);
    }
    // id still holds whichever lookup failed, so the message names either icon or nick_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
