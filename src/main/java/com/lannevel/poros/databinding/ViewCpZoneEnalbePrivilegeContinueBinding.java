/*
 * Wraps a LinearLayout-rooted layout that has two text views and an image view, and exposes them
 * as final fields. The single-argument inflate gives a detached root, while the three-argument
 * inflate can add the root to the given parent. Both end in bind, which resolves the children in a
 * fixed order and stops at the first one that is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpZoneEnalbePrivilegeContinueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContinueNow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvContinueExpired;

  private ViewCpZoneEnalbePrivilegeContinueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContinueNow, @NonNull ImageView ivBg,
      @NonNull TextView tvContinueExpired) {
    this.rootView = rootView;
    this.tvContinueNow = tvContinueNow;
    this.ivBg = ivBg;
    this.tvContinueExpired = tvContinueExpired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneEnalbePrivilegeContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpZoneEnalbePrivilegeContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the root's layout params
    // from that parent; addView below then attaches it exactly once, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_cp_zone_enalbe_privilege_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpZoneEnalbePrivilegeContinueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_continue_now, iv_bg, tv_continue_expired; if the first two are both absent,
    // id is still tv_continue_now when the break happens, so only that one is reported.
    missingId: {
      id = R.id.tv_continue_now;
      TextView tvContinueNow = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueNow == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_continue_expired;
      TextView tvContinueExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueExpired == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; if bind is given a View of another
      // type that still holds all three children, it throws ClassCastException here.
      return new ViewCpZoneEnalbePrivilegeContinueBinding((LinearLayout) rootView, tvContinueNow,
          ivBg, tvContinueExpired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
