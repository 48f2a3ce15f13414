/*
 * Binds the views of the dialog_permission_lack layout to typed fields: two JQTextView buttons, a
 * divider View, a RecyclerView and a title TextView, all under a ConstraintLayout root. inflate
 * builds the layout from the imported R class and passes the root to bind. bind resolves the five
 * children in order and either returns a filled instance or throws, naming the first ID it could
 * not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.porostwo.widgets.JQTextView;
import com.sobot.chat.R;

public final class DialogPermissionLackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JQTextView cancelTv;

  @NonNull
  public final JQTextView confirmTv;

  /**
   * Held as a plain View, since only its presence is required.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvPermission;

  @NonNull
  public final TextView titleTv;

  private DialogPermissionLackBinding(@NonNull ConstraintLayout rootView,
      @NonNull JQTextView cancelTv, @NonNull JQTextView confirmTv, @NonNull View line,
      @NonNull RecyclerView rvPermission, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.line = line;
    this.rvPermission = rvPermission;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionLackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionLackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID comes from the imported R class. inflate attaches the root itself only when
    // asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_permission_lack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionLackBinding bind(@NonNull View rootView) {
    int id;
    // Some IDs below are numeric literals and some are R.id fields. Both are resource IDs checked
    // the same way, and the same literals appear in DialogPermissionTipBinding for its cancel,
    // confirm and title views.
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_permission;
      RecyclerView rvPermission = ViewBindings.findChildViewById(rootView, id);
      if (rvPermission == null) {
        break missingId;
      }

      id = 2131367285;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Returned only when every lookup succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new DialogPermissionLackBinding((ConstraintLayout) rootView, cancelTv, confirmTv, line,
          rvPermission, titleTv);
    }
    // getResourceName turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
