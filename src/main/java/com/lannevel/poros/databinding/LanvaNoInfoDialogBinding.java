/*
 * Ties the cp_invite_info_dialog layout to final fields. The root ConstraintLayout serves both as
 * getRoot and as the bg field, and bind resolves five children by id for the private constructor
 * to store. inflate inflates the layout without attaching it, adds it to a parent when asked, then
 * defers to bind. A missing child aborts bind with a NullPointerException naming its id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LanvaNoInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  /**
   * Typed as plain View, so any view class under bg_view is accepted without a cast failure.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLongImageContent;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvTitle;

  private LanvaNoInfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull View bgView, @NonNull ImageView ivClose, @NonNull ImageView ivLongImageContent,
      @NonNull RelativeLayout topBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.bgView = bgView;
    this.ivClose = ivClose;
    this.ivLongImageContent = ivLongImageContent;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanvaNoInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanvaNoInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cp_invite_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanvaNoInfoDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    missingId: {
      // bg is the root itself, cast before any lookup, so a root of another type fails here with
      // ClassCastException before any id is checked.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      // From here id tracks the view being searched; a missing top_bar, for example, leaves id at
      // R.id.top_bar for the message below.
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_long_image_content;
      ImageView ivLongImageContent = ViewBindings.findChildViewById(rootView, id);
      if (ivLongImageContent == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again and is the same object as bg.
      return new LanvaNoInfoDialogBinding((ConstraintLayout) rootView, bg, bgView, ivClose,
          ivLongImageContent, topBar, tvTitle);
    }
    // Reached only through a break; the resource name of the stored id goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
