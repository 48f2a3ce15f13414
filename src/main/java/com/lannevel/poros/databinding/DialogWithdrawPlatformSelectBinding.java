/*
 * Binds a confirm text view and a LinearLayout container from the dialog_withdraw_platform_select
 * layout, alongside the LinearLayout root. Inflation in either overload ends in bind. bind
 * resolves both children before calling the private constructor, so a returned binding has both
 * fields non-null.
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

public final class DialogWithdrawPlatformSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirmSelect;

  /**
   * Typed as LinearLayout, so callers can add or remove children in it directly. The view at
   * ll_platform_container must be a LinearLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llPlatformContainer;

  private DialogWithdrawPlatformSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirmSelect, @NonNull LinearLayout llPlatformContainer) {
    this.rootView = rootView;
    this.tvConfirmSelect = tvConfirmSelect;
    this.llPlatformContainer = llPlatformContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawPlatformSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawPlatformSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. The parent, if any, only shapes layout params, and addView
    // attaches only on request.
    View root = inflater.inflate(R.layout.dialog_withdraw_platform_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawPlatformSelectBinding bind(@NonNull View rootView) {
    int id;
    // The confirm view is checked first. So when both children are absent, the exception names
    // tv_confirm_select.
    missingId: {
      id = R.id.tv_confirm_select;
      TextView tvConfirmSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSelect == null) {
        break missingId;
      }

      id = R.id.ll_platform_container;
      LinearLayout llPlatformContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlatformContainer == null) {
        break missingId;
      }

      // Both the root and the container are LinearLayouts, but they are distinct objects. The root
      // comes from the cast, and the container from the id lookup.
      return new DialogWithdrawPlatformSelectBinding((LinearLayout) rootView, tvConfirmSelect,
          llPlatformContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
