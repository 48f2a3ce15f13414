/*
 * Binds the item_main_menu layout. inflate creates the tree and bind resolves six children by id:
 * a tab image and tab text, two image markers, a new-message count text and a plain unread view.
 * They are stored with the ConstraintLayout root as final fields. The lookups run in a fixed
 * order, and the first one missing ends in a NullPointerException naming that id.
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

public final class ItemMainMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTab;

  /**
   * Declared as ImageView despite its prefix, so the layout must hold an ImageView or subclass
   * under this id.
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
   * Plain View: any widget type satisfies this id.
   */
  @NonNull
  public final View vvUnread;

  private ItemMainMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTab,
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
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. attachToParent true adds it via addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The XML ids img_tab and txt_tab are underscored, while the fields are camel-cased.
      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.tvMessageUnreadCount;
      // The generic lookup result is assigned as ImageView, so a TextView under this id would
      // raise ClassCastException here rather than break out.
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
        // If vvUnread alone is missing, all five earlier lookups have already run, and id is
        // R.id.vvUnread when the block exits.
        break missingId;
      }

      return new ItemMainMenuBinding((ConstraintLayout) rootView, imgTab, tvMessageUnreadCount,
          tvMessageUnreadTask, tvNewMsgCount, txtTab, vvUnread);
    }
    // Reached only by a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
