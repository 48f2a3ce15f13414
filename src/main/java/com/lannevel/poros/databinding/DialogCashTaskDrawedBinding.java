/*
 * Binds the dialog_cash_task_drawed layout, keeping its tv_sub_title text and a btn_sure view
 * typed as TextView. bind resolves both from the root in order, then either constructs the binding
 * or throws with the missing ID's resource name. inflate only builds the tree, and optionally
 * attaches it, before calling bind.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogCashTaskDrawedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * findChildViewById's generic result is assigned to TextView, so a view of another type under
   * btn_sure fails in bind with ClassCastException.
   */
  @NonNull
  public final TextView btnSure;

  private DialogCashTaskDrawedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubTitle,
      @NonNull TextView btnSure) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.btnSure = btnSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashTaskDrawedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashTaskDrawedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent; keeping false here ensures
    // bind gets this layout's root.
    View root = inflater.inflate(R.layout.dialog_cash_task_drawed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashTaskDrawedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      return new DialogCashTaskDrawedBinding((LinearLayout) rootView, tvSubTitle, btnSure);
    }
    // id still holds the failed lookup, since only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
