/*
 * Wraps the item_game_partner_room layout in a holder with typed references to fourteen child
 * views under a ConstraintLayout root. inflate builds the tree and hands the root to bind, which
 * can also be called on a view inflated elsewhere. bind resolves the children one at a time in a
 * fixed order and stops at the first absent one. The holder therefore either holds all fourteen
 * views or is never built, and the failure is reported as an exception naming the resource.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.view.InCallStatusView;

/**
 * All fields are final and assigned once by the private constructor, whose only caller is bind.
 */
public final class ItemGamePartnerRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgLevel;

  /**
   * Typed as a plain View, so only View members are available on it.
   */
  @NonNull
  public final View bgView;

  /**
   * Declared as a TextView, so callers get TextView members here and no button-specific API.
   */
  @NonNull
  public final TextView btnPlaceOrder;

  @NonNull
  public final TextView gameInfoLabel;

  @NonNull
  public final TextView gameRoleLabel;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivOtherAvatar;

  @NonNull
  public final ImageView ivTagIntroduce;

  @NonNull
  public final ImageView ivTypeLabel;

  @NonNull
  public final InCallStatusView ivTypeLabelPlaying;

  /**
   * A ConstraintLayout Group: its visibility applies to each view it references in the layout, so
   * those views can be toggled together.
   */
  @NonNull
  public final Group levelLayout;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLevel;

  private ItemGamePartnerRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgLevel,
      @NonNull View bgView, @NonNull TextView btnPlaceOrder, @NonNull TextView gameInfoLabel,
      @NonNull TextView gameRoleLabel, @NonNull TextView itemTitle, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivOtherAvatar, @NonNull ImageView ivTagIntroduce,
      @NonNull ImageView ivTypeLabel, @NonNull InCallStatusView ivTypeLabelPlaying,
      @NonNull Group levelLayout, @NonNull TextView tvIntroduce, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.bgLevel = bgLevel;
    this.bgView = bgView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.gameInfoLabel = gameInfoLabel;
    this.gameRoleLabel = gameRoleLabel;
    this.itemTitle = itemTitle;
    this.ivAvatar = ivAvatar;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivTagIntroduce = ivTagIntroduce;
    this.ivTypeLabel = ivTypeLabel;
    this.ivTypeLabelPlaying = ivTypeLabelPlaying;
    this.levelLayout = levelLayout;
    this.tvIntroduce = tvIntroduce;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePartnerRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and the root element's layout_ attributes are
    // not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePartnerRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the inflated root instead of the parent; parent, if
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.item_game_partner_room, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePartnerRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw with id still set to the failed lookup; for
    // example, if all views up to iv_type_label resolve but iv_type_label_playing does not, the
    // message names iv_type_label_playing.
    missingId: {
      id = R.id.bg_level;
      ImageView bgLevel = ViewBindings.findChildViewById(rootView, id);
      if (bgLevel == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_place_order;
      TextView btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.game_info_label;
      TextView gameInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoLabel == null) {
        break missingId;
      }

      id = R.id.game_role_label;
      TextView gameRoleLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameRoleLabel == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      ImageView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_tag_introduce;
      ImageView ivTagIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIntroduce == null) {
        break missingId;
      }

      id = R.id.iv_type_label;
      ImageView ivTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeLabel == null) {
        break missingId;
      }

      id = R.id.iv_type_label_playing;
      // The generic lookup casts to the declared type at this assignment, so an element with this
      // id but a different class throws ClassCastException instead of yielding null.
      InCallStatusView ivTypeLabelPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeLabelPlaying == null) {
        break missingId;
      }

      id = R.id.level_layout;
      Group levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root element must be that type, or
      // ClassCastException is thrown.
      return new ItemGamePartnerRoomBinding((ConstraintLayout) rootView, bgLevel, bgView,
          btnPlaceOrder, gameInfoLabel, gameRoleLabel, itemTitle, ivAvatar, ivOtherAvatar,
          ivTagIntroduce, ivTypeLabel, ivTypeLabelPlaying, levelLayout, tvIntroduce, tvLevel);
    }
    // getResourceName gives a package:type/entry string naming the id left over from the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
