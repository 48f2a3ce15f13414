/*
 * Binds the dialog_cp_zone_enter_guide layout: a LinearLayout root and two ImageViews, iv_enter
 * and iv_know. Both inflate overloads pass the inflated root to bind. bind finds the two children
 * in that order and throws on the first one missing, so a built binding always holds both.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogCpZoneEnterGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivKnow;

  private DialogCpZoneEnterGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEnter,
      @NonNull ImageView ivKnow) {
    this.rootView = rootView;
    this.ivEnter = ivEnter;
    this.ivKnow = ivKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpZoneEnterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpZoneEnterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps the returned view the layout root. When attachToParent
    // is true, the following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cp_zone_enter_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpZoneEnterGuideBinding bind(@NonNull View rootView) {
    int id;
    // If both images are missing, only iv_enter is reported, because the block is left at the
    // first failed lookup.
    missingId: {
      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_know;
      ImageView ivKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivKnow == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new DialogCpZoneEnterGuideBinding((LinearLayout) rootView, ivEnter, ivKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
