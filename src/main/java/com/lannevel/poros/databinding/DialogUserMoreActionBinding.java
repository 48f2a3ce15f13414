/*
 * Gives typed access to the dialog_user_more_action layout: six TextViews and three children typed
 * only as View become public final fields. inflate creates the tree and passes its root to bind.
 * bind checks the nine children in a fixed order, from backUp_divider to reportTv. Only when all
 * nine are found does it cast the root to ConstraintLayout and call the private constructor. Each
 * field is assigned once from a successful lookup, so no field on a returned instance is null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogUserMoreActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backUpDivider;

  @NonNull
  public final TextView backUpTv;

  @NonNull
  public final TextView banMic;

  @NonNull
  public final TextView blackTv;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView kickOffMic;

  @NonNull
  public final TextView managerTv;

  @NonNull
  public final View reportDivider;

  @NonNull
  public final TextView reportTv;

  /**
   * The parameters follow the order in which bind looks up the children, so the argument list at
   * the return lines up one-to-one with the lookups.
   */
  private DialogUserMoreActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backUpDivider, @NonNull TextView backUpTv, @NonNull TextView banMic,
      @NonNull TextView blackTv, @NonNull View divider, @NonNull TextView kickOffMic,
      @NonNull TextView managerTv, @NonNull View reportDivider, @NonNull TextView reportTv) {
    this.rootView = rootView;
    this.backUpDivider = backUpDivider;
    this.backUpTv = backUpTv;
    this.banMic = banMic;
    this.blackTv = blackTv;
    this.divider = divider;
    this.kickOffMic = kickOffMic;
    this.managerTv = managerTv;
    this.reportDivider = reportDivider;
    this.reportTv = reportTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns the layout's own root rather than parent;
    // attaching, if requested, is done separately below.
    View root = inflater.inflate(R.layout.dialog_user_more_action, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserMoreActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.backUp_divider;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // ID.
      View backUpDivider = ViewBindings.findChildViewById(rootView, id);
      if (backUpDivider == null) {
        break missingId;
      }

      id = R.id.backUpTv;
      TextView backUpTv = ViewBindings.findChildViewById(rootView, id);
      if (backUpTv == null) {
        break missingId;
      }

      id = R.id.ban_mic;
      TextView banMic = ViewBindings.findChildViewById(rootView, id);
      if (banMic == null) {
        break missingId;
      }

      id = R.id.black_tv;
      TextView blackTv = ViewBindings.findChildViewById(rootView, id);
      if (blackTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.kick_off_mic;
      TextView kickOffMic = ViewBindings.findChildViewById(rootView, id);
      if (kickOffMic == null) {
        break missingId;
      }

      id = R.id.manager_tv;
      TextView managerTv = ViewBindings.findChildViewById(rootView, id);
      if (managerTv == null) {
        break missingId;
      }

      id = R.id.report_divider;
      View reportDivider = ViewBindings.findChildViewById(rootView, id);
      if (reportDivider == null) {
        break missingId;
      }

      id = R.id.reportTv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root of the wrong class that is
      // also missing a child therefore reports the missing ID, not a ClassCastException.
      return new DialogUserMoreActionBinding((ConstraintLayout) rootView, backUpDivider, backUpTv,
          banMic, blackTv, divider, kickOffMic, managerTv, reportDivider, reportTv);
    }
    // Example: if ban_mic is absent, backUp_divider and backUpTv are found first, id is left at
    // R.id.ban_mic, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
