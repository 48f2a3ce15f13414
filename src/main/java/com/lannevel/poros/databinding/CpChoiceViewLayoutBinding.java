/*
 * Binds the CP choice panel layout: a LinearLayout root holding title and content texts, a gift
 * price text, a gift image, stacked avatar images and a tag image, plus a plain grouping view. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves the ten children
 * by id in order and builds the holder only when each is found. The first id it cannot find ends
 * bind with an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class CpChoiceViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTitleTv;

  /**
   * Held as a plain View, so callers reach only View members, for example to show or hide it as a
   * whole.
   */
  @NonNull
  public final View tequanGp;

  @NonNull
  public final TextView giftMoneyTv;

  @NonNull
  public final TextView yishiContentTv;

  @NonNull
  public final ImageView cpGiftIv;

  @NonNull
  public final TextView tuquanContentTv;

  @NonNull
  public final ImageView avatarIv;

  /**
   * avatarIv, avatarFrameIv and cpAvatarIv are separate image views, so each takes its own image.
   */
  @NonNull
  public final ImageView avatarFrameIv;

  @NonNull
  public final ImageView cpAvatarIv;

  @NonNull
  public final ImageView cpTagIv;

  private CpChoiceViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTitleTv, @NonNull View tequanGp, @NonNull TextView giftMoneyTv,
      @NonNull TextView yishiContentTv, @NonNull ImageView cpGiftIv,
      @NonNull TextView tuquanContentTv, @NonNull ImageView avatarIv,
      @NonNull ImageView avatarFrameIv, @NonNull ImageView cpAvatarIv, @NonNull ImageView cpTagIv) {
    this.rootView = rootView;
    this.contentTitleTv = contentTitleTv;
    this.tequanGp = tequanGp;
    this.giftMoneyTv = giftMoneyTv;
    this.yishiContentTv = yishiContentTv;
    this.cpGiftIv = cpGiftIv;
    this.tuquanContentTv = tuquanContentTv;
    this.avatarIv = avatarIv;
    this.avatarFrameIv = avatarFrameIv;
    this.cpAvatarIv = cpAvatarIv;
    this.cpTagIv = cpTagIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpChoiceViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpChoiceViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToParent true adds the root below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cp_choice_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpChoiceViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id naming that view; later ids are not looked up.
    // Example: if avatar_iv is absent, the exception names avatar_iv even if avatar_frame_iv is
    // also absent.
    missingId: {
      id = R.id.content_title_tv;
      TextView contentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleTv == null) {
        break missingId;
      }

      // Any View subclass satisfies this lookup, since the variable is typed View.
      id = R.id.tequan_gp;
      View tequanGp = ViewBindings.findChildViewById(rootView, id);
      if (tequanGp == null) {
        break missingId;
      }

      id = R.id.gift_money_tv;
      TextView giftMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (giftMoneyTv == null) {
        break missingId;
      }

      id = R.id.yishi_content_tv;
      TextView yishiContentTv = ViewBindings.findChildViewById(rootView, id);
      if (yishiContentTv == null) {
        break missingId;
      }

      id = R.id.cp_gift_iv;
      ImageView cpGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (cpGiftIv == null) {
        break missingId;
      }

      id = R.id.tuquan_content_tv;
      TextView tuquanContentTv = ViewBindings.findChildViewById(rootView, id);
      if (tuquanContentTv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_frame_iv;
      ImageView avatarFrameIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameIv == null) {
        break missingId;
      }

      id = R.id.cp_avatar_iv;
      ImageView cpAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (cpAvatarIv == null) {
        break missingId;
      }

      id = R.id.cp_tag_iv;
      ImageView cpTagIv = ViewBindings.findChildViewById(rootView, id);
      if (cpTagIv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException on the cast.
      return new CpChoiceViewLayoutBinding((LinearLayout) rootView, contentTitleTv, tequanGp,
          giftMoneyTv, yishiContentTv, cpGiftIv, tuquanContentTv, avatarIv, avatarFrameIv,
          cpAvatarIv, cpTagIv);
    }
    // Resolves the failing id to its package:type/entry name for the message of the exception
    // thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
