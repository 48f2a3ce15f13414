/*
 * Binds the view_family_hall_bg layout, rooted at a ConstraintLayout, to four child views: two
 * images, one SVGA animation view and a name label. The inflate overloads build a tree and hand it
 * to bind. bind checks ivAvatar, ivAvatarDecor, svgaView and tvName in that order and throws for
 * the first one that is missing.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewFamilyHallBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarDecor;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind, after every reference has been checked for null.
   */
  private ViewFamilyHallBgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarDecor, @NonNull SVGAImageView svgaView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarDecor = ivAvatarDecor;
    this.svgaView = svgaView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyHallBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyHallBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout_ attributes resolve against the parent's
    // type without attaching it; any attachment follows as a separate addView.
    View root = inflater.inflate(R.layout.view_family_hall_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyHallBgBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout lacked svgaView, the first two lookups succeed, id is set to
    // R.id.svgaView, and the third lookup returns null. The break then reaches the message code
    // with that id.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarDecor;
      ImageView ivAvatarDecor = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDecor == null) {
        break missingId;
      }

      id = R.id.svgaView;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewFamilyHallBgBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarDecor,
          svgaView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
