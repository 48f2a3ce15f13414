/*
 * Binds the views of layout view_normal_game_room_gift_float_anim, whose root is a FrameLayout, to
 * the seven typed fields below so callers need no lookups of their own. Both inflate overloads end
 * in bind. bind looks up each required child by id and builds the instance only when all seven are
 * found. Otherwise it throws, naming the first id that was not found. The fields are final and set
 * once, so a binding always reflects the view tree it was built from.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewZalveNiaGiftFloatAnimBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete FrameLayout type, matching the cast
   * made in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ConstraintLayout giftNumAnimWithName;

  @NonNull
  public final View giftNumBg;

  @NonNull
  public final TextView giftNumLarge;

  @NonNull
  public final ImageView giftPic;

  @NonNull
  public final ConstraintLayout nickLayout;

  @NonNull
  public final TextView sendUser;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ViewZalveNiaGiftFloatAnimBinding(@NonNull FrameLayout rootView,
      @NonNull TextView giftName, @NonNull ConstraintLayout giftNumAnimWithName,
      @NonNull View giftNumBg, @NonNull TextView giftNumLarge, @NonNull ImageView giftPic,
      @NonNull ConstraintLayout nickLayout, @NonNull TextView sendUser) {
    this.rootView = rootView;
    this.giftName = giftName;
    this.giftNumAnimWithName = giftNumAnimWithName;
    this.giftNumBg = giftNumBg;
    this.giftNumLarge = giftNumLarge;
    this.giftPic = giftPic;
    this.nickLayout = nickLayout;
    this.sendUser = sendUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZalveNiaGiftFloatAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZalveNiaGiftFloatAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated root rather than the parent, which
    // bind needs. A non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.view_normal_game_room_gift_float_anim, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZalveNiaGiftFloatAnimBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when the block is left early it names the view
    // that was not found.
    int id;
    missingId: {
      // Lookups run in field order and the first null breaks out. If both gift_name and send_user
      // are absent, only gift_name is reported.
      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_num_anim_with_name;
      ConstraintLayout giftNumAnimWithName = ViewBindings.findChildViewById(rootView, id);
      if (giftNumAnimWithName == null) {
        break missingId;
      }

      id = R.id.gift_num_bg;
      View giftNumBg = ViewBindings.findChildViewById(rootView, id);
      if (giftNumBg == null) {
        break missingId;
      }

      id = R.id.gift_num_large;
      TextView giftNumLarge = ViewBindings.findChildViewById(rootView, id);
      if (giftNumLarge == null) {
        break missingId;
      }

      id = R.id.gift_pic;
      ImageView giftPic = ViewBindings.findChildViewById(rootView, id);
      if (giftPic == null) {
        break missingId;
      }

      id = R.id.nick_layout;
      ConstraintLayout nickLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.send_user;
      TextView sendUser = ViewBindings.findChildViewById(rootView, id);
      if (sendUser == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires rootView to be a
      // FrameLayout, otherwise a ClassCastException is thrown.
      return new ViewZalveNiaGiftFloatAnimBinding((FrameLayout) rootView, giftName,
          giftNumAnimWithName, giftNumBg, giftNumLarge, giftPic, nickLayout, sendUser);
    }
    // Resolves the id to its full resource name, such as one ending in id/gift_name, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
