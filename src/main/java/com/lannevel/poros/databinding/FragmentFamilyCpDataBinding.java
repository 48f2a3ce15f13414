/*
 * Binds the fragment_family_cp_data layout, whose ConstraintLayout root contains a title area, a
 * rank image and text, tips and title text, a RecyclerView and a line view. inflate creates the
 * hierarchy, and bind resolves all eight children by id, returning a binding only when each is
 * present. A missing view stops the lookup at once and the thrown exception names it; the
 * remaining ids are not checked.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentFamilyCpDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vvLine;

  /**
   * Private, so instances come only from bind, which ensures every argument was found.
   */
  private FragmentFamilyCpDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivRank, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvData, @NonNull TextView tvRank, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull View vvLine) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivRank = ivRank;
    this.llTitle = llTitle;
    this.rvData = rvData;
    this.tvRank = tvRank;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vvLine = vvLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyCpDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyCpDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, addView throws NullPointerException, so
    // callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.fragment_family_cp_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyCpDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl_title is a child ConstraintLayout separate from the root, so unlike the root it must be
      // found by search.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vv_line is typed as a plain View, so any widget class carrying this id satisfies the
      // lookup.
      id = R.id.vv_line;
      View vvLine = ViewBindings.findChildViewById(rootView, id);
      if (vvLine == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; tvRank, tvTips and
      // tvTitle share a type, so a swap would still compile but bind the wrong views.
      return new FragmentFamilyCpDataBinding((ConstraintLayout) rootView, clTitle, ivRank, llTitle,
          rvData, tvRank, tvTips, tvTitle, vvLine);
    }
    // Reached only when a lookup returned null; for example, if rv_data is absent, id is
    // R.id.rv_data and tv_rank onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
