/*
 * Gives typed access to the item_cp_zone_enable_privilege_content layout: a content image, a lock
 * image, a love value text and a content type text under a ConstraintLayout root. Inflation hands
 * the new root to bind, which looks up those four children one after another and returns a holder
 * only if all are present. The first absent ID ends the lookups with a NullPointerException.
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

public final class ItemCpZoneEnablePrivilegeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvLoveValue;

  @NonNull
  public final TextView tvPrivilegeContentType;

  /**
   * Private, so bind is the sole way to create an instance.
   */
  private ItemCpZoneEnablePrivilegeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContent, @NonNull ImageView ivLock, @NonNull TextView tvLoveValue,
      @NonNull TextView tvPrivilegeContentType) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivLock = ivLock;
    this.tvLoveValue = tvLoveValue;
    this.tvPrivilegeContentType = tvPrivilegeContentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpZoneEnablePrivilegeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpZoneEnablePrivilegeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater returns the new root rather than the parent. The
    // manual addView below attaches it when requested.
    View root = inflater.inflate(R.layout.item_cp_zone_enable_privilege_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpZoneEnablePrivilegeContentBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      View ivContent = ViewBindings.findChildViewById(rootView, R.id.iv_content);
      if (ivContent == null) {
        id = R.id.iv_content;
        break missingId;
      }
      ImageView ivContent_ = (ImageView) ivContent;

      View ivLock = ViewBindings.findChildViewById(rootView, R.id.iv_lock);
      if (ivLock == null) {
        id = R.id.iv_lock;
        break missingId;
      }
      ImageView ivLock_ = (ImageView) ivLock;

      // tv_love_value is searched for only below this root, so the same ID used in other layouts
      // does not clash.
      View tvLoveValue = ViewBindings.findChildViewById(rootView, R.id.tv_love_value);
      if (tvLoveValue == null) {
        id = R.id.tv_love_value;
        break missingId;
      }
      TextView tvLoveValue_ = (TextView) tvLoveValue;

      View tvPrivilegeContentType = ViewBindings.findChildViewById(rootView, R.id.tv_privilege_content_type);
      if (tvPrivilegeContentType == null) {
        id = R.id.tv_privilege_content_type;
        break missingId;
      }
      TextView tvPrivilegeContentType_ = (TextView) tvPrivilegeContentType;

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ItemCpZoneEnablePrivilegeContentBinding((ConstraintLayout) rootView, ivContent_,
          ivLock_, tvLoveValue_, tvPrivilegeContentType_);
    }
    // With id set to, for example, iv_lock, the message reads "Missing required view with ID: "
    // followed by the full resource name ending in id/iv_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
