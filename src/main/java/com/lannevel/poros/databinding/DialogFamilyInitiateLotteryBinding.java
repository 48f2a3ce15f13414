/*
 * Holds typed references to every view the initiate-lottery dialog layout declares, under a
 * ConstraintLayout root. Both inflate methods create the layout and hand its root to bind, and
 * callers may also call bind directly on a root that is already inflated. bind looks up ten
 * required children by id in field order. It either returns a binding with every field set or
 * throws a NullPointerException that names the first id it could not find. Because of this, code
 * holding an instance never has to null-check a field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFamilyInitiateLotteryBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it is the very view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnView;

  @NonNull
  public final EditText editView;

  @NonNull
  public final TextView numDescView;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final FrameLayout numMinusView;

  @NonNull
  public final FrameLayout numPlusView;

  @NonNull
  public final TextView numView;

  @NonNull
  public final TextView subDescView;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final TextView titleView;

  /**
   * The constructor is private, so instances only come out of bind, after each of the ten lookups
   * has succeeded.
   */
  private DialogFamilyInitiateLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnView, @NonNull EditText editView, @NonNull TextView numDescView,
      @NonNull LinearLayout numLayout, @NonNull FrameLayout numMinusView,
      @NonNull FrameLayout numPlusView, @NonNull TextView numView, @NonNull TextView subDescView,
      @NonNull TextView subTitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.editView = editView;
    this.numDescView = numDescView;
    this.numLayout = numLayout;
    this.numMinusView = numMinusView;
    this.numPlusView = numPlusView;
    this.numView = numView;
    this.subDescView = subDescView;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyInitiateLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater builds no parent layout params, and the
    // returned root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyInitiateLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params suited to the
    // parent's type. It also makes the call return the layout's own root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_family_initiate_lottery, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyInitiateLotteryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out of this
    // block, id therefore still names that view for the message after the block. If several views
    // are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_view;
      // The lookup's type is inferred from the variable. A view with this id but of another class
      // throws ClassCastException here; it does not reach the missing-id path.
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.edit_view;
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.num_desc_view;
      TextView numDescView = ViewBindings.findChildViewById(rootView, id);
      if (numDescView == null) {
        break missingId;
      }

      id = R.id.num_layout;
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.num_minus_view;
      FrameLayout numMinusView = ViewBindings.findChildViewById(rootView, id);
      if (numMinusView == null) {
        break missingId;
      }

      id = R.id.num_plus_view;
      FrameLayout numPlusView = ViewBindings.findChildViewById(rootView, id);
      if (numPlusView == null) {
        break missingId;
      }

      id = R.id.num_view;
      TextView numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.sub_desc_view;
      TextView subDescView = ViewBindings.findChildViewById(rootView, id);
      if (subDescView == null) {
        break missingId;
      }

      id = R.id.sub_title_view;
      TextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException, even
      // though all ten children were found.
      return new DialogFamilyInitiateLotteryBinding((ConstraintLayout) rootView, btnView, editView,
          numDescView, numLayout, numMinusView, numPlusView, numView, subDescView, subTitleView,
          titleView);
    }
    // getResourceName returns the full package:type/entry form, so a missing edit view is reported
    // with a name ending in id/edit_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
