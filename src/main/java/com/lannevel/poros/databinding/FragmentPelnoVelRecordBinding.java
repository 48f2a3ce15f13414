/*
 * Inflates the fragment_blind_box_record layout and keeps typed, final references to a
 * SmartRefreshLayout, a PageLoadingView and a RecyclerView, with the ConstraintLayout root
 * returned by getRoot. Both inflate overloads end in bind, which finds the children by id in a
 * fixed order. bind builds the holder only when all three exist; if one is absent, it throws a
 * NullPointerException naming the first id not found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.PageLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPelnoVelRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout container;

  @NonNull
  public final PageLoadingView pageLoadingView;

  @NonNull
  public final RecyclerView rvPelnoVelRecord;

  private FragmentPelnoVelRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout container, @NonNull PageLoadingView pageLoadingView,
      @NonNull RecyclerView rvPelnoVelRecord) {
    this.rootView = rootView;
    this.container = container;
    this.pageLoadingView = pageLoadingView;
    this.rvPelnoVelRecord = rvPelnoVelRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelnoVelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPelnoVelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_blind_box_record with parent supplying layout params but no attachment.
    // The add happens just below, and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_blind_box_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelnoVelRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id is taken from com.lannevel.im.kit.R. The lookup is by value only, so a
      // SmartRefreshLayout in this layout must carry it.
      id = com.lannevel.im.kit.R.id.container;
      SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.page_loading_view;
      PageLoadingView pageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadingView == null) {
        break missingId;
      }

      // The field rvPelnoVelRecord is filled from the view with id rv_blind_box_record, so that id
      // must exist in the inflated layout and belong to a RecyclerView.
      id = R.id.rv_blind_box_record;
      RecyclerView rvPelnoVelRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvPelnoVelRecord == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to the layout's top view and throws ClassCastException
      // if that view is of another type; it runs only after all three children are found.
      return new FragmentPelnoVelRecordBinding((ConstraintLayout) rootView, container,
          pageLoadingView, rvPelnoVelRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
