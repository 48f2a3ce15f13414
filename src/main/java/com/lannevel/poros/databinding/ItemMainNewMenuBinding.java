/*
 * Binds the item_main_new_menu layout. It holds the same six view fields, with the same types and
 * ids, as ItemMainMenuBinding, under a ConstraintLayout root. inflate creates the tree and passes
 * the root to bind. bind searches each id in order and returns a holder only when all six are
 * present, otherwise throwing with the name of the first absent id.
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

public final class ItemMainNewMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTab;

  /**
   * An ImageView despite the prefix, and required present, like every field here.
   */
  @NonNull
  public final ImageView tvMessageUnreadCount;

  @NonNull
  public final ImageView tvMessageUnreadTask;

  @NonNull
  public final TextView tvNewMsgCount;

  @NonNull
  public final TextView txtTab;

  /**
   * Only View is required, so any widget class under this id is accepted.
   */
  @NonNull
  public final View vvUnread;

  private ItemMainNewMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTab,
      @NonNull ImageView tvMessageUnreadCount, @NonNull ImageView tvMessageUnreadTask,
      @NonNull TextView tvNewMsgCount, @NonNull TextView txtTab, @NonNull View vvUnread) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.tvMessageUnreadCount = tvMessageUnreadCount;
    this.tvMessageUnreadTask = tvMessageUnreadTask;
    this.tvNewMsgCount = tvNewMsgCount;
    this.txtTab = txtTab;
    this.vvUnread = vvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainNewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainNewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true then needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.item_main_new_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainNewMenuBinding bind(@NonNull View rootView) {
    int id;
    // The first miss exits the block. For example, without tvNewMsgCount, id is
    // R.id.tvNewMsgCount, and txt_tab and vvUnread are never searched.
    missingId: {
      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.tvMessageUnreadCount;
      ImageView tvMessageUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUnreadCount == null) {
        break missingId;
      }

      id = R.id.tvMessageUnreadTask;
      ImageView tvMessageUnreadTask = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUnreadTask == null) {
        break missingId;
      }

      id = R.id.tvNewMsgCount;
      TextView tvNewMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMsgCount == null) {
        break missingId;
      }

      id = R.id.txt_tab;
      TextView txtTab = ViewBindings.findChildViewById(rootView, id);
      if (txtTab == null) {
        break missingId;
      }

      id = R.id.vvUnread;
      View vvUnread = ViewBindings.findChildViewById(rootView, id);
      if (vvUnread == null) {
        break missingId;
      }

      // The cast requires this layout's root to be a ConstraintLayout. Otherwise
      // ClassCastException is thrown after all lookups succeed.
      return new ItemMainNewMenuBinding((ConstraintLayout) rootView, imgTab, tvMessageUnreadCount,
          tvMessageUnreadTask, tvNewMsgCount, txtTab, vvUnread);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
