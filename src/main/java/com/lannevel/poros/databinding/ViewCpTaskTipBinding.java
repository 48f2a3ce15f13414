/*
 * Binds the view_cp_task_tip layout, whose ConstraintLayout root holds a background view, close
 * and task icons, and reward and tip text views. Inflation goes through bind, which finds the five
 * children by id and throws naming the first one missing.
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

public final class ViewCpTaskTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView rewardTv;

  /**
   * Not a looked-up child: bind fills it with the root itself, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView taskIv;

  @NonNull
  public final TextView tipTv;

  private ViewCpTaskTipBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView icClose, @NonNull TextView rewardTv, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView taskIv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.icClose = icClose;
    this.rewardTv = rewardTv;
    this.rootLayout = rootLayout;
    this.taskIv = taskIv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpTaskTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpTaskTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a given parent only supplies layout params. Attaching
    // happens by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cp_task_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpTaskTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      TextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      // rootLayout needs no lookup and cannot fail, so no id is set for it and it can never be the
      // view named in the error; it is just the root cast to ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.task_iv;
      ImageView taskIv = ViewBindings.findChildViewById(rootView, id);
      if (taskIv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The root appears twice among the arguments, once as rootView and once as rootLayout.
      return new ViewCpTaskTipBinding((ConstraintLayout) rootView, bg, icClose, rewardTv,
          rootLayout, taskIv, tipTv);
    }
    // id holds the last lookup that failed, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
