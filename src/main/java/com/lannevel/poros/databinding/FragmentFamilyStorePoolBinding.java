/*
 * Binds the fragment_family_store_pool layout: a RecyclerView and a tip TextView under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up the two
 * children in order and throws for the first one missing.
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

public final class FragmentFamilyStorePoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPoolList;

  @NonNull
  public final TextView tvTip;

  /**
   * Instances exist only through bind, which passes views it has already checked for null.
   */
  private FragmentFamilyStorePoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPoolList, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rvPoolList = rvPoolList;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyStorePoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyStorePoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_family_store_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyStorePoolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv_pool_list is checked before tv_tip. If both are absent, the break at the first null means
    // only rv_pool_list appears in the error.
    missingId: {
      id = R.id.rv_pool_list;
      RecyclerView rvPoolList = ViewBindings.findChildViewById(rootView, id);
      if (rvPoolList == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, and a root of any other type throws
      // ClassCastException.
      return new FragmentFamilyStorePoolBinding((ConstraintLayout) rootView, rvPoolList, tvTip);
    }
    // getResourceName turns the failing integer ID back into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
