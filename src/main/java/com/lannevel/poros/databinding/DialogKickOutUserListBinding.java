/*
 * Maps the dialog_kick_out_user_list layout onto three TextViews and a RecyclerView under a
 * ConstraintLayout root. inflate builds the tree and defers to bind. bind resolves the four ids in
 * a fixed order and returns an immutable holder only when all are present; otherwise it throws
 * with the first absent id.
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

import com.lannevel.poros.R;

public final class DialogKickOutUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView sureBtnView;

  @NonNull
  public final TextView titleView;

  /**
   * Holds the RecyclerView only; nothing in this class attaches an adapter to it.
   */
  @NonNull
  public final RecyclerView userListView;

  private DialogKickOutUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descView, @NonNull TextView sureBtnView, @NonNull TextView titleView,
      @NonNull RecyclerView userListView) {
    this.rootView = rootView;
    this.descView = descView;
    this.sureBtnView = sureBtnView;
    this.titleView = titleView;
    this.userListView = userListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKickOutUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching, so the returned root is detached and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKickOutUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the manual addView below does it
    // instead. So a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_kick_out_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKickOutUserListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.sure_btn_view;
      TextView sureBtnView = ViewBindings.findChildViewById(rootView, id);
      if (sureBtnView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.user_list_view;
      // Checked last. If both this view and desc_view are absent, the exception names desc_view,
      // the first in this order.
      RecyclerView userListView = ViewBindings.findChildViewById(rootView, id);
      if (userListView == null) {
        break missingId;
      }

      return new DialogKickOutUserListBinding((ConstraintLayout) rootView, descView, sureBtnView,
          titleView, userListView);
    }
    // getResourceName turns the int id back into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
