/*
 * Ties the fragment_union_v2_plaza layout to typed view references. inflate builds the tree and
 * hands its root to bind. bind looks up a SmartRefreshLayout and a RecyclerView below that root
 * and stores them with it in an immutable holder. Since bind throws rather than constructs when
 * either lookup fails, any instance that exists has every field set.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUnionV2PlazaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView rvPlazaList;

  private FragmentUnionV2PlazaBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView rvPlazaList) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rvPlazaList = rvPlazaList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnionV2PlazaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnionV2PlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself, which bind needs;
    // parent still supplies the root's layout params. Attaching is then done by hand, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_union_v2_plaza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnionV2PlazaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_plaza_list;
      RecyclerView rvPlazaList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlazaList == null) {
        break missingId;
      }

      return new FragmentUnionV2PlazaBinding((LinearLayout) rootView, smartRefreshLayout,
          rvPlazaList);
    }
    // id still holds the lookup that failed: with smart_refresh_layout found but rv_plaza_list
    // absent, the message names rv_plaza_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
