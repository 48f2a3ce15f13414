/*
 * Gives typed access to a ConstraintLayout-rooted panel: a back image, an icon container, a leader
 * avatar image and a management section, plus the root exposed a second time as layout. Both
 * inflate overloads create the tree and pass its root to bind. bind looks up four children by id
 * in a fixed order and returns a binding with every field set, or throws naming the first missing
 * id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FloatFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout iconFl;

  @NonNull
  public final ImageView ivLeaderAvatar;

  /**
   * Refers to the same object as the root view, not to a child, so changes through layout and
   * through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout manageLl;

  private FloatFamilyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout iconFl, @NonNull ImageView ivLeaderAvatar,
      @NonNull ConstraintLayout layout, @NonNull ConstraintLayout manageLl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.iconFl = iconFl;
    this.ivLeaderAvatar = ivLeaderAvatar;
    this.layout = layout;
    this.manageLl = manageLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done by addView below, so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.float_family, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    // Lookups run back_iv, icon_fl, iv_leader_avatar, then manage_ll; if icon_fl and manage_ll are
    // both missing, id holds R.id.icon_fl when the block is left.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.icon_fl;
      FrameLayout iconFl = ViewBindings.findChildViewById(rootView, id);
      if (iconFl == null) {
        break missingId;
      }

      id = R.id.iv_leader_avatar;
      ImageView ivLeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderAvatar == null) {
        break missingId;
      }

      // The root itself is bound as layout, so it needs no lookup or null check; a root of another
      // type throws ClassCastException here, before manage_ll is searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.manage_ll;
      ConstraintLayout manageLl = ViewBindings.findChildViewById(rootView, id);
      if (manageLl == null) {
        break missingId;
      }

      return new FloatFamilyBinding((ConstraintLayout) rootView, backIv, iconFl, ivLeaderAvatar,
          layout, manageLl);
    }
    // getResourceName converts the failed id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
