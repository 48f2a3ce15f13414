/*
 * Wraps the dialog_nearest_entrance layout. inflate builds the tree, and bind finds the refresh
 * layout, the NearestEntranceListView, the title text and the vv_line view in that order. It then
 * builds the binding around the ConstraintLayout root. If any of these is absent, bind throws
 * NullPointerException naming that id, and no binding is created. Fields are final after
 * construction.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.view.NearestEntranceListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogNearestEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SmartRefreshLayout from the refresh library. bind requires it like any other child, and a
   * view of another class at refresh_layout throws ClassCastException when assigned.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NearestEntranceListView rvMembers;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under vv_line is accepted.
   */
  @NonNull
  public final View vvLine;

  private DialogNearestEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NearestEntranceListView rvMembers,
      @NonNull TextView tvTitle, @NonNull View vvLine) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMembers = rvMembers;
    this.tvTitle = tvTitle;
    this.vvLine = vvLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNearestEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNearestEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and addView below attaches the root. It throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_nearest_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNearestEntranceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The lookup searches the whole subtree below the root, so rv_members is found by id even if
      // it sits inside the refresh layout. The refresh layout is checked first, so it is the one
      // reported when several views are missing.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_members;
      NearestEntranceListView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vv_line;
      View vvLine = ViewBindings.findChildViewById(rootView, id);
      if (vvLine == null) {
        break missingId;
      }

      // Cast after all four children are found; a root of another type throws ClassCastException.
      return new DialogNearestEntranceBinding((ConstraintLayout) rootView, refreshLayout, rvMembers,
          tvTitle, vvLine);
    }
    // Reports the failing id in package:id/entry form. For example, a missing vv_line gives a name
    // ending in id/vv_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
