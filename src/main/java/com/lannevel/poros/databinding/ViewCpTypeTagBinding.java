/*
 * Binds the view_cp_type_tag layout: a ConstraintLayout root with two ImageViews and one TextView.
 * The inflate methods create the root and hand it to bind, which resolves the three children in
 * order and throws with the resource name of the first that is absent.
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

public final class ViewCpTypeTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUniqueCpAvatar;

  @NonNull
  public final ImageView ivUniqueCpTag;

  @NonNull
  public final TextView tvCpType;

  private ViewCpTypeTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUniqueCpAvatar, @NonNull ImageView ivUniqueCpTag,
      @NonNull TextView tvCpType) {
    this.rootView = rootView;
    this.ivUniqueCpAvatar = ivUniqueCpAvatar;
    this.ivUniqueCpTag = ivUniqueCpTag;
    this.tvCpType = tvCpType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpTypeTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpTypeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand rather than by the inflater; the parent only shapes layout
    // params, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_cp_type_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpTypeTagBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // If iv_unique_cp_avatar and iv_unique_cp_tag are found but tv_cp_type is not, id ends as
    // R.id.tv_cp_type and the thrown message names that resource.
    missingId: {
      id = R.id.iv_unique_cp_avatar;
      ImageView ivUniqueCpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUniqueCpAvatar == null) {
        break missingId;
      }

      id = R.id.iv_unique_cp_tag;
      ImageView ivUniqueCpTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUniqueCpTag == null) {
        break missingId;
      }

      id = R.id.tv_cp_type;
      TextView tvCpType = ViewBindings.findChildViewById(rootView, id);
      if (tvCpType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ViewCpTypeTagBinding((ConstraintLayout) rootView, ivUniqueCpAvatar, ivUniqueCpTag,
          tvCpType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
