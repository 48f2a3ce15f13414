/*
 * Binds the dialog_injunction_notice layout to three typed TextView fields plus its
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which resolves each child
 * by ID in a fixed order. bind throws a NullPointerException naming the first child that is
 * absent. The resulting object cannot be changed after construction and only hands out the views.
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

public final class DialogInjunctionNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast bind applies to the root it
   * receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final TextView promptInfo;

  private DialogInjunctionNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView customerService,
      @NonNull TextView promptInfo) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.customerService = customerService;
    this.promptInfo = promptInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInjunctionNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. A non-null parent is needed when attachToParent is true,
   * because the root is then added to it explicitly.
   */
  @NonNull
  public static DialogInjunctionNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_injunction_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInjunctionNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one shared failure path: any null lookup jumps past the return with
    // id still holding that view's ID. cancelView is checked first, then customerService, then
    // promptInfo.
    missingId: {
      id = 2131362378;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = 2131362799;
      TextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = 2131365824;
      TextView promptInfo = ViewBindings.findChildViewById(rootView, id);
      if (promptInfo == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root itself must also be a ConstraintLayout
      // for the cast to pass.
      return new DialogInjunctionNoticeBinding((ConstraintLayout) rootView, cancelView,
          customerService, promptInfo);
    }
    // Resolves the failing ID to its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
