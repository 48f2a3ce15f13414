/*
 * Binds a layout whose root is a ConstraintLayout holding two ImageViews, one for an evidence
 * image and one for a delete control. Both inflate overloads build the view tree and pass its root
 * to bind, which looks up both children by id. The result is an object that keeps direct
 * references to the views. bind can also be called on a tree that was inflated elsewhere.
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

public final class ItemReportUserImgEvidenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEvidence;

  private ItemReportUserImgEvidenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEvidence) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEvidence = ivEvidence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportUserImgEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportUserImgEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the new root gets layout params from it, and the view is
    // attached by addView below. Inflating with attach set to true would return the parent rather
    // than the item root.
    View root = inflater.inflate(R.layout.item_report_user_img_evidence, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportUserImgEvidenceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_evidence;
      ImageView ivEvidence = ViewBindings.findChildViewById(rootView, id);
      if (ivEvidence == null) {
        break missingId;
      }

      return new ItemReportUserImgEvidenceBinding((ConstraintLayout) rootView, ivDelete,
          ivEvidence);
    }
    // This line is reached only through a break, so id still holds the id whose lookup returned
    // null, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
