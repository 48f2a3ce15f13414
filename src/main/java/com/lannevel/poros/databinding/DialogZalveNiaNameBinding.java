/*
 * Inflates or binds the dialog_normal_game_room_name layout and exposes its root ConstraintLayout
 * plus six required child views as final fields. Both static inflate overloads delegate to bind,
 * so every instance has all six fields filled however it is created. bind walks the ids in a fixed
 * order and throws on the first one it cannot find.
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

public final class DialogZalveNiaNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelView;

  @NonNull
  public final JQTextView confirmView;

  @NonNull
  public final TextView editNumView;

  @NonNull
  public final EditText editView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView typeView;

  private DialogZalveNiaNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelView, @NonNull JQTextView confirmView,
      @NonNull TextView editNumView, @NonNull EditText editView, @NonNull TextView titleView,
      @NonNull TextView typeView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.editNumView = editNumView;
    this.editView = editView;
    this.titleView = titleView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalveNiaNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalveNiaNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params, and the
    // attaching is done by hand afterwards. Passing attachToParent true with a null parent
    // therefore throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.dialog_normal_game_room_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalveNiaNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this block, id still names the missing view. For example, if the layout lacks editView, the
    // first three lookups succeed, id holds R.id.editView, and the exception message ends with
    // that id's resource name.
    missingId: {
      id = R.id.cancelView;
      ImageView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      // The result is assigned to JQTextView, so a view with this id but of another class fails
      // with ClassCastException rather than the missing-view error.
      JQTextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.editNumView;
      TextView editNumView = ViewBindings.findChildViewById(rootView, id);
      if (editNumView == null) {
        break missingId;
      }

      id = R.id.editView;
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.typeView;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      return new DialogZalveNiaNameBinding((ConstraintLayout) rootView, cancelView, confirmView,
          editNumView, editView, titleView, typeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
