/*
 * Binds the root ConstraintLayout of the result dialog layout and twelve of its descendants to
 * typed public fields, so callers reach them without their own lookups. Both inflate overloads end
 * in bind, and bind is also the entry point for a view that is already inflated. bind resolves
 * every child before it builds the object. A finished instance therefore holds only non-null
 * references, and a layout lacking any child fails with a NullPointerException that names the
 * resource.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogGameCompetitionResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView btnContinue;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivResultLeft;

  @NonNull
  public final ImageView ivResultRight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvNicknameLeft;

  @NonNull
  public final TextView tvNicknameRight;

  @NonNull
  public final TextView tvRemainingRounds;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private DialogGameCompetitionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull ImageView btnContinue,
      @NonNull Guideline guidelineCenter, @NonNull ImageView ivAvatarLeft,
      @NonNull ImageView ivAvatarRight, @NonNull ImageView ivClose, @NonNull ImageView ivResultLeft,
      @NonNull ImageView ivResultRight, @NonNull ImageView ivTitle,
      @NonNull TextView tvNicknameLeft, @NonNull TextView tvNicknameRight,
      @NonNull TextView tvRemainingRounds) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnContinue = btnContinue;
    this.guidelineCenter = guidelineCenter;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivClose = ivClose;
    this.ivResultLeft = ivResultLeft;
    this.ivResultRight = ivResultRight;
    this.ivTitle = ivTitle;
    this.tvNicknameLeft = tvNicknameLeft;
    this.tvNicknameRight = tvNicknameRight;
    this.tvRemainingRounds = tvRemainingRounds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameCompetitionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no LayoutParams for the root from its XML attributes,
    // and the root returned is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameCompetitionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because inflating with attachment would
    // return parent rather than the layout's own root, and bind's ConstraintLayout cast needs the
    // root; parent here only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_game_competition_result, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameCompetitionResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break skips the return below and falls to the error lines, with id still holding the
    // resource id of the lookup that failed.
    missingId: {
      id = R.id.bgView;
      // findChildViewById is generic, so its result is cast to ImageView on assignment; a view
      // with this id of another class throws ClassCastException instead of the missing-view error.
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      ImageView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.ivAvatarLeft;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.ivAvatarRight;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivResultLeft;
      ImageView ivResultLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivResultLeft == null) {
        break missingId;
      }

      id = R.id.ivResultRight;
      ImageView ivResultRight = ViewBindings.findChildViewById(rootView, id);
      if (ivResultRight == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvNicknameLeft;
      TextView tvNicknameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLeft == null) {
        break missingId;
      }

      id = R.id.tvNicknameRight;
      TextView tvNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      id = R.id.tvRemainingRounds;
      TextView tvRemainingRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingRounds == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout; any other root class
      // throws ClassCastException here even after all twelve children were found.
      return new DialogGameCompetitionResultBinding((ConstraintLayout) rootView, bgView, btnContinue,
          guidelineCenter, ivAvatarLeft, ivAvatarRight, ivClose, ivResultLeft, ivResultRight,
          ivTitle, tvNicknameLeft, tvNicknameRight, tvRemainingRounds);
    }
    // Example: if bgView and btnContinue resolve but guidelineCenter does not, id is
    // R.id.guidelineCenter, and its full resource name in package:id/guidelineCenter form ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
