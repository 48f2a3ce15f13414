/*
 * Binds the views of the dialog_permission_tip layout, two JQTextView buttons and two TextViews
 * under a ConstraintLayout root, to typed fields. inflate produces the layout and hands its root
 * to bind. bind looks up the four children by ID in field order and throws on the first one
 * missing, so a returned binding always has every field non-null.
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

public final class DialogPermissionTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same ID as cancelTv in DialogPermissionLackBinding, so both layouts expose their
   * buttons under matching IDs.
   */
  @NonNull
  public final JQTextView cancelTv;

  @NonNull
  public final JQTextView confirmTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView titleTv;

  private DialogPermissionTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull JQTextView cancelTv, @NonNull JQTextView confirmTv, @NonNull TextView descTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.descTv = descTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params during inflation. It is added explicitly,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionTipBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block leaves id at the lookup that failed, which the code after
    // the block turns into the error message.
    missingId: {
      id = 2131362371;
      JQTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = 2131362636;
      JQTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = 2131362838;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = 2131367285;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws a ClassCastException even after
      // all children were found.
      return new DialogPermissionTipBinding((ConstraintLayout) rootView, cancelTv, confirmTv,
          descTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
