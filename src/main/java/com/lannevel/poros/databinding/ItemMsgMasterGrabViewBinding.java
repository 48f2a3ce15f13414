/*
 * Binds the master-grab message item layout, a ConstraintLayout root with a join button, a card
 * icon and a title, to typed fields. The one-argument inflate delegates to the three-argument one.
 * That method inflates the layout without attaching it and hands the root to bind, which either
 * returns a fully filled binding or throws.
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

public final class ItemMsgMasterGrabViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final ImageView iconCard;

  @NonNull
  public final TextView textTitle;

  private ItemMsgMasterGrabViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnJoin, @NonNull ImageView iconCard, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.iconCard = iconCard;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgMasterGrabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgMasterGrabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout parameters here; attaching happens afterwards
    // through addView.
    View root = inflater.inflate(R.layout.item_msg_master_grab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgMasterGrabViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order btn_join, icon_card, text_title, and the first null result breaks
    // out. If both icon_card and text_title are absent, only icon_card is reported.
    missingId: {
      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.icon_card;
      ImageView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout ends in
      // ClassCastException, even after all three children were found.
      return new ItemMsgMasterGrabViewBinding((ConstraintLayout) rootView, btnJoin, iconCard,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
