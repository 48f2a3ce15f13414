/*
 * Finds the content text, the confirm text and the close image of the
 * dialog_welcome_freshmen_notify layout and holds them in final fields beside the LinearLayout
 * root. The inflate overloads build the view tree and hand it to bind. bind checks the views in a
 * fixed order and either returns a complete binding or throws.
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

public final class DialogWelcomeFreshmenNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Declared as an ImageView, so bind requires the view with id iv_close to be an ImageView. The
   * generic lookup casts on assignment, so a view of another type there throws ClassCastException.
   */
  @NonNull
  public final ImageView ivClose;

  private DialogWelcomeFreshmenNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvConfirm, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvConfirm = tvConfirm;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeFreshmenNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeFreshmenNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params here. The view joins the parent through
    // addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_welcome_freshmen_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeFreshmenNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order tv_content, tv_confirm, iv_close. For example, if only tv_confirm is
    // absent, the first check passes, id is set to R.id.tv_confirm, the null result breaks out,
    // and the exception message names tv_confirm. iv_close is never looked up in that case.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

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

      // The root must itself be a LinearLayout. Any other root type fails this cast with
      // ClassCastException even when all three children are present.
      return new DialogWelcomeFreshmenNotifyBinding((LinearLayout) rootView, tvContent, tvConfirm,
          ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
