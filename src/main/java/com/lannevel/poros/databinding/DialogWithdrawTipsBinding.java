/*
 * Binds three text views, sure, message and qq, of the dialog_withdraw_tips layout to final fields
 * beside the LinearLayout root. Either inflate overload inflates the tree and calls bind. bind
 * checks the three ids in a fixed order and constructs the binding only if all exist.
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

public final class DialogWithdrawTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvMsg;

  /**
   * Holds the view with id tv_qq. Like the other fields it is non-null whenever a binding exists.
   */
  @NonNull
  public final TextView tvQq;

  private DialogWithdrawTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSure,
      @NonNull TextView tvMsg, @NonNull TextView tvQq) {
    this.rootView = rootView;
    this.tvSure = tvSure;
    this.tvMsg = tvMsg;
    this.tvQq = tvQq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself. Attaching goes through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_withdraw_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawTipsBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is tv_sure, tv_msg, tv_qq. For example, with tv_msg and tv_qq both absent,
    // id is R.id.tv_msg at the break, so only tv_msg is named in the message.
    missingId: {
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogWithdrawTipsBinding((LinearLayout) rootView, tvSure, tvMsg, tvQq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
