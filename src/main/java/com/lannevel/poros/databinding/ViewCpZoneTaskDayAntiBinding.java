/*
 * Binds the view_cp_zone_task_day_anti layout after inflating it into a container supplied by the
 * caller, exposing an icon and three AppCompatTextViews. There is no detached inflate: the single
 * overload attaches the layout to parent and then binds parent itself, so getRoot returns that
 * parent. bind checks the four ids in turn and throws on the first one that is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpZoneTaskDayAntiBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final AppCompatTextView tvGo;

  @NonNull
  public final AppCompatTextView tvTaskDesc;

  @NonNull
  public final AppCompatTextView tvTaskTitle;

  private ViewCpZoneTaskDayAntiBinding(@NonNull View rootView, @NonNull ImageView imgIcon,
      @NonNull AppCompatTextView tvGo, @NonNull AppCompatTextView tvTaskDesc,
      @NonNull AppCompatTextView tvTaskTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvGo = tvGo;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneTaskDayAntiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs despite the @NonNull annotation, because parent is needed both to receive
    // the inflated views and to become the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent whenever parent is non-null, so the views are
    // already in place when bind searches parent's descendants.
    inflater.inflate(R.layout.view_cp_zone_task_day_anti, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCpZoneTaskDayAntiBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_go;
      AppCompatTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      AppCompatTextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      AppCompatTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // No cast is done here because the root is kept as a plain View, so any container type can
      // serve as parent.
      return new ViewCpZoneTaskDayAntiBinding(rootView, imgIcon, tvGo, tvTaskDesc, tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
