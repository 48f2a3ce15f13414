/*
 * Binds item_photo_manage_img, a ConstraintLayout tile that holds an add control, delete and
 * select icons, a video cover image and a top flag text. inflate builds the tile and passes its
 * root to bind. bind resolves all seven children in order and builds the holder only when each one
 * exists; otherwise it throws with the name of the first missing id. The root must be a
 * ConstraintLayout because bind casts it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemPhotoManageImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references. It is still looked up
   * like any other child and must exist for bind to succeed.
   */
  @NonNull
  public final Group gpAdd;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Declared as a plain View despite its name, so the view with id iv_add_bg may be any View
   * subclass.
   */
  @NonNull
  public final View ivAddBg;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvTopFlag;

  private ItemPhotoManageImgBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpAdd,
      @NonNull ImageView ivAdd, @NonNull View ivAddBg, @NonNull ImageView ivDelete, @NonNull ImageView ivSelect,
      @NonNull ImageView ivVideoCover, @NonNull TextView tvTopFlag) {
    this.rootView = rootView;
    this.gpAdd = gpAdd;
    this.ivAdd = ivAdd;
    this.ivAddBg = ivAddBg;
    this.ivDelete = ivDelete;
    this.ivSelect = ivSelect;
    this.ivVideoCover = ivVideoCover;
    this.tvTopFlag = tvTopFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoManageImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoManageImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_photo_manage_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoManageImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The Group is checked first, so a layout missing both gp_add and a later view reports
      // gp_add.
      id = R.id.gp_add;
      Group gpAdd = ViewBindings.findChildViewById(rootView, id);
      if (gpAdd == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_add_bg;
      View ivAddBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBg == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_top_flag;
      TextView tvTopFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFlag == null) {
        break missingId;
      }

      // Casting the root here means a layout whose top element is not a ConstraintLayout fails
      // with ClassCastException, even when every child was found.
      return new ItemPhotoManageImgBinding((ConstraintLayout) rootView, gpAdd, ivAdd, ivAddBg,
          ivDelete, ivSelect, ivVideoCover, tvTopFlag);
    }
    // For example, if gp_add through iv_select are present but iv_video_cover is absent, id still
    // holds iv_video_cover, and that is the name shown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
