/*
 * Binds a small layout whose ConstraintLayout root holds one required ImageView,
 * iv_lucky_privilege. inflate builds R.layout.layout_lucky_privilege_float_view and passes the
 * root to bind. bind finds the image by id and throws, naming that id, if it is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LayoutLuckyPrivilegeFloatViewBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLuckyPrivilege;

  private LayoutLuckyPrivilegeFloatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLuckyPrivilege) {
    this.rootView = rootView;
    this.ivLuckyPrivilege = ivLuckyPrivilege;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckyPrivilegeFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its XML layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckyPrivilegeFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params; attach is false, and attaching
    // happens just below.
    View root = inflater.inflate(R.layout.layout_lucky_privilege_float_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyPrivilegeFloatViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_lucky_privilege;
      ImageView ivLuckyPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyPrivilege == null) {
        // Only one id is looked up, so a failure message here always names iv_lucky_privilege.
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutLuckyPrivilegeFloatViewBinding((ConstraintLayout) rootView,
          ivLuckyPrivilege);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
