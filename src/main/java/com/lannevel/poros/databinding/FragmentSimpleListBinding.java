/*
 * Binds the fragment_simple_list layout to an object holding a RecyclerView and a TextView from
 * beneath its ConstraintLayout root. The inflate methods create the tree and hand the root to
 * bind. bind looks up both ids in order and returns a binding only when both are found; otherwise
 * it throws a NullPointerException naming the id that failed.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentSimpleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSimpleList;

  @NonNull
  public final TextView tvEmpty;

  private FragmentSimpleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSimpleList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvSimpleList = rvSimpleList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and its layout params are not built against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is held back here so the inflated root, not the parent, is what bind receives. The
    // parent is still supplied so the layout params match its type.
    View root = inflater.inflate(R.layout.fragment_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // rv_simple_list is resolved first. If it is missing, id stays at R.id.rv_simple_list and the
    // tv_empty lookup never runs.
    missingId: {
      id = R.id.rv_simple_list;
      RecyclerView rvSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (rvSimpleList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ConstraintLayout.
      return new FragmentSimpleListBinding((ConstraintLayout) rootView, rvSimpleList, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
