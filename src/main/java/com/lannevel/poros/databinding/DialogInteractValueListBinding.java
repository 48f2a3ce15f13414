/*
 * Gives typed access to the five views of the dialog_interact_value_list layout, among them a
 * RecyclerView and an ImageView, under a ConstraintLayout root. Inflation feeds the new root into
 * bind. bind returns a binding only once every listed child has been located; otherwise it throws,
 * naming the missing ID. Callers then reach the views through the public final fields and the root
 * through getRoot.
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
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogInteractValueListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTextView;

  /**
   * Only the view reference is held; nothing here sets an adapter or layout manager, so the caller
   * has to supply them.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sureBtnView;

  @NonNull
  public final ImageView tipView;

  @NonNull
  public final TextView title;

  private DialogInteractValueListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTextView, @NonNull RecyclerView rv, @NonNull TextView sureBtnView,
      @NonNull ImageView tipView, @NonNull TextView title) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.rv = rv;
    this.sureBtnView = sureBtnView;
    this.tipView = tipView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInteractValueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the inflater from attaching, yet parent still shapes the root's layout
   * parameters. The explicit addView afterwards requires parent to be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static DialogInteractValueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_interact_value_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInteractValueListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run errorTextView, rv, sureBtnView, tipView, title, and id is updated before each
    // one. For example, a layout lacking only tipView exits with id set to the tipView ID, after
    // the three views before it were found.
    missingId: {
      id = 2131362962;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = 2131366141;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sureBtnView;
      TextView sureBtnView = ViewBindings.findChildViewById(rootView, id);
      if (sureBtnView == null) {
        break missingId;
      }

      id = 2131367253;
      ImageView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException despite all
      // five children resolving.
      return new DialogInteractValueListBinding((ConstraintLayout) rootView, errorTextView, rv,
          sureBtnView, tipView, title);
    }
    // getResourceName expands the failing ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
