/*
 * Gives typed access to the item_cp_wall_layout layout: a RoundImageView head icon, two icon
 * images, five texts, a bottom container and a divider view, all under a ConstraintLayout root.
 * Either inflate overload ends in bind, which resolves ten children in a fixed order and throws a
 * NullPointerException naming the first absent ID. itemLayout is the root itself rather than a
 * looked-up child, so it and rootView always hold the same view.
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
import com.lannevel.porostwo.widgets.RoundImageView;

public final class ItemMineLioLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Always the same object as rootView, because bind fills both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final RoundImageView ivHeadIcon;

  @NonNull
  public final ImageView ivLoveBrowse;

  @NonNull
  public final ImageView ivLovePraise;

  /**
   * Kept as a plain View, so it is only checked for presence and never cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLoveBrowse;

  @NonNull
  public final TextView tvLovePraise;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToUser;

  /**
   * Private, so bind is the only caller and supplies views that are non-null and already cast.
   */
  private ItemMineLioLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout itemLayout,
      @NonNull RoundImageView ivHeadIcon, @NonNull ImageView ivLoveBrowse,
      @NonNull ImageView ivLovePraise, @NonNull View line, @NonNull TextView tvDate,
      @NonNull TextView tvLoveBrowse, @NonNull TextView tvLovePraise, @NonNull TextView tvName,
      @NonNull TextView tvToUser) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.itemLayout = itemLayout;
    this.ivHeadIcon = ivHeadIcon;
    this.ivLoveBrowse = ivLoveBrowse;
    this.ivLovePraise = ivLovePraise;
    this.line = line;
    this.tvDate = tvDate;
    this.tvLoveBrowse = tvLoveBrowse;
    this.tvLovePraise = tvLovePraise;
    this.tvName = tvName;
    this.tvToUser = tvToUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineLioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineLioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returning the parent, so bind gets the
    // item_cp_wall_layout root. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_cp_wall_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineLioLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      View bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
      if (bottomLayout == null) {
        id = R.id.bottom_layout;
        break missingId;
      }
      ConstraintLayout bottomLayout_ = (ConstraintLayout) bottomLayout;

      // The root is not searched for, since findChildViewById looks only below it. This step
      // therefore cannot fail with the missing-view error, only with ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      View ivHeadIcon = ViewBindings.findChildViewById(rootView, R.id.iv_head_icon);
      if (ivHeadIcon == null) {
        id = R.id.iv_head_icon;
        break missingId;
      }
      // The head icon must be a RoundImageView in the layout, or this cast throws
      // ClassCastException.
      RoundImageView ivHeadIcon_ = (RoundImageView) ivHeadIcon;

      View ivLoveBrowse = ViewBindings.findChildViewById(rootView, R.id.iv_love_browse);
      if (ivLoveBrowse == null) {
        id = R.id.iv_love_browse;
        break missingId;
      }
      ImageView ivLoveBrowse_ = (ImageView) ivLoveBrowse;

      View ivLovePraise = ViewBindings.findChildViewById(rootView, R.id.iv_love_praise);
      if (ivLovePraise == null) {
        id = R.id.iv_love_praise;
        break missingId;
      }
      ImageView ivLovePraise_ = (ImageView) ivLovePraise;

      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      View tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }
      TextView tvDate_ = (TextView) tvDate;

      View tvLoveBrowse = ViewBindings.findChildViewById(rootView, R.id.tv_love_browse);
      if (tvLoveBrowse == null) {
        id = R.id.tv_love_browse;
        break missingId;
      }
      TextView tvLoveBrowse_ = (TextView) tvLoveBrowse;

      View tvLovePraise = ViewBindings.findChildViewById(rootView, R.id.tv_love_praise);
      if (tvLovePraise == null) {
        id = R.id.tv_love_praise;
        break missingId;
      }
      TextView tvLovePraise_ = (TextView) tvLovePraise;

      View tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvName_ = (TextView) tvName;

      // tv_to_user is the last check; once it passes, all ten children are known to exist.
      View tvToUser = ViewBindings.findChildViewById(rootView, R.id.tv_to_user);
      if (tvToUser == null) {
        id = R.id.tv_to_user;
        break missingId;
      }
      TextView tvToUser_ = (TextView) tvToUser;

      return new ItemMineLioLayoutBinding((ConstraintLayout) rootView, bottomLayout_, itemLayout,
          ivHeadIcon_, ivLoveBrowse_, ivLovePraise_, line, tvDate_, tvLoveBrowse_, tvLovePraise_,
          tvName_, tvToUser_);
    }
    // For instance, if everything except tv_date is present, the checks stop at the sixth lookup.
    // id then holds tv_date, and the thrown message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
