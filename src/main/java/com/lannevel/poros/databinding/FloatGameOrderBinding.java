/*
 * Gives typed access to a ConstraintLayout-rooted floating card: background images, a radar image,
 * an avatar and its backing view, a close image, a divider image, a nickname row and text, and a
 * button-like text view. The root is also exposed as clRoot. Both inflate overloads create the
 * tree and pass its root to bind. bind checks ten children by id in a fixed order and returns a
 * binding whose fields are all set, or throws naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FloatGameOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgAvatar;

  @NonNull
  public final TextView btnOrder;

  /**
   * Refers to the same object as the root view, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView floatBg;

  @NonNull
  public final ConstraintLayout floatInfoLayout;

  @NonNull
  public final ImageView floatRadar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as ImageView, so the view under this id must be an ImageView; any other type makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView line;

  @NonNull
  public final LinearLayout nickLayout;

  @NonNull
  public final TextView tvNickname;

  private FloatGameOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View bgAvatar,
      @NonNull TextView btnOrder, @NonNull ConstraintLayout clRoot, @NonNull ImageView floatBg,
      @NonNull ConstraintLayout floatInfoLayout, @NonNull ImageView floatRadar,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView line,
      @NonNull LinearLayout nickLayout, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.bgAvatar = bgAvatar;
    this.btnOrder = btnOrder;
    this.clRoot = clRoot;
    this.floatBg = floatBg;
    this.floatInfoLayout = floatInfoLayout;
    this.floatRadar = floatRadar;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.line = line;
    this.nickLayout = nickLayout;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatGameOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatGameOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to addView below, so bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.float_game_order, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatGameOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    // The ten lookups run bg_avatar, btn_order, float_bg, float_info_layout, float_radar,
    // iv_avatar, iv_close, line, nick_layout, tv_nickname; only the first missing id is reported,
    // and the later ones are never searched.
    missingId: {
      id = R.id.bg_avatar;
      View bgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bgAvatar == null) {
        break missingId;
      }

      id = R.id.btn_order;
      TextView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      // The root itself serves as clRoot. The cast comes after btn_order is found, so a missing
      // bg_avatar or btn_order is reported before a wrong root type is detected.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.float_bg;
      ImageView floatBg = ViewBindings.findChildViewById(rootView, id);
      if (floatBg == null) {
        break missingId;
      }

      id = R.id.float_info_layout;
      ConstraintLayout floatInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatInfoLayout == null) {
        break missingId;
      }

      id = R.id.float_radar;
      ImageView floatRadar = ViewBindings.findChildViewById(rootView, id);
      if (floatRadar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than the app's own, so the layout must
      // give the divider that exact id for the lookup to find it.
      id = com.sobot.chat.R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nick_layout;
      LinearLayout nickLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reaching here means all ten lookups and the earlier cast succeeded, so none of the eleven
      // fields is null.
      return new FloatGameOrderBinding((ConstraintLayout) rootView, bgAvatar, btnOrder, clRoot,
          floatBg, floatInfoLayout, floatRadar, ivAvatar, ivClose, line, nickLayout, tvNickname);
    }
    // getResourceName turns the failed id into its full name, for example one ending in
    // id/nick_layout when only the nickname row is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
