/*
 * Inflates a LinearLayout-rooted layout and resolves five required children: a background image,
 * an icon and three text views. Creation always passes through bind, the sole caller of the
 * private constructor, so the public fields are non-null from the moment an instance exists.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemCpCollectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvHidden;

  /**
   * Parameters arrive in the order bind resolves them, background image first.
   */
  private ItemCpCollectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView icon, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvHidden) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.icon = icon;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvHidden = tvHidden;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied, and nothing is attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cp_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpCollectItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block; only a full set of five reaches the return inside
    // it.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Checked last; a layout that lacks both tv_num and tv_hidden reports tv_num, because the
      // break happens at the first miss.
      id = R.id.tv_hidden;
      TextView tvHidden = ViewBindings.findChildViewById(rootView, id);
      if (tvHidden == null) {
        break missingId;
      }

      return new ItemCpCollectItemBinding((LinearLayout) rootView, ivBg, icon, tvName, tvNum,
          tvHidden);
    }
    // Turns the int id into its package:type/entry name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
