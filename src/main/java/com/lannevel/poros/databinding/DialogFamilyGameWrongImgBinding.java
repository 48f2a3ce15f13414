/*
 * Binds the dialog_family_game_wrong_img layout under a ConstraintLayout root: a close image, a
 * schematic image and four text views, among them confirm and to_feedback_dialog. The views are
 * found once in bind and kept in final fields, so callers read them directly instead of searching
 * the view tree again.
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

public final class DialogFamilyGameWrongImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView schematic;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * A TextView like confirm; the binding only holds it and attaches no behaviour, so any click
   * handling is set by the caller.
   */
  @NonNull
  public final TextView toFeedbackDialog;

  /**
   * Private: instances exist only after bind has found all six children.
   */
  private DialogFamilyGameWrongImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView confirm, @NonNull ImageView schematic,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull TextView toFeedbackDialog) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.schematic = schematic;
    this.subTitle = subTitle;
    this.title = title;
    this.toFeedbackDialog = toFeedbackDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyGameWrongImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyGameWrongImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false, so the returned view is
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_family_game_wrong_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyGameWrongImgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its id.
    int id;
    // The six lookups run in the order close, confirm, schematic, sub_title, title,
    // to_feedback_dialog, and the first null breaks out with id still set to that child.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.schematic;
      ImageView schematic = ViewBindings.findChildViewById(rootView, id);
      if (schematic == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_feedback_dialog;
      TextView toFeedbackDialog = ViewBindings.findChildViewById(rootView, id);
      if (toFeedbackDialog == null) {
        break missingId;
      }

      return new DialogFamilyGameWrongImgBinding((ConstraintLayout) rootView, close, confirm,
          schematic, subTitle, title, toFeedbackDialog);
    }
    // Turns the numeric id into its resource name, so the exception text names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
