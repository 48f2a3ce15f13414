/*
 * Binds the dialog_cp_question_select_cp layout, giving typed access to a RecyclerView, an
 * ImageView and two TextViews under its LinearLayout root. Callers use an inflate overload or pass
 * an inflated root to bind. bind resolves cp_list, close, confirm and tip_tv in order and throws
 * NullPointerException naming the first one not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogCpQuestionSelectCpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView is bound as found; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView cpList;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView tipTv;

  private DialogCpQuestionSelectCpBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cpList, @NonNull ImageView close, @NonNull TextView confirm,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.cpList = cpList;
    this.close = close;
    this.confirm = confirm;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpQuestionSelectCpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpQuestionSelectCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cp_question_select_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpQuestionSelectCpBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, so a binding is built only when all four
    // lookups succeed.
    missingId: {
      id = R.id.cp_list;
      RecyclerView cpList = ViewBindings.findChildViewById(rootView, id);
      if (cpList == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      return new DialogCpQuestionSelectCpBinding((LinearLayout) rootView, cpList, close, confirm,
          tipTv);
    }
    // With cp_list found and close missing, id is still R.id.close here, so the message ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
