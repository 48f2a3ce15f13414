/*
 * Gives typed access to the children of the dialog_pre_purchase_not_vaild layout. The inflate
 * overloads build the layout and pass its root to bind. bind looks up every required child by id
 * and constructs the instance only when all five are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class DialogPrePurchaseNotVaildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView goOnTv;

  @NonNull
  public final TextView tipTv;

  private DialogPrePurchaseNotVaildBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull View bottomLine, @NonNull TextView cancelTv,
      @NonNull TextView goOnTv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.background = background;
    this.bottomLine = bottomLine;
    this.cancelTv = cancelTv;
    this.goOnTv = goOnTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrePurchaseNotVaildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML layout attributes on the root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrePurchaseNotVaildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout root rather than parent;
    // attaching is done by hand below, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_pre_purchase_not_vaild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrePurchaseNotVaildBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the missing one. With
    // background present and bottom_line absent, the message names bottom_line; if cancel_tv and
    // tip_tv are both absent, only cancel_tv is reported.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.go_on_tv;
      TextView goOnTv = ViewBindings.findChildViewById(rootView, id);
      if (goOnTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      return new DialogPrePurchaseNotVaildBinding((ConstraintLayout) rootView, background,
          bottomLine, cancelTv, goOnTv, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
