/*
 * Inflates or wraps the item_cp_hot_progress layout and keeps typed references to four of its
 * child views. Both inflate overloads end in bind. bind finds each required child under the given
 * root and only then calls the private constructor. The first child not found stops binding with a
 * NullPointerException that names its resource. Fields are set once and never change.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemCpHotProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvProgressValue;

  private ItemCpHotProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvValue, @NonNull ProgressBar progress, @NonNull TextView tvProgressValue) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvValue = tvValue;
    this.progress = progress;
    this.tvProgressValue = tvProgressValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpHotProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpHotProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater can use parent to build the root's layout
    // params, while the add happens below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cp_hot_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpHotProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the first ID not found. For
    // example, a missing tv_value leaves id at R.id.tv_value.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_progress_value;
      TextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue == null) {
        break missingId;
      }

      // Casting needs the root to be a LinearLayout; the lookups above never check the root's own
      // type.
      return new ItemCpHotProgressBinding((LinearLayout) rootView, tvDesc, tvValue, progress,
          tvProgressValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
