/*
 * Wraps the dialog_modify_room_live_notice layout with the same six views and types as
 * DialogModifyRoomLiveInfoBinding, but bound to its own layout resource. inflate builds the tree,
 * and bind looks up the cancel image, edit container, edit count, edit field, sure JQTextView and
 * title in that order. bind then builds the binding around the ConstraintLayout root. Any missing
 * child makes bind throw before a binding object is built. The fields are final and fixed after
 * construction.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQTextView;

public final class DialogModifyRoomLiveNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView, so it takes click listeners and drawables, not text.
   */
  @NonNull
  public final ImageView cancelView;

  @NonNull
  public final ConstraintLayout editContainer;

  @NonNull
  public final TextView editNumView;

  /**
   * The EditText the user types into. The count text in editNumView is a separate view, and
   * nothing here links the two.
   */
  @NonNull
  public final EditText editView;

  @NonNull
  public final JQTextView sureView;

  @NonNull
  public final TextView titleView;

  private DialogModifyRoomLiveNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelView, @NonNull ConstraintLayout editContainer,
      @NonNull TextView editNumView, @NonNull EditText editView, @NonNull JQTextView sureView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.editContainer = editContainer;
    this.editNumView = editNumView;
    this.editView = editView;
    this.sureView = sureView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyRoomLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyRoomLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only informs layout params. The
    // addView below attaches the root and throws NullPointerException when attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.dialog_modify_room_live_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyRoomLiveNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so the error path knows which view was absent. For
      // example, a missing edit_view leaves id at R.id.edit_view.
      id = R.id.cancel_view;
      ImageView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.edit_container;
      ConstraintLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.edit_num_view;
      TextView editNumView = ViewBindings.findChildViewById(rootView, id);
      if (editNumView == null) {
        break missingId;
      }

      id = R.id.edit_view;
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.sure_view;
      JQTextView sureView = ViewBindings.findChildViewById(rootView, id);
      if (sureView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new DialogModifyRoomLiveNoticeBinding((ConstraintLayout) rootView, cancelView,
          editContainer, editNumView, editView, sureView, titleView);
    }
    // The resource name comes from rootView's resources, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
