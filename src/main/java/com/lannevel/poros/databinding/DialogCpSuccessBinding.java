/*
 * Binds the five required views of the dialog_cp_success layout, three ImageViews and two
 * TextViews, to public final fields on a LinearLayout root. Inflation goes through inflate to
 * bind. bind checks iv_confirm, iv_left_head, tv_left_name, iv_right_head and tv_right_name in
 * order and throws NullPointerException naming the first that is absent, so a returned binding has
 * no null field.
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

public final class DialogCpSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final ImageView ivRightHead;

  @NonNull
  public final TextView tvRightName;

  /**
   * Private, reached only from bind after every lookup has succeeded.
   */
  private DialogCpSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivLeftHead, @NonNull TextView tvLeftName, @NonNull ImageView ivRightHead,
      @NonNull TextView tvRightName) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.ivLeftHead = ivLeftHead;
    this.tvLeftName = tvLeftName;
    this.ivRightHead = ivRightHead;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which skips the addView step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so this returns the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.dialog_cp_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_left_head;
      // With iv_confirm present and iv_left_head missing, the break happens here and the error
      // names iv_left_head.
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.iv_right_head;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      return new DialogCpSuccessBinding((LinearLayout) rootView, ivConfirm, ivLeftHead, tvLeftName,
          ivRightHead, tvRightName);
    }
    // getResourceName converts the failed numeric id into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
