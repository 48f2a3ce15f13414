/*
 * Gives typed access to the 13 descendant views of the dialog_platform_family_game_wrong_img
 * layout. It follows the same flow as the other bindings: inflate creates the view tree, bind
 * looks up every required id in a fixed order, and the private constructor stores the results in
 * final fields. Most ids match those used by the feedback dialog binding, with ivFail,
 * toFeedbackDialog and tvFailDec in place of etInput and tvInputDec. A missing view stops bind
 * with an exception naming it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * getRoot exposes the layout root; the public fields are its descendants, each resolved once by
 * bind.
 */
public final class DialogPlatformFamilyGameWrongImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final RecyclerView playerRv;

  @NonNull
  public final ImageView schematic;

  @NonNull
  public final View schematicBg;

  @NonNull
  public final LinearLayout scoreLl;

  @NonNull
  public final TextView title;

  /**
   * Declared as a TextView, so only TextView operations are available through this field without a
   * cast.
   */
  @NonNull
  public final TextView toFeedbackDialog;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final TextView tvFailDec;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvScore;

  /**
   * Reachable only through bind, which supplies a non-null view for each of the 13 parameters plus
   * the root.
   */
  private DialogPlatformFamilyGameWrongImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView confirm, @NonNull ImageView ivFail,
      @NonNull RecyclerView playerRv, @NonNull ImageView schematic, @NonNull View schematicBg,
      @NonNull LinearLayout scoreLl, @NonNull TextView title, @NonNull TextView toFeedbackDialog,
      @NonNull ConstraintLayout topCl, @NonNull TextView tvFailDec, @NonNull TextView tvGameTitle,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.ivFail = ivFail;
    this.playerRv = playerRv;
    this.schematic = schematic;
    this.schematicBg = schematicBg;
    this.scoreLl = scoreLl;
    this.title = title;
    this.toFeedbackDialog = toFeedbackDialog;
    this.topCl = topCl;
    this.tvFailDec = tvFailDec;
    this.tvGameTitle = tvGameTitle;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformFamilyGameWrongImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so the
    // result is a detached root whose XML layout size is not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformFamilyGameWrongImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of the parent; the root is
    // attached manually next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_platform_family_game_wrong_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root in both branches, so getRoot never returns the parent.
    return bind(root);
  }

  @NonNull
  public static DialogPlatformFamilyGameWrongImgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every null lookup jumps to the end of this labeled block with id still set to the failing
    // id; a successful run returns from inside the block and never reaches the code after it.
    missingId: {
      id = R.id.close;
      // Only the root's descendants are searched; if rootView is not a ViewGroup, this first
      // lookup returns null and close is reported missing.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.player_rv;
      RecyclerView playerRv = ViewBindings.findChildViewById(rootView, id);
      if (playerRv == null) {
        break missingId;
      }

      id = R.id.schematic;
      ImageView schematic = ViewBindings.findChildViewById(rootView, id);
      if (schematic == null) {
        break missingId;
      }

      id = R.id.schematic_bg;
      View schematicBg = ViewBindings.findChildViewById(rootView, id);
      if (schematicBg == null) {
        break missingId;
      }

      id = R.id.score_ll;
      LinearLayout scoreLl = ViewBindings.findChildViewById(rootView, id);
      if (scoreLl == null) {
        break missingId;
      }

      // This id constant comes from the androidx.media R class rather than the app's own; any view
      // in this tree with that id value matches.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_feedback_dialog;
      TextView toFeedbackDialog = ViewBindings.findChildViewById(rootView, id);
      if (toFeedbackDialog == null) {
        break missingId;
      }

      id = R.id.top_cl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.tv_fail_dec;
      TextView tvFailDec = ViewBindings.findChildViewById(rootView, id);
      if (tvFailDec == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Runs only once all 13 views are found; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new DialogPlatformFamilyGameWrongImgBinding((ConstraintLayout) rootView, close,
          confirm, ivFail, playerRv, schematic, schematicBg, scoreLl, title, toFeedbackDialog,
          topCl, tvFailDec, tvGameTitle, tvScore);
    }
    // For example, if to_feedback_dialog is absent, the eight lookups before it succeed, id stays
    // at R.id.to_feedback_dialog, and that full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
