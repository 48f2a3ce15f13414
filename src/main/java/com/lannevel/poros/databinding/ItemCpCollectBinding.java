/*
 * Inflates a LinearLayout-rooted layout and resolves five required children: an icon, a name text,
 * a tip text, an expand image and a nested RecyclerView. Each inflate overload creates the tree
 * then delegates to bind, which resolves the children in declaration order and either returns a
 * complete binding or throws naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemCpCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvCollectName;

  @NonNull
  public final TextView textSeriesTip;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final RecyclerView rvCollectItem;

  private ItemCpCollectBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvCollectName, @NonNull TextView textSeriesTip,
      @NonNull ImageView btnExpand, @NonNull RecyclerView rvCollectItem) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvCollectName = tvCollectName;
    this.textSeriesTip = textSeriesTip;
    this.btnExpand = btnExpand;
    this.rvCollectItem = rvCollectItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so it is also the view inflate produced.
    return rootView;
  }

  @NonNull
  public static ItemCpCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the return value the inflated
    // root while still giving it the parent's layout params.
    View root = inflater.inflate(R.layout.item_cp_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      // The lookup is typed by the assignment; if a view with this id exists but is not an
      // ImageView, the assignment throws a ClassCastException rather than reaching the null check.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_collect_name;
      TextView tvCollectName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectName == null) {
        break missingId;
      }

      id = R.id.text_series_tip;
      TextView textSeriesTip = ViewBindings.findChildViewById(rootView, id);
      if (textSeriesTip == null) {
        break missingId;
      }

      id = R.id.btn_expand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.rv_collect_item;
      RecyclerView rvCollectItem = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectItem == null) {
        break missingId;
      }

      return new ItemCpCollectBinding((LinearLayout) rootView, icon, tvCollectName, textSeriesTip,
          btnExpand, rvCollectItem);
    }
    // Reached only through a break, so id is the lookup that failed; the name comes from the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
