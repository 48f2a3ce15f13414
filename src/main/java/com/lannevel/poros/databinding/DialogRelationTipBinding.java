/*
 * Binds the dialog_relation_tip layout, giving typed access to twelve views: plain background and
 * spacer views, a nested ConstraintLayout, avatar and top images, and several text views. Both
 * inflate overloads end in bind, which resolves the children one by one in a fixed order. The
 * binding is constructed only when every child is found. A missing id stops the search at once,
 * and the id variable, updated before each lookup, names it in the thrown NullPointerException.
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

/**
 * Exists only through bind, so holding an instance means all twelve children were present in the
 * inflated view.
 */
public final class DialogRelationTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying the id bgView satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final View contentBg;

  /**
   * contentCl is a ConstraintLayout found inside the root, distinct from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView knowTv;

  @NonNull
  public final ImageView leftAvatarIv;

  @NonNull
  public final TextView relationTv;

  @NonNull
  public final ImageView rightAvatarIv;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView validityPeriodTv;

  private DialogRelationTipBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull View contentBg, @NonNull ConstraintLayout contentCl, @NonNull TextView contentTv,
      @NonNull TextView knowTv, @NonNull ImageView leftAvatarIv, @NonNull TextView relationTv,
      @NonNull ImageView rightAvatarIv, @NonNull View spaceView, @NonNull TextView tipTv,
      @NonNull ImageView topIv, @NonNull TextView validityPeriodTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.contentBg = contentBg;
    this.contentCl = contentCl;
    this.contentTv = contentTv;
    this.knowTv = knowTv;
    this.leftAvatarIv = leftAvatarIv;
    this.relationTv = relationTv;
    this.rightAvatarIv = rightAvatarIv;
    this.spaceView = spaceView;
    this.tipTv = tipTv;
    this.topIv = topIv;
    this.validityPeriodTv = validityPeriodTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelationTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_relation_tip, parent, false);
    // parent must be non-null here; a null parent with attachToParent set throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelationTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.content_bg;
      View contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.content_cl;
      // The assignment fixes the expected type, so a view with id content_cl that is not a
      // ConstraintLayout throws ClassCastException here instead of taking the missing path.
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.knowTv;
      TextView knowTv = ViewBindings.findChildViewById(rootView, id);
      if (knowTv == null) {
        break missingId;
      }

      id = R.id.leftAvatarIv;
      ImageView leftAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarIv == null) {
        break missingId;
      }

      id = R.id.relationTv;
      TextView relationTv = ViewBindings.findChildViewById(rootView, id);
      if (relationTv == null) {
        break missingId;
      }

      id = R.id.rightAvatarIv;
      ImageView rightAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarIv == null) {
        break missingId;
      }

      // R.id.spaceView is also looked up by DialogRelationshipGashaponBinding. Each search stays
      // inside its own rootView, so the two bindings do not interfere.
      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.validityPeriodTv;
      TextView validityPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (validityPeriodTv == null) {
        break missingId;
      }

      // All twelve lookups passed; the root cast requires a ConstraintLayout at the top of the
      // layout.
      return new DialogRelationTipBinding((ConstraintLayout) rootView, bgView, contentBg,
          contentCl, contentTv, knowTv, leftAvatarIv, relationTv, rightAvatarIv, spaceView, tipTv,
          topIv, validityPeriodTv);
    }
    // For example, if only validityPeriodTv is absent, eleven lookups succeed and id ends as
    // R.id.validityPeriodTv, so the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
