/*
 * Binds the dialog_common_new layout: two ImageViews, a View named line, two JQTextViews and two
 * TextViews under a ConstraintLayout root. Both inflate overloads pass the inflated root to bind,
 * which resolves all seven ids before any instance exists. The field names match those in
 * DialogCommonBinding, but the ids looked up for tvDesc and tvTitle are tv_desc and tv_title
 * rather than tvDesc and tvTitle.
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
import com.lannevel.porostwo.widgets.JQTextView;

public final class DialogCommonNewBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIconView;

  @NonNull
  public final ImageView ivTitle;

  /**
   * A plain View, so bind accepts whatever view class has the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final JQTextView tvCancel;

  @NonNull
  public final JQTextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; every argument has already been found by bind.
   */
  private DialogCommonNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIconView, @NonNull ImageView ivTitle, @NonNull View line,
      @NonNull JQTextView tvCancel, @NonNull JQTextView tvConfirm, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeIconView = closeIconView;
    this.ivTitle = ivTitle;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root itself; attachment happens through addView only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogCommonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the seven ids in order and builds the binding only after all of them are present.
   */
  @NonNull
  public static DialogCommonNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeIconView;
      ImageView closeIconView = ViewBindings.findChildViewById(rootView, id);
      if (closeIconView == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      JQTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      JQTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // This looks up tv_desc, not tvDesc, so a layout that uses the DialogCommonBinding ids would
      // stop here and throw with id set to R.id.tv_desc.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even though all
      // the children were found.
      return new DialogCommonNewBinding((ConstraintLayout) rootView, closeIconView, ivTitle, line,
          tvCancel, tvConfirm, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
