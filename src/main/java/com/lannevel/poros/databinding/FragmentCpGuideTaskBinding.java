/*
 * Binds the views of the fragment_cp_guide_task layout into typed fields. inflate builds the tree
 * and hands its root to bind, which looks up each child by id, throws naming the first one absent,
 * and otherwise builds the binding. Every view here is required, and the guideline's id is taken
 * from a different R class than the rest.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentCpGuideTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goCPTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivFindCp;

  /**
   * Same object as rootView: bind fills it by casting the root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final TextView tvFindCp;

  private FragmentCpGuideTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goCPTv,
      @NonNull Guideline guideline, @NonNull ImageView ivFindCp,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView taskRv,
      @NonNull TextView tvFindCp) {
    this.rootView = rootView;
    this.goCPTv = goCPTv;
    this.guideline = guideline;
    this.ivFindCp = ivFindCp;
    this.rootLayout = rootLayout;
    this.taskRv = taskRv;
    this.tvFindCp = tvFindCp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpGuideTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpGuideTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below rather than by the inflater, so bind gets the inflated
    // root itself; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_cp_guide_task, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpGuideTaskBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id still set to the id that failed, for the message after
    // it.
    missingId: {
      id = R.id.go_c_p_tv;
      TextView goCPTv = ViewBindings.findChildViewById(rootView, id);
      if (goCPTv == null) {
        break missingId;
      }

      // The guideline's id comes from com.lannevel.im.kit.R, not from this module's R like the other
      // lookups.
      id = com.lannevel.im.kit.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_find_cp;
      ImageView ivFindCp = ViewBindings.findChildViewById(rootView, id);
      if (ivFindCp == null) {
        break missingId;
      }

      // Throws ClassCastException unless the bound view is a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.task_rv;
      RecyclerView taskRv = ViewBindings.findChildViewById(rootView, id);
      if (taskRv == null) {
        break missingId;
      }

      id = R.id.tv_find_cp;
      TextView tvFindCp = ViewBindings.findChildViewById(rootView, id);
      if (tvFindCp == null) {
        break missingId;
      }

      return new FragmentCpGuideTaskBinding((ConstraintLayout) rootView, goCPTv, guideline, ivFindCp,
          rootLayout, taskRv, tvFindCp);
    }
    // For example, a missing task_rv reaches here with id equal to R.id.task_rv, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
