/*
 * Binds the 12 descendant views of the dialog_platform_family_game_feedback layout, among them an
 * EditText and a RecyclerView, to final typed fields. inflate builds the tree and passes its root
 * to bind. bind resolves each id in turn, then either constructs the binding with the root cast to
 * ConstraintLayout or throws, naming the first id it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Each public field is one view found under the root; getRoot returns the root itself.
 */
public final class DialogPlatformFamilyGameFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText etInput;

  /**
   * This binding only finds the RecyclerView and attaches no adapter to it; the caller supplies
   * the adapter that provides its items.
   */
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

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvInputDec;

  @NonNull
  public final TextView tvScore;

  /**
   * Only bind calls this constructor, and only once every view has been found, so no field is ever
   * null.
   */
  private DialogPlatformFamilyGameFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView confirm, @NonNull EditText etInput,
      @NonNull RecyclerView playerRv, @NonNull ImageView schematic, @NonNull View schematicBg,
      @NonNull LinearLayout scoreLl, @NonNull TextView title, @NonNull ConstraintLayout topCl,
      @NonNull TextView tvGameTitle, @NonNull TextView tvInputDec, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.etInput = etInput;
    this.playerRv = playerRv;
    this.schematic = schematic;
    this.schematicBg = schematicBg;
    this.scoreLl = scoreLl;
    this.title = title;
    this.topCl = topCl;
    this.tvGameTitle = tvGameTitle;
    this.tvInputDec = tvInputDec;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformFamilyGameFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root's XML layout size unapplied
    // until the caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformFamilyGameFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams; attachment happens below
    // through addView, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_platform_family_game_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformFamilyGameFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any lookup that returns null breaks out of this block with id left at the failing id;
    // falling through past the block means a view was missing.
    missingId: {
      id = R.id.close;
      // Searches the root's descendants but not the root, so a root that is not a ViewGroup yields
      // null here and bind reports close as missing.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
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

      // The title id constant is taken from the androidx.media R class; the lookup matches any
      // view in this tree carrying that id value.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_cl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_dec;
      TextView tvInputDec = ViewBindings.findChildViewById(rootView, id);
      if (tvInputDec == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // All 12 lookups succeeded; the root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogPlatformFamilyGameFeedbackBinding((ConstraintLayout) rootView, close,
          confirm, etInput, playerRv, schematic, schematicBg, scoreLl, title, topCl, tvGameTitle,
          tvInputDec, tvScore);
    }
    // Converts the last id tried into its full resource name; for instance, a layout without
    // et_input stops after close and confirm and reports et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
