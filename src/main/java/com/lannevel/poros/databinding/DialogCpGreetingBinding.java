/*
 * Binds the views of the dialog_cp_greeting layout to typed fields: a title and description, an
 * editable greeting, three preset text views inside a list layout, and refresh, send and task
 * buttons. Both inflate overloads call bind, which finds eleven children by id in a fixed order.
 * It then casts the root to ConstraintLayout, or throws NullPointerException naming the first id
 * that could not be found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogCpGreetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  /**
   * A TextView used as a button; nothing in this class attaches click handling, so callers must
   * set it themselves.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView btnToTask;

  @NonNull
  public final EditText etGreeting;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llDefList;

  @NonNull
  public final TextView tvDef1;

  @NonNull
  public final TextView tvDef2;

  @NonNull
  public final TextView tvDef3;

  @NonNull
  public final TextView tvDescTop;

  @NonNull
  public final TextView tvTitle;

  private DialogCpGreetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRefresh, @NonNull TextView btnSend, @NonNull TextView btnToTask,
      @NonNull EditText etGreeting, @NonNull ImageView ivTop, @NonNull LinearLayout llDefList,
      @NonNull TextView tvDef1, @NonNull TextView tvDef2, @NonNull TextView tvDef3,
      @NonNull TextView tvDescTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.btnSend = btnSend;
    this.btnToTask = btnToTask;
    this.etGreeting = etGreeting;
    this.ivTop = ivTop;
    this.llDefList = llDefList;
    this.tvDef1 = tvDef1;
    this.tvDef2 = tvDef2;
    this.tvDef3 = tvDef3;
    this.tvDescTop = tvDescTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root instead of the parent; any given parent only
    // lends layout params before the separate addView below.
    View root = inflater.inflate(R.layout.dialog_cp_greeting, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpGreetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null check breaks here with id naming the missing view, so the order of the eleven
    // lookups decides which id appears in the message.
    missingId: {
      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_toTask;
      TextView btnToTask = ViewBindings.findChildViewById(rootView, id);
      if (btnToTask == null) {
        break missingId;
      }

      id = R.id.et_greeting;
      EditText etGreeting = ViewBindings.findChildViewById(rootView, id);
      if (etGreeting == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_def_list;
      LinearLayout llDefList = ViewBindings.findChildViewById(rootView, id);
      if (llDefList == null) {
        break missingId;
      }

      // The three preset views are found by id anywhere under the root, not through llDefList, so
      // the binding does not check that they sit inside that list.
      id = R.id.tv_def1;
      TextView tvDef1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDef1 == null) {
        break missingId;
      }

      id = R.id.tv_def2;
      TextView tvDef2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDef2 == null) {
        break missingId;
      }

      id = R.id.tv_def3;
      TextView tvDef3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDef3 == null) {
        break missingId;
      }

      id = R.id.tv_desc_top;
      TextView tvDescTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven views are found; a root that is not a ConstraintLayout then
      // throws ClassCastException.
      return new DialogCpGreetingBinding((ConstraintLayout) rootView, btnRefresh, btnSend,
          btnToTask, etGreeting, ivTop, llDefList, tvDef1, tvDef2, tvDef3, tvDescTop, tvTitle);
    }
    // Example: if tv_def2 is missing, the seven lookups before it pass, id holds R.id.tv_def2, and
    // the message names it even when tv_def3 is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
