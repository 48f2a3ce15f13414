/*
 * Binds the dialog_normal_game_first_ticket layout to typed fields: a nested ConstraintLayout,
 * four ImageViews and one TextView under a ConstraintLayout root. Either inflate overload feeds
 * the new tree into bind, which resolves the six views by ID in declaration order and creates the
 * binding only if all are present; otherwise it throws naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogNormalGameFirstTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFirstTicketBody;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBackground;

  @NonNull
  public final ImageView ivTicket;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvSendBox;

  /**
   * Private, so every instance comes from bind with all six child views resolved. Argument order
   * must stay in step with the call in bind, because five of the six share ImageView or
   * ConstraintLayout types in pairs.
   */
  private DialogNormalGameFirstTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFirstTicketBody, @NonNull ImageView ivClose,
      @NonNull ImageView ivDialogBackground, @NonNull ImageView ivTicket,
      @NonNull ImageView ivTitle, @NonNull TextView tvSendBox) {
    this.rootView = rootView;
    this.clFirstTicketBody = clFirstTicketBody;
    this.ivClose = ivClose;
    this.ivDialogBackground = ivDialogBackground;
    this.ivTicket = ivTicket;
    this.ivTitle = ivTitle;
    this.tvSendBox = tvSendBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalGameFirstTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalGameFirstTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. attachToParent true adds the
    // view afterwards and therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_normal_game_first_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalGameFirstTicketBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go clFirstTicketBody, ivClose, ivDialogBackground, ivTicket, ivTitle, tvSendBox. If
    // only iv_ticket is absent, id stops at R.id.iv_ticket and the error names it.
    missingId: {
      id = R.id.cl_first_ticket_body;
      ConstraintLayout clFirstTicketBody = ViewBindings.findChildViewById(rootView, id);
      if (clFirstTicketBody == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_background;
      ImageView ivDialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBackground == null) {
        break missingId;
      }

      id = R.id.iv_ticket;
      ImageView ivTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivTicket == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_box;
      TextView tvSendBox = ViewBindings.findChildViewById(rootView, id);
      if (tvSendBox == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top-level view is a ConstraintLayout.
      return new DialogNormalGameFirstTicketBinding((ConstraintLayout) rootView, clFirstTicketBody,
          ivClose, ivDialogBackground, ivTicket, ivTitle, tvSendBox);
    }
    // The leftover id is the first one whose lookup returned null. It is turned into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
