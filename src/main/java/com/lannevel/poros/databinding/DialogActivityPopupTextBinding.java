/*
 * Wraps the inflated dialog_activity_popup_text layout and holds typed references to twelve child
 * views. These are four guidelines, four images, a spacing view and three text views. Inflate
 * builds the view tree and passes it to bind. Bind looks up each child by ID in a fixed order and
 * passes all twelve to the private constructor. If any lookup returns null, bind stops and throws
 * a NullPointerException naming the first missing ID.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogActivityPopupTextBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the root view to ConstraintLayout, so a layout with another
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are views in the tree, so bind requires them like any other child and throws if one
   * is absent.
   */
  @NonNull
  public final Guideline guideButtonTop;

  @NonNull
  public final Guideline guideCloseTop;

  @NonNull
  public final Guideline guideTextBottom;

  @NonNull
  public final Guideline guideTextTop;

  @NonNull
  public final ImageView ivActionBg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDivider;

  /**
   * Like the guidelines, this spacing view must exist under the root, or bind fails.
   */
  @NonNull
  public final Space spaceRatio;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, once every lookup has returned a view, so every field is set.
   */
  private DialogActivityPopupTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideButtonTop, @NonNull Guideline guideCloseTop,
      @NonNull Guideline guideTextBottom, @NonNull Guideline guideTextTop,
      @NonNull ImageView ivActionBg, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivDivider, @NonNull Space spaceRatio, @NonNull TextView tvAction,
      @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideButtonTop = guideButtonTop;
    this.guideCloseTop = guideCloseTop;
    this.guideTextBottom = guideTextBottom;
    this.guideTextTop = guideTextTop;
    this.ivActionBg = ivActionBg;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivDivider = ivDivider;
    this.spaceRatio = spaceRatio;
    this.tvAction = tvAction;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityPopupTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityPopupTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and uses the parent only for layout parameters. The root is added
    // to it below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_activity_popup_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityPopupTextBinding bind(@NonNull View rootView) {
    // Reassigned before each of the twelve lookups. A break keeps the ID of the lookup that failed
    // for the message below.
    int id;
    missingId: {
      // The order of lookups decides which view is reported. If guideButtonTop is present and
      // guideCloseTop is missing, the break happens with id set to guideCloseTop, even when later
      // views are missing too.
      id = R.id.guideButtonTop;
      Guideline guideButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (guideButtonTop == null) {
        break missingId;
      }

      id = R.id.guideCloseTop;
      Guideline guideCloseTop = ViewBindings.findChildViewById(rootView, id);
      if (guideCloseTop == null) {
        break missingId;
      }

      id = R.id.guideTextBottom;
      Guideline guideTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideTextBottom == null) {
        break missingId;
      }

      id = R.id.guideTextTop;
      Guideline guideTextTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTextTop == null) {
        break missingId;
      }

      id = R.id.ivActionBg;
      ImageView ivActionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBg == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.spaceRatio;
      Space spaceRatio = ViewBindings.findChildViewById(rootView, id);
      if (spaceRatio == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return views, so no argument is null.
      return new DialogActivityPopupTextBinding((ConstraintLayout) rootView, guideButtonTop,
          guideCloseTop, guideTextBottom, guideTextTop, ivActionBg, ivBg, ivClose, ivDivider,
          spaceRatio, tvAction, tvBody, tvTitle);
    }
    // Converts the failed lookup's ID into its resource name, such as a name ending in id/tvBody
    // when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
