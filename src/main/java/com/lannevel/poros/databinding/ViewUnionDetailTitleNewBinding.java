/*
 * Gives typed access to the view_union_detail_title_new layout, whose ConstraintLayout root
 * contains a nested ConstraintLayout, two ImageViews and two TextViews. The inflate methods build
 * the tree and defer to bind, which checks the five children in order, clTitle first, and throws a
 * NullPointerException naming the first missing ID. Fields are final and refer into the tree
 * returned by getRoot.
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

public final class ViewUnionDetailTitleNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by ID below the root; it is a separate view from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvUnionBigFamilyName;

  @NonNull
  public final TextView tvUnionName;

  private ViewUnionDetailTitleNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBg, @NonNull ImageView ivSetting,
      @NonNull TextView tvUnionBigFamilyName, @NonNull TextView tvUnionName) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBg = ivBg;
    this.ivSetting = ivSetting;
    this.tvUnionBigFamilyName = tvUnionBigFamilyName;
    this.tvUnionName = tvUnionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnionDetailTitleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnionDetailTitleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take LayoutParams from it while the
    // call still returns the layout root for bind.
    View root = inflater.inflate(R.layout.view_union_detail_title_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnionDetailTitleNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Assigning id before each lookup keeps, after a break, the ID that was not found for the
      // exception message.
      id = 2131362558;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_union_big_family_name;
      TextView tvUnionBigFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionBigFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_union_name;
      TextView tvUnionName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionName == null) {
        break missingId;
      }

      // Built only once all five children were found; the root cast succeeds only if the layout
      // root is a ConstraintLayout.
      return new ViewUnionDetailTitleNewBinding((ConstraintLayout) rootView, clTitle, ivBg, ivSetting,
          tvUnionBigFamilyName, tvUnionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
