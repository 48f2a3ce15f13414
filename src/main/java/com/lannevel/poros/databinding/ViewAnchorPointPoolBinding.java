/*
 * Binds a LinearLayout-rooted layout holding an empty-state container, a record list and two text
 * views. inflate builds the hierarchy detached, adds it to the parent only on request, and hands
 * the root to bind. bind resolves the four ids in order and either returns a binding with all of
 * them or throws a NullPointerException naming the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewAnchorPointPoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvAboutPoint;

  @NonNull
  public final TextView tvCurrentPoint;

  private ViewAnchorPointPoolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvRecord, @NonNull TextView tvAboutPoint,
      @NonNull TextView tvCurrentPoint) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvRecord = rvRecord;
    this.tvAboutPoint = tvAboutPoint;
    this.tvCurrentPoint = tvCurrentPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnchorPointPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null and the root comes back unattached; with true,
   * parent must be non-null or addView throws a NullPointerException. Passing parent to inflate
   * even when not attaching lets the inflater build layout params for the root from it.
   */
  @NonNull
  public static ViewAnchorPointPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_anchor_point_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnchorPointPoolBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_about_point;
      TextView tvAboutPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPoint == null) {
        break missingId;
      }

      id = R.id.tv_current_point;
      TextView tvCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPoint == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; that cast is checked only after the four child
      // lookups have all succeeded.
      return new ViewAnchorPointPoolBinding((LinearLayout) rootView, llEmpty, rvRecord,
          tvAboutPoint, tvCurrentPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
