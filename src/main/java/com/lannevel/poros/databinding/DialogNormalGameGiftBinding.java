/*
 * Holds typed references to the views of the dialog_normal_game_gift layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands its root to bind, which
 * looks up thirteen child views by id and passes them to the private constructor. bind can also be
 * called directly on a tree inflated elsewhere. A binding is built only after every lookup
 * succeeds, so each public field is non-null; if any view is missing, bind throws instead.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.SelectGiftNumView;

public final class DialogNormalGameGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView ivSelectedReceiverAvatar;

  @NonNull
  public final ImageView ivSendCountArrow;

  @NonNull
  public final LinearLayout receiverSelector;

  @NonNull
  public final RecyclerView rvBoxes;

  @NonNull
  public final LinearLayout sendActionContainer;

  /**
   * A widget class from this project, so the layout must declare the view with that class, or the
   * typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final SelectGiftNumView sendCountPanel;

  @NonNull
  public final ConstraintLayout sendCountSelector;

  @NonNull
  public final TextView tvSelectedReceiverName;

  @NonNull
  public final TextView tvSendCount;

  @NonNull
  public final TextView tvSupportTeam;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitTips;

  /**
   * Private, so instances come only from bind after every view has been found; it stores the
   * references and makes no checks of its own.
   */
  private DialogNormalGameGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull ImageView ivSelectedReceiverAvatar, @NonNull ImageView ivSendCountArrow,
      @NonNull LinearLayout receiverSelector, @NonNull RecyclerView rvBoxes,
      @NonNull LinearLayout sendActionContainer, @NonNull SelectGiftNumView sendCountPanel,
      @NonNull ConstraintLayout sendCountSelector, @NonNull TextView tvSelectedReceiverName,
      @NonNull TextView tvSendCount, @NonNull TextView tvSupportTeam, @NonNull TextView tvTitle,
      @NonNull TextView tvUnitTips) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.ivSelectedReceiverAvatar = ivSelectedReceiverAvatar;
    this.ivSendCountArrow = ivSendCountArrow;
    this.receiverSelector = receiverSelector;
    this.rvBoxes = rvBoxes;
    this.sendActionContainer = sendActionContainer;
    this.sendCountPanel = sendCountPanel;
    this.sendCountSelector = sendCountSelector;
    this.tvSelectedReceiverName = tvSelectedReceiverName;
    this.tvSendCount = tvSendCount;
    this.tvSupportTeam = tvSupportTeam;
    this.tvTitle = tvTitle;
    this.tvUnitTips = tvUnitTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalGameGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalGameGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params for the root
    // while still returning the root itself, which is what bind needs; inflating with true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.dialog_normal_game_gift, parent, false);
    if (attachToParent) {
      // Here parent must be non-null, because attaching with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalGameGiftBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; only reaching
    // the end of the block builds a binding. Lookups run in this order, so when several views are
    // missing, only the first is reported.
    missingId: {
      id = R.id.btn_send;
      // Searches the root's descendants, not the root itself, and returns null if no view has this
      // id. The result is cast to the declared type, so a view of another class with this id
      // throws a ClassCastException.
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.iv_selected_receiver_avatar;
      ImageView ivSelectedReceiverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedReceiverAvatar == null) {
        break missingId;
      }

      id = R.id.iv_send_count_arrow;
      ImageView ivSendCountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSendCountArrow == null) {
        break missingId;
      }

      id = R.id.receiver_selector;
      LinearLayout receiverSelector = ViewBindings.findChildViewById(rootView, id);
      if (receiverSelector == null) {
        break missingId;
      }

      id = R.id.rv_boxes;
      RecyclerView rvBoxes = ViewBindings.findChildViewById(rootView, id);
      if (rvBoxes == null) {
        break missingId;
      }

      id = R.id.send_action_container;
      LinearLayout sendActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendActionContainer == null) {
        break missingId;
      }

      id = R.id.send_count_panel;
      SelectGiftNumView sendCountPanel = ViewBindings.findChildViewById(rootView, id);
      if (sendCountPanel == null) {
        break missingId;
      }

      id = R.id.send_count_selector;
      ConstraintLayout sendCountSelector = ViewBindings.findChildViewById(rootView, id);
      if (sendCountSelector == null) {
        break missingId;
      }

      id = R.id.tv_selected_receiver_name;
      TextView tvSelectedReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_send_count;
      TextView tvSendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCount == null) {
        break missingId;
      }

      id = R.id.tv_support_team;
      TextView tvSupportTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportTeam == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_tips;
      TextView tvUnitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with another root type throws a
      // ClassCastException even when every child was found.
      return new DialogNormalGameGiftBinding((LinearLayout) rootView, btnSend,
          ivSelectedReceiverAvatar, ivSendCountArrow, receiverSelector, rvBoxes,
          sendActionContainer, sendCountPanel, sendCountSelector, tvSelectedReceiverName,
          tvSendCount, tvSupportTeam, tvTitle, tvUnitTips);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message; for
    // example, a missing tv_title is reported by the name of R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
