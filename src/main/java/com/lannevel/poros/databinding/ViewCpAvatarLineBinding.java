/*
 * Turns the CP avatar-line layout into an object holding left and right avatar images, a static
 * heart image and an animated heart view. inflate creates the layout and bind finds the four views
 * by id beneath the root. If any is missing, bind throws a NullPointerException naming the first
 * absent id.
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

import org.libpag.PAGImageView;

public final class ViewCpAvatarLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivHeart;

  /**
   * The heart is a PAGImageView from org.libpag rather than a framework view, and it is looked up
   * like the other views.
   */
  @NonNull
  public final PAGImageView pagHeart;

  private ViewCpAvatarLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatarLeft, @NonNull ImageView ivAvatarRight,
      @NonNull ImageView ivHeart, @NonNull PAGImageView pagHeart) {
    this.rootView = rootView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivHeart = ivHeart;
    this.pagHeart = pagHeart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpAvatarLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpAvatarLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added below only when attachToParent is
    // true, so a null parent needs false.
    View root = inflater.inflate(R.layout.view_cp_avatar_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpAvatarLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run left avatar, right avatar, heart image, PAG heart; the first null ends the
    // search and its id is reported.
    missingId: {
      id = R.id.iv_avatar_left;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.pag_heart;
      PAGImageView pagHeart = ViewBindings.findChildViewById(rootView, id);
      if (pagHeart == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only once every lookup has returned a
      // view.
      return new ViewCpAvatarLineBinding((ConstraintLayout) rootView, ivAvatarLeft, ivAvatarRight,
          ivHeart, pagHeart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
