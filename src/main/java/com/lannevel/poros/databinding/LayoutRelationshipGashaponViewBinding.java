/*
 * Gives typed access to the layout_relationship_gashapon_view layout, a ConstraintLayout root
 * holding a TextView and an ImageView. inflate produces the view tree, optionally adds it to a
 * parent, and passes it to bind. bind can also be used on a view inflated elsewhere, as long as it
 * contains both ids.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LayoutRelationshipGashaponViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView gashaponIv;

  private LayoutRelationshipGashaponViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull ImageView gashaponIv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.gashaponIv = gashaponIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRelationshipGashaponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRelationshipGashaponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, and attaching happens only through addView below, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_relationship_gashapon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRelationshipGashaponViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // count_tv is checked before gashapon_iv; if both are missing, the exception names count_tv.
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.gashapon_iv;
      ImageView gashaponIv = ViewBindings.findChildViewById(rootView, id);
      if (gashaponIv == null) {
        break missingId;
      }

      return new LayoutRelationshipGashaponViewBinding((ConstraintLayout) rootView, countTv,
          gashaponIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
