/*
 * Binds the item_list_partner layout, exposing twelve child views of its ConstraintLayout root.
 * Both inflate overloads end in bind. bind searches the twelve ids in a fixed order and either
 * builds the binding with all of them or throws a NullPointerException naming the first id it
 * could not find. The fields are final and set once in the private constructor, so a binding's
 * references never change after bind returns.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemListPartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgLevel;

  @NonNull
  public final View bgView;

  /**
   * Although its name starts with btn, this is typed as a TextView and looked up as one. The
   * layout's view with this id must be a TextView or a subclass, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView btnPrivateChat;

  @NonNull
  public final Button btnStartGame;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivUploadGm;

  @NonNull
  public final ImageView levelCenterIcon;

  /**
   * This is a nested ConstraintLayout found by id, unlike rootView, which is the bound root
   * itself.
   */
  @NonNull
  public final ConstraintLayout levelLayout;

  @NonNull
  public final View onlineStatus;

  @NonNull
  public final TextView startNumber;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ItemListPartnerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgLevel,
      @NonNull View bgView, @NonNull TextView btnPrivateChat, @NonNull Button btnStartGame,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivUploadGm, @NonNull ImageView levelCenterIcon,
      @NonNull ConstraintLayout levelLayout, @NonNull View onlineStatus,
      @NonNull TextView startNumber, @NonNull TextView tvLevel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgLevel = bgLevel;
    this.bgView = bgView;
    this.btnPrivateChat = btnPrivateChat;
    this.btnStartGame = btnStartGame;
    this.ivAvatar = ivAvatar;
    this.ivUploadGm = ivUploadGm;
    this.levelCenterIcon = levelCenterIcon;
    this.levelLayout = levelLayout;
    this.onlineStatus = onlineStatus;
    this.startNumber = startNumber;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false gives the root its layout params but leaves it
    // detached. The method then returns and binds the item root, not parent.
    View root = inflater.inflate(R.layout.item_list_partner, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPartnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, and the first one that returns null decides which id the
      // exception reports. Reordering these blocks changes the reported name when several views
      // are missing.
      id = R.id.bgLevel;
      ImageView bgLevel = ViewBindings.findChildViewById(rootView, id);
      if (bgLevel == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnPrivateChat;
      TextView btnPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivateChat == null) {
        break missingId;
      }

      id = R.id.btnStartGame;
      Button btnStartGame = ViewBindings.findChildViewById(rootView, id);
      if (btnStartGame == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivUploadGm;
      ImageView ivUploadGm = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadGm == null) {
        break missingId;
      }

      id = R.id.levelCenterIcon;
      ImageView levelCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelCenterIcon == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      ConstraintLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.onlineStatus;
      View onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.startNumber;
      TextView startNumber = ViewBindings.findChildViewById(rootView, id);
      if (startNumber == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemListPartnerBinding((ConstraintLayout) rootView, bgLevel, bgView,
          btnPrivateChat, btnStartGame, ivAvatar, ivUploadGm, levelCenterIcon, levelLayout,
          onlineStatus, startNumber, tvLevel, tvName);
    }
    // getResourceName gives the full package:type/entry form. For example, a layout lacking only
    // tvName reports the name ending in id/tvName, since all eleven earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
