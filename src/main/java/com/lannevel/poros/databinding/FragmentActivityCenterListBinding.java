/*
 * Binds the fragment_activity_center_list layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id. bind is the only caller of the
 * private constructor, and it reaches it only after all four children were found, so a returned
 * instance never holds a null field. Two of the children are wrapped in their own nested bindings
 * rather than exposed as raw views.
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

import com.lannevel.im.kit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentActivityCenterListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activityCenterRv;

  @NonNull
  public final SmartRefreshLayout container;

  /**
   * Holds the nested binding built from the empty_view child, so that layout's own children are
   * already resolved when this binding is returned.
   */
  @NonNull
  public final EmptyReceiptsResultBinding emptyView;

  @NonNull
  public final LayoutLoadingBinding loadingView;

  private FragmentActivityCenterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityCenterRv, @NonNull SmartRefreshLayout container,
      @NonNull EmptyReceiptsResultBinding emptyView, @NonNull LayoutLoadingBinding loadingView) {
    this.rootView = rootView;
    this.activityCenterRv = activityCenterRv;
    this.container = container;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached and added afterwards, while the parent still lets the
    // inflater build layout params; when attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_activity_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityCenterListBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.activity_center_rv;
      RecyclerView activityCenterRv = ViewBindings.findChildViewById(rootView, id);
      if (activityCenterRv == null) {
        break missingId;
      }

      id = R.id.container;
      SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View and then given to the nested bind, which checks that layout's
      // own children and may throw for one of them instead.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyReceiptsResultBinding binding_emptyView = EmptyReceiptsResultBinding.bind(emptyView);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loadingView = LayoutLoadingBinding.bind(loadingView);

      return new FragmentActivityCenterListBinding((ConstraintLayout) rootView, activityCenterRv,
          container, binding_emptyView, binding_loadingView);
    }
    // Reached only through a break, with id holding the first id not found; if container is
    // absent, the message ends in its resource name, such as "<package>:id/container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
