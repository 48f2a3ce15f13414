/*
 * Binds the user_photo_view layout, a ConstraintLayout root with a FrameLayout, a RecyclerView and
 * three TextViews, to typed final fields. inflate creates the root and calls bind. bind finds each
 * view by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so a returned binding never has a null field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class UserPhotoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final TextView tvCenterPicTip;

  @NonNull
  public final TextView tvManagerPicTip;

  @NonNull
  public final TextView tvUserPicsSeat;

  /**
   * Private; bind is the only caller and passes views it has already checked, so the constructor
   * does no checks of its own.
   */
  private UserPhotoViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull RecyclerView rvPics, @NonNull TextView tvCenterPicTip,
      @NonNull TextView tvManagerPicTip, @NonNull TextView tvUserPicsSeat) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.rvPics = rvPics;
    this.tvCenterPicTip = tvCenterPicTip;
    this.tvManagerPicTip = tvManagerPicTip;
    this.tvUserPicsSeat = tvUserPicsSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; passing parent still gives
    // that root LayoutParams for the parent type.
    View root = inflater.inflate(R.layout.user_photo_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPhotoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The five lookups run in order, and the first that returns null ends the block with id set to
    // that view's id.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.rv_pics;
      RecyclerView rvPics = ViewBindings.findChildViewById(rootView, id);
      if (rvPics == null) {
        break missingId;
      }

      id = R.id.tv_center_pic_tip;
      TextView tvCenterPicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterPicTip == null) {
        break missingId;
      }

      id = R.id.tv_manager_pic_tip;
      TextView tvManagerPicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerPicTip == null) {
        break missingId;
      }

      id = R.id.tv_user_pics_seat;
      TextView tvUserPicsSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPicsSeat == null) {
        break missingId;
      }

      // Reached only when all five views exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new UserPhotoViewBinding((ConstraintLayout) rootView, flTitle, rvPics, tvCenterPicTip,
          tvManagerPicTip, tvUserPicsSeat);
    }
    // Converts id to its resource name; if several views were missing, only the first in lookup
    // order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
