/*
 * Binds a layout whose only required child is a FrameLayout content view under a ConstraintLayout
 * root. Both inflate overloads end in bind, which throws NullPointerException if that child is
 * absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFamilyListCpHomeTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  private DialogFamilyListCpHomeTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyListCpHomeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyListCpHomeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_family_list_cp_home_tip, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyListCpHomeTipBinding bind(@NonNull View rootView) {
    // The child is looked up by a numeric id literal rather than an R.id field. The same literal
    // feeds the error message, so the reported name always matches the lookup that failed. With
    // only one view there is no labeled block; the check throws directly.
    FrameLayout contentView = ViewBindings.findChildViewById(rootView, 2131362667);
    if (contentView == null) {
      String missingId = rootView.getResources().getResourceName(2131362667);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any class other than ConstraintLayout throws ClassCastException here.
    return new DialogFamilyListCpHomeTipBinding((ConstraintLayout) rootView, contentView);
  }
}
