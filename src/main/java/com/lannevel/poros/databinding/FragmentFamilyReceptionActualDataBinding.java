/*
 * Wraps the fragment_family_reception_actual_data layout in an object whose final fields point
 * straight at its views. Either inflate overload builds the view tree and hands the root to bind.
 * bind looks up eight child views by ID in field order. It returns a new binding only if all eight
 * are found, and otherwise throws for the first one it could not find. A binding stays tied to the
 * one tree it was built from, because its references are fixed at construction.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentFamilyReceptionActualDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCpRing;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitle1;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvData1;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded; that is what lets each field be marked non-null.
   */
  private FragmentFamilyReceptionActualDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCpRing, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTitle1, @NonNull RecyclerView rvData,
      @NonNull RecyclerView rvData1, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.clCpRing = clCpRing;
    this.llTitle = llTitle;
    this.llTitle1 = llTitle1;
    this.rvData = rvData;
    this.rvData1 = rvData1;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyReceptionActualDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyReceptionActualDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // left to the addView below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_family_reception_actual_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyReceptionActualDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. When a view comes back null, the break
    // leaves the block with id still naming that view, so only the first missing view in field
    // order is reported.
    missingId: {
      id = R.id.cl_cp_ring;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself. The result is cast to the declared type, so a view with a matching ID but another
      // class fails with ClassCastException.
      ConstraintLayout clCpRing = ViewBindings.findChildViewById(rootView, id);
      if (clCpRing == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title1;
      LinearLayout llTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (llTitle1 == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_data1;
      RecyclerView rvData1 = ViewBindings.findChildViewById(rootView, id);
      if (rvData1 == null) {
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

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when all eight children were found.
      return new FragmentFamilyReceptionActualDataBinding((ConstraintLayout) rootView, clCpRing,
          llTitle, llTitle1, rvData, rvData1, tvTips, tvTitle, tvTitle1);
    }
    // Reached only by a break. getResourceName turns the integer in id into a name of the form
    // package:id/entry, so a missing tv_tips yields "Missing required view with ID: " followed by
    // its package:id/tv_tips name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
