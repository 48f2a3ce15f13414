/*
 * Binds the dialog_common_text layout: two JQTextViews, two TextViews and a View named line under
 * a ConstraintLayout root. Each inflate overload hands the root to bind, which looks up the five
 * ids in sequence. It returns a complete instance only when none of them is missing.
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
import com.lannevel.porostwo.widgets.JQTextView;

public final class DialogCommonTextBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JQTextView cancelTv;

  @NonNull
  public final JQTextView confirmTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind constructs this, after checking every view.
   */
  private DialogCommonTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull JQTextView cancelTv, @NonNull JQTextView confirmTv, @NonNull TextView descTv,
      @NonNull View line, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.descTv = descTv;
    this.line = line;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added with addView when attachToParent is true, so parent
   * must then be non-null.
   */
  @NonNull
  public static DialogCommonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent id and reports that one; later ids are not checked.
   */
  @NonNull
  public static DialogCommonTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelTv;
      // The lookup result is cast to JQTextView, so a view of another class under cancelTv fails
      // with ClassCastException.
      JQTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      JQTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // If the three text views are present but line is absent, the break leaves id equal to
      // R.id.line, and the thrown message names line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogCommonTextBinding((ConstraintLayout) rootView, cancelTv, confirmTv, descTv,
          line, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
