/*
 * Binds the view_cp_zone_enalbe_privilege layout to a LinearLayout container and a
 * CPZoneEnablePrivilegeButtonView; inflate builds the hierarchy from the layout, and bind checks
 * that both children exist before wrapping them with the root.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.mine.view.privilege.CPZoneEnablePrivilegeButtonView;

public final class ViewCpZoneEnalbePrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrivilegeTypeContainer;

  /**
   * A custom view type. The layout must declare this exact class or a subclass under button_view,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CPZoneEnablePrivilegeButtonView buttonView;

  private ViewCpZoneEnalbePrivilegeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrivilegeTypeContainer,
      @NonNull CPZoneEnablePrivilegeButtonView buttonView) {
    this.rootView = rootView;
    this.llPrivilegeTypeContainer = llPrivilegeTypeContainer;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneEnalbePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpZoneEnalbePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; the root joins parent through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cp_zone_enalbe_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpZoneEnalbePrivilegeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both children are missing, the error names this container.
      id = R.id.ll_privilege_type_container;
      LinearLayout llPrivilegeTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPrivilegeTypeContainer == null) {
        break missingId;
      }

      id = R.id.button_view;
      // findChildViewById casts to the declared type without checking, so a plain view with this
      // ID fails at this assignment rather than through the missing-view path.
      CPZoneEnablePrivilegeButtonView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      // Both children were found; the cast requires the layout root to be a LinearLayout.
      return new ViewCpZoneEnalbePrivilegeBinding((LinearLayout) rootView, llPrivilegeTypeContainer,
          buttonView);
    }
    // Converts the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
