/*
 * Wraps the dialog_modify_family_info layout, a dialog with title, text, edit, status, cancel and
 * sure views. inflate builds the tree from the layout id and passes its root to bind. bind
 * resolves eleven children in a fixed order and hands them, with the ConstraintLayout root, to the
 * private constructor. The ids come from more than one R class: barrier uses the unqualified one,
 * line uses a third package's, and the rest use com.lannevel.poros.R. Each lookup therefore
 * succeeds only if the inflated layout carries those same id values. Fields are final and set
 * once.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;

public final class DialogModifyFamilyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is still a View, so bind requires it like any other child. A layout
   * without it fails binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView cancelView;

  /**
   * A nested ConstraintLayout. bind's lookups reach views at any depth below the root, so views
   * placed inside it are still found directly by their own ids.
   */
  @NonNull
  public final ConstraintLayout editContainer;

  @NonNull
  public final TextView editNumView;

  @NonNull
  public final EditText editView;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView strView;

  @NonNull
  public final TextView sureView;

  @NonNull
  public final TextView titleView;

  private DialogModifyFamilyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView cancelView,
      @NonNull ConstraintLayout editContainer, @NonNull TextView editNumView,
      @NonNull EditText editView, @NonNull View line, @NonNull ConstraintLayout statusContainer,
      @NonNull TextView statusView, @NonNull TextView strView, @NonNull TextView sureView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cancelView = cancelView;
    this.editContainer = editContainer;
    this.editNumView = editNumView;
    this.editView = editView;
    this.line = line;
    this.statusContainer = statusContainer;
    this.statusView = statusView;
    this.strView = strView;
    this.sureView = sureView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyFamilyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is qualified with com.lannevel.poros.R, while the unqualified R in this file is
    // com.lannevel.im.kit.R.
    View root = inflater.inflate(com.lannevel.poros.R.layout.dialog_modify_family_info, parent, false);
    // The inflate call above always passes attachToRoot false, so attaching happens only here. A
    // true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyFamilyInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The barrier lookup runs first. For example, a layout missing both barrier and cancel_view
      // reports only the barrier id, because bind leaves the block at the first gap.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.edit_container;
      ConstraintLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.edit_num_view;
      TextView editNumView = ViewBindings.findChildViewById(rootView, id);
      if (editNumView == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.edit_view;
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      // This id comes from a different package's R class than its neighbours. If that value does
      // not match the id in the inflated layout, binding stops here and reports line.
      id = com.sobot.chat.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.status_container;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.str_view;
      TextView strView = ViewBindings.findChildViewById(rootView, id);
      if (strView == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.sure_view;
      TextView sureView = ViewBindings.findChildViewById(rootView, id);
      if (sureView == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast happens only after all eleven children are found. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new DialogModifyFamilyInfoBinding((ConstraintLayout) rootView, barrier, cancelView,
          editContainer, editNumView, editView, line, statusContainer, statusView, strView,
          sureView, titleView);
    }
    // Names are resolved through rootView's resources, using whichever id was set last. For
    // example, with only title_view absent, the message ends in package:id/title_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
