/*
 * Wraps the row layout R.layout.item_intimate_level, a LinearLayout holding one frame, one image
 * and four text cells, in typed final fields so callers get its children without repeated lookups.
 * Both inflate overloads build the view tree and pass its root to bind. bind resolves every child
 * once and either returns a complete instance or throws an exception that names the first id it
 * could not find. Code holding a view inflated elsewhere can call bind on it directly.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemIntimateLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCell4;

  @NonNull
  public final ImageView ivCell4;

  @NonNull
  public final TextView tvCell1;

  @NonNull
  public final TextView tvCell2;

  @NonNull
  public final TextView tvCell3;

  @NonNull
  public final TextView tvCell4;

  private ItemIntimateLevelBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCell4,
      @NonNull ImageView ivCell4, @NonNull TextView tvCell1, @NonNull TextView tvCell2,
      @NonNull TextView tvCell3, @NonNull TextView tvCell4) {
    this.rootView = rootView;
    this.flCell4 = flCell4;
    this.ivCell4 = ivCell4;
    this.tvCell1 = tvCell1;
    this.tvCell2 = tvCell2;
    this.tvCell3 = tvCell3;
    this.tvCell4 = tvCell4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntimateLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, so the root
    // layout attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntimateLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the tree is not attached here. The parent only
    // supplies layout params, and attaching on the next line needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_intimate_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntimateLevelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break skips the return below and lands on the throw with id still set to the failed
    // lookup. If tv_cell_2 is absent, the three views found before it are discarded and the
    // message names tv_cell_2.
    missingId: {
      id = R.id.fl_cell4;
      FrameLayout flCell4 = ViewBindings.findChildViewById(rootView, id);
      if (flCell4 == null) {
        break missingId;
      }

      id = R.id.iv_cell4;
      ImageView ivCell4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCell4 == null) {
        break missingId;
      }

      id = R.id.tv_cell_1;
      TextView tvCell1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCell1 == null) {
        break missingId;
      }

      id = R.id.tv_cell_2;
      TextView tvCell2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCell2 == null) {
        break missingId;
      }

      id = R.id.tv_cell_3;
      TextView tvCell3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCell3 == null) {
        break missingId;
      }

      id = R.id.tv_cell_4;
      TextView tvCell4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCell4 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails with a
      // ClassCastException.
      return new ItemIntimateLevelBinding((LinearLayout) rootView, flCell4, ivCell4, tvCell1,
          tvCell2, tvCell3, tvCell4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
