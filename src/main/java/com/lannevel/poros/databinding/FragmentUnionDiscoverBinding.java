/*
 * Binds the union discover layout, R.layout.fragment_union_discover, whose FrameLayout root holds
 * one RecyclerView. inflate builds the tree and passes it to bind. bind either finds the
 * RecyclerView by ID and returns the binding, or throws NullPointerException with the missing ID's
 * name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentUnionDiscoverBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, this root is a FrameLayout, so getRoot returns a FrameLayout
   * and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDiscoverUnion;

  private FragmentUnionDiscoverBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDiscoverUnion) {
    this.rootView = rootView;
    this.rvDiscoverUnion = rvDiscoverUnion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnionDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnionDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_union_discover, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnionDiscoverBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rv_discover_union;
      RecyclerView rvDiscoverUnion = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscoverUnion == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentUnionDiscoverBinding((FrameLayout) rootView, rvDiscoverUnion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
