/*
 * Holds the ImageView ivKnow and the TextView tvTip found under a ConstraintLayout root of the
 * dialog_bind_phone_reward layout. Inflating goes through bind, and bind throws a
 * NullPointerException naming the first of the two ids it cannot find. When bind does return, both
 * fields are non-null.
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

public final class DialogBindPhoneRewardBinding implements ViewBinding {
  /**
   * Only readable through getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivKnow;

  @NonNull
  public final TextView tvTip;

  private DialogBindPhoneRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivKnow,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivKnow = ivKnow;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView does the attaching, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bind_phone_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // iv_know is looked up before tv_tip, so when both are missing the error names iv_know.
      id = R.id.iv_know;
      ImageView ivKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivKnow == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a ConstraintLayout.
      return new DialogBindPhoneRewardBinding((ConstraintLayout) rootView, ivKnow, tvTip);
    }
    // Turns the missing numeric id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
