/*
 * Binds the dialog_help_make_cf_notice layout, whose LinearLayout root contains two ImageViews and
 * three TextViews. inflate produces the tree and calls bind, which looks the five children up in
 * the order tv_confirm, iv_close, tv_name, iv_head, tv_title and stops at the first one missing.
 * Only a fully resolved binding is returned, so every public field is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogHelpMakeCfNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvTitle;

  private DialogHelpMakeCfNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull ImageView ivClose, @NonNull TextView tvName, @NonNull ImageView ivHead,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.ivClose = ivClose;
    this.tvName = tvName;
    this.ivHead = ivHead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpMakeCfNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root carries no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpMakeCfNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The addView below does the
    // attaching, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_help_make_cf_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpMakeCfNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if tv_confirm, iv_close and tv_name resolve
    // but iv_head does not, the break leaves id at R.id.iv_head and the message names it.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogHelpMakeCfNoticeBinding((LinearLayout) rootView, tvConfirm, ivClose, tvName,
          ivHead, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
