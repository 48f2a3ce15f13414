/*
 * Binds a layout whose root is a LinearLayout holding one RecyclerView, so callers get that view
 * as a typed field instead of looking it up again. Both inflate overloads end in bind, which finds
 * the child by id and either builds the binding or throws, naming the id it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpZoneEnalbePrivilegeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPrivilegeContent;

  private ViewCpZoneEnalbePrivilegeContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPrivilegeContent) {
    this.rootView = rootView;
    this.rvPrivilegeContent = rvPrivilegeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneEnalbePrivilegeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpZoneEnalbePrivilegeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the inflated root gets layout params that suit it, but the
    // inflater is told not to attach; attaching happens once through addView below, and that step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cp_zone_enalbe_privilege_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpZoneEnalbePrivilegeContentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the labelled block early with id still holding the id that was not
    // found, and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.rv_privilege_content;
      RecyclerView rvPrivilegeContent = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilegeContent == null) {
        break missingId;
      }

      return new ViewCpZoneEnalbePrivilegeContentBinding((LinearLayout) rootView,
          rvPrivilegeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
