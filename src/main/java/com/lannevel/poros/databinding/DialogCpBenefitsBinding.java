/*
 * Wraps the views of the dialog_cp_benefits layout in one object with a typed field per view, so
 * callers reach them without their own lookups. Both inflate overloads end in bind, which looks up
 * each required child by id in a fixed order. It then either builds the binding around the root,
 * cast to ConstraintLayout, or throws on the first id it cannot find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogCpBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnKnow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llTaskContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView svTaskContainer;

  @NonNull
  public final TextView tvFooterTip;

  private DialogCpBenefitsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnKnow,
      @NonNull ImageView ivBg, @NonNull LinearLayout llTaskContainer,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView svTaskContainer,
      @NonNull TextView tvFooterTip) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.ivBg = ivBg;
    this.llTaskContainer = llTaskContainer;
    this.progressBar = progressBar;
    this.svTaskContainer = svTaskContainer;
    this.tvFooterTip = tvFooterTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // rather than the layout root that bind needs; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_cp_benefits, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpBenefitsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view it sought, so
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_know;
      ImageView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_task_container;
      LinearLayout llTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTaskContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sv_task_container;
      NestedScrollView svTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (svTaskContainer == null) {
        break missingId;
      }

      id = R.id.tv_footer_tip;
      TextView tvFooterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // six lookups have passed.
      return new DialogCpBenefitsBinding((ConstraintLayout) rootView, btnKnow, ivBg,
          llTaskContainer, progressBar, svTaskContainer, tvFooterTip);
    }
    // Example: if tv_footer_tip is absent, the five earlier lookups pass, id holds
    // R.id.tv_footer_tip, and the message ends with a name of the form package:id/tv_footer_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
