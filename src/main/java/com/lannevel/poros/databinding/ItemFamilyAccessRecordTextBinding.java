/*
 * Binds the item_family_access_record_text layout: a ConstraintLayout root holding three
 * TextViews, btnAgree, tvContent and tvStatus. Both inflate paths inflate the layout without
 * attaching it, optionally add it to the parent, and then call bind. bind resolves the ids one
 * after another and throws on the first one it cannot find. The result is immutable, and its
 * fields are read directly by whoever displays the row.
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

public final class ItemFamilyAccessRecordTextBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot, whose return type fixes it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  private ItemFamilyAccessRecordTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAgree, @NonNull TextView tvContent, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyAccessRecordTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent-derived LayoutParams. The caller supplies
    // those when it later places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyAccessRecordTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, and attachment is done by hand just after. That
    // way, bind always receives the inflated layout root and not the parent.
    View root = inflater.inflate(R.layout.item_family_access_record_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyAccessRecordTextBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the missing view.
    int id;
    // The order of lookups here is btn_agree, tv_content, then tv_status. Whichever is missing
    // first decides the exception message, and later ids are never checked once one fails.
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Only reached when all three lookups are non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemFamilyAccessRecordTextBinding((ConstraintLayout) rootView, btnAgree, tvContent,
          tvStatus);
    }
    // With btn_agree present but tv_content absent, id equals R.id.tv_content. getResourceName
    // turns it into the "package:id/tv_content" form appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
