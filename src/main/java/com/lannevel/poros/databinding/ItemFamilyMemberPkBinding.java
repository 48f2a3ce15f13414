/*
 * Wraps the family member PK cell, a ConstraintLayout with two ImageViews, two TextViews and a
 * libpag PAGImageView. inflate builds the tree from item_family_member_pk and hands the root to
 * bind. bind finds the five children by id in a fixed order and keeps them with the root in final
 * public fields. The first absent child stops binding with a NullPointerException that names it.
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

import org.libpag.PAGImageView;

public final class ItemFamilyMemberPkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final ImageView ivVisitor;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final PAGImageView pageHeadFrame;

  @NonNull
  public final TextView tagTv;

  private ItemFamilyMemberPkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headIcon,
      @NonNull ImageView ivVisitor, @NonNull TextView nickName,
      @NonNull PAGImageView pageHeadFrame, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.headIcon = headIcon;
    this.ivVisitor = ivVisitor;
    this.nickName = nickName;
    this.pageHeadFrame = pageHeadFrame;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMemberPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMemberPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the new root, not the parent. The parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.item_family_member_pk, parent, false);
    if (attachToParent) {
      // Manual attach; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMemberPkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On each failure, break skips the return and leaves id pointing at the view that was not
    // found. Only the earliest absent child in this order is reported.
    missingId: {
      id = R.id.headIcon;
      ImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.ivVisitor;
      ImageView ivVisitor = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitor == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.pageHeadFrame;
      // The view under this id must be a libpag PAGImageView. A different class fails with
      // ClassCastException at this assignment instead of reaching the null check.
      PAGImageView pageHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (pageHeadFrame == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // Casting the root requires the layout's root to be a ConstraintLayout.
      return new ItemFamilyMemberPkBinding((ConstraintLayout) rootView, headIcon, ivVisitor,
          nickName, pageHeadFrame, tagTv);
    }
    // Turns the numeric id back into its resource name. For example, if headIcon and ivVisitor
    // succeed but nickName is absent, the message names nickName's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
