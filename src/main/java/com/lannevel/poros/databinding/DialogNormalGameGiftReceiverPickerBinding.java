/*
 * Holds typed references to the four child views of the dialog_normal_game_gift_receiver_picker
 * layout under its LinearLayout root. inflate builds the tree and calls bind, which finds each
 * view by id. bind constructs the binding only when all four exist; otherwise it throws with the
 * missing id's name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogNormalGameGiftReceiverPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView rvReceivers;

  @NonNull
  public final TextView tvEmptyReceiver;

  /**
   * Reachable only through bind, which guarantees that every argument is a view it found.
   */
  private DialogNormalGameGiftReceiverPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull RecyclerView rvReceivers,
      @NonNull TextView tvEmptyReceiver) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rvReceivers = rvReceivers;
    this.tvEmptyReceiver = tvEmptyReceiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalGameGiftReceiverPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalGameGiftReceiverPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachment is done separately, so the root, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_normal_game_gift_receiver_picker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalGameGiftReceiverPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order btn_cancel, btn_confirm, rv_receivers, tv_empty_receiver. id is set
    // before each one, so a break leaves it on the first view that is missing.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_receivers;
      RecyclerView rvReceivers = ViewBindings.findChildViewById(rootView, id);
      if (rvReceivers == null) {
        break missingId;
      }

      id = R.id.tv_empty_receiver;
      TextView tvEmptyReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyReceiver == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root view is not a LinearLayout.
      return new DialogNormalGameGiftReceiverPickerBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, rvReceivers, tvEmptyReceiver);
    }
    // Reached only through a break; converts the failing integer id to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
