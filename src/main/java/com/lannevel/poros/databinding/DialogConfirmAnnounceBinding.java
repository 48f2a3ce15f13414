/*
 * Gives typed, final references to the seven children of the dialog_confirm_announce layout: a
 * confirm text, a title, two head images with their LinearLayout holder, and two name labels. Both
 * inflate overloads inflate that layout and hand its root to bind. bind looks up each child in a
 * fixed order and either returns a complete binding or throws, so no field is ever left null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogConfirmAnnounceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView ivFemaleHead;

  @NonNull
  public final ImageView ivMaleHead;

  @NonNull
  public final LinearLayout llUserHead;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFemaleName;

  @NonNull
  public final TextView tvMaleName;

  /**
   * Private, so an instance can only come from bind, after every lookup has succeeded.
   */
  private DialogConfirmAnnounceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull ImageView ivFemaleHead, @NonNull ImageView ivMaleHead,
      @NonNull LinearLayout llUserHead, @NonNull TextView title, @NonNull TextView tvFemaleName,
      @NonNull TextView tvMaleName) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.ivFemaleHead = ivFemaleHead;
    this.ivMaleHead = ivMaleHead;
    this.llUserHead = llUserHead;
    this.title = title;
    this.tvFemaleName = tvFemaleName;
    this.tvMaleName = tvMaleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params against and the root stays
    // detached, so the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this call returns the layout's own root, not the parent. The
    // parent only supplies layout params, and attaching is done by addView afterwards.
    View root = inflater.inflate(R.layout.dialog_confirm_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmAnnounceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return below and lands on the error path with id still set to the failing
    // lookup. For example, if only title were absent, the first four lookups pass and id holds
    // R.id.title.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.iv_female_head;
      ImageView ivFemaleHead = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleHead == null) {
        break missingId;
      }

      id = R.id.iv_male_head;
      ImageView ivMaleHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleHead == null) {
        break missingId;
      }

      id = R.id.ll_user_head;
      LinearLayout llUserHead = ViewBindings.findChildViewById(rootView, id);
      if (llUserHead == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_female_name;
      TextView tvFemaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleName == null) {
        break missingId;
      }

      id = R.id.tv_male_name;
      TextView tvMaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleName == null) {
        break missingId;
      }

      return new DialogConfirmAnnounceBinding((ConstraintLayout) rootView, confirm, ivFemaleHead,
          ivMaleHead, llUserHead, title, tvFemaleName, tvMaleName);
    }
    // Converts the numeric id to its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
