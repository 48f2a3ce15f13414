/*
 * Binds the views of the dialog_poros_double_card layout to typed fields. inflate inflates the
 * layout and hands its root to bind. bind looks up six required children by ID in order and throws
 * naming the first absent one. Otherwise it builds the holder whose final fields expose them.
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

public final class DialogPorosDoubleCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by ID, separate from the root, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DialogPorosDoubleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLayout, @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull ImageView ivTitleIcon, @NonNull TextView tvContent, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivTitleIcon = ivTitleIcon;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPorosDoubleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPorosDoubleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here; when attachToParent is true the view is added afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_poros_double_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPorosDoubleCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.bg_layout;
      // The generic result is cast to ConstraintLayout on assignment, so an element of another
      // type under bg_layout throws ClassCastException rather than breaking out.
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_title_icon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast requires the root to be a
      // ConstraintLayout.
      return new DialogPorosDoubleCardBinding((ConstraintLayout) rootView, bgLayout, btnCancel,
          btnConfirm, ivTitleIcon, tvContent, tvHint);
    }
    // Converts the failed ID to its package:type/entry name, so the message ends in, for example,
    // id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
