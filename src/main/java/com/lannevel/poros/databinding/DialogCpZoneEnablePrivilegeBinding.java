/*
 * Holds the LinearLayout root of the dialog_cp_zone_enable_privilege layout and its one required
 * child, the TextView tv_go_open. Both inflate overloads end in bind. bind builds the binding only
 * when that child is found below the root, and otherwise throws a NullPointerException naming
 * tv_go_open.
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

public final class DialogCpZoneEnablePrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoOpen;

  private DialogCpZoneEnablePrivilegeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoOpen) {
    this.rootView = rootView;
    this.tvGoOpen = tvGoOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpZoneEnablePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpZoneEnablePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. The separate
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cp_zone_enable_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpZoneEnablePrivilegeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_go_open;
      TextView tvGoOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOpen == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here.
      return new DialogCpZoneEnablePrivilegeBinding((LinearLayout) rootView, tvGoOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
