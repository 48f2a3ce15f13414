/*
 * Binds an image view, two text views and a LinearLayout that are inflated directly into a parent
 * container, which then serves as this binding's root. A caller either uses inflate, which adds
 * the layout to the parent and binds the parent, or calls bind on a view that already contains the
 * four ids. In either case a missing id ends in a NullPointerException.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpZoneTaskDayTigerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTaskTigerTitle;

  @NonNull
  public final TextView tvTigerDesc;

  @NonNull
  public final LinearLayout llTigerContainer;

  private ViewCpZoneTaskDayTigerBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTaskTigerTitle, @NonNull TextView tvTigerDesc,
      @NonNull LinearLayout llTigerContainer) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTaskTigerTitle = tvTaskTigerTitle;
    this.tvTigerDesc = tvTigerDesc;
    this.llTigerContainer = llTigerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate or the view passed to bind, so removing it from the
    // hierarchy can remove more than this layout's content.
    return rootView;
  }

  @NonNull
  public static ViewCpZoneTaskDayTigerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_cp_zone_task_day_tiger, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCpZoneTaskDayTigerBinding bind(@NonNull View rootView) {
    int id;
    // The constructor is reached only when iv_icon, tv_task_tiger_title, tv_tiger_desc and
    // ll_tiger_container all resolve; no cast follows, because the root is kept as a plain View.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_task_tiger_title;
      TextView tvTaskTigerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTigerTitle == null) {
        break missingId;
      }

      id = R.id.tv_tiger_desc;
      TextView tvTigerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTigerDesc == null) {
        break missingId;
      }

      id = R.id.ll_tiger_container;
      LinearLayout llTigerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTigerContainer == null) {
        break missingId;
      }

      return new ViewCpZoneTaskDayTigerBinding(rootView, ivIcon, tvTaskTigerTitle, tvTigerDesc,
          llTigerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
