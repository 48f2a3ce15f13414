/*
 * Binds the dialog_family_game_result_tip layout: a ConstraintLayout root with a close view and a
 * tip image. Both inflate overloads finish in bind, which refuses to build the object unless both
 * children are present.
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

public final class DialogFamilyGameResultTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as click listeners are available on it without
   * a cast.
   */
  @NonNull
  public final View close;

  @NonNull
  public final ImageView tipImg;

  private DialogFamilyGameResultTipBinding(@NonNull ConstraintLayout rootView, @NonNull View close,
      @NonNull ImageView tipImg) {
    this.rootView = rootView;
    this.close = close;
    this.tipImg = tipImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyGameResultTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyGameResultTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the layout root, not the parent, reaches bind and its
    // ConstraintLayout cast.
    View root = inflater.inflate(R.layout.dialog_family_game_result_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyGameResultTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its id.
    int id;
    // If tip_img is missing while close is present, id still holds R.id.tip_img at the break, and
    // the message names that id.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tip_img;
      ImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      return new DialogFamilyGameResultTipBinding((ConstraintLayout) rootView, close, tipImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
