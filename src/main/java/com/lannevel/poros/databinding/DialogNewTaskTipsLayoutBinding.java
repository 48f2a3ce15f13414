/*
 * Binds the dialog_new_task_tips_layout layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up the ImageView iv_top and the TextView tv_msg and returns
 * a binding only if both exist; otherwise it throws. The binding keeps only these fixed
 * references.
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

public final class DialogNewTaskTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvMsg;

  private DialogNewTaskTipsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTop, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewTaskTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewTaskTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. The parent only supplies layout params, and the view is
    // added by hand below. Passing true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_task_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewTaskTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so a break leaves it on the first missing view.
    // For example, if iv_top is found but tv_msg is not, the message names tv_msg.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or bind fails with
      // ClassCastException.
      return new DialogNewTaskTipsLayoutBinding((ConstraintLayout) rootView, ivTop, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
