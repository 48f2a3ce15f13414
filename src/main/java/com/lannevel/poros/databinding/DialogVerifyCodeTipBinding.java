/*
 * Gives typed access to the dialog_verify_code_tip layout: four TextViews plus the
 * ConstraintLayout root. inflate creates the tree and hands its root to bind, which finds
 * content_tv, tv_confirm, tv_subTitle and tv_title in that order. bind builds the instance only
 * when all four exist, and throws on the first one that is missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogVerifyCodeTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs instances, after each view argument has been checked for null.
   */
  private DialogVerifyCodeTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView tvConfirm, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.tvConfirm = tvConfirm;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyCodeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyCodeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's root, not parent, is what reaches bind. Attaching
    // happens afterwards only if asked for.
    View root = inflater.inflate(R.layout.dialog_verify_code_tip, parent, false);
    // A null parent with attachToParent true is not allowed here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyCodeTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content_tv;
      // The lookup searches below rootView and yields null when no view has the ID. That null
      // sends control to the throw after the block.
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, after every child is confirmed. A different root
      // class throws ClassCastException here.
      return new DialogVerifyCodeTipBinding((ConstraintLayout) rootView, contentTv, tvConfirm,
          tvSubTitle, tvTitle);
    }
    // Example: if only tv_subTitle is missing, content_tv and tv_confirm are found, and id stops
    // at R.id.tv_subTitle, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
