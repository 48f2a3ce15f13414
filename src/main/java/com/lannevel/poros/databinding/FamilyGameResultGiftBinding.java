/*
 * Binds the family_game_result_gift layout, giving typed access to seven views under its
 * ConstraintLayout root: text views, an ImageView with a ConstraintLayout frame, a FrameLayout and
 * a constraint Group. inflate creates the root detached, optionally adds it to parent, and hands
 * it to bind. bind looks up each id in field order and throws with the first missing one's
 * resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FamilyGameResultGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftCoin;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final ConstraintLayout giftImgFrame;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final FrameLayout sendGiftTips;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so showing or hiding
   * it affects several views at once.
   */
  @NonNull
  public final Group tips;

  private FamilyGameResultGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftCoin, @NonNull ImageView giftImg,
      @NonNull ConstraintLayout giftImgFrame, @NonNull TextView giftName,
      @NonNull TextView giftNum, @NonNull FrameLayout sendGiftTips, @NonNull Group tips) {
    this.rootView = rootView;
    this.giftCoin = giftCoin;
    this.giftImg = giftImg;
    this.giftImgFrame = giftImgFrame;
    this.giftName = giftName;
    this.giftNum = giftNum;
    this.sendGiftTips = sendGiftTips;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyGameResultGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and its layout_ attributes wait until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyGameResultGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root; parent only shapes its LayoutParams, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.family_game_result_gift, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyGameResultGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first null breaks out with id still set to the failing
    // lookup.
    missingId: {
      id = R.id.gift_coin;
      TextView giftCoin = ViewBindings.findChildViewById(rootView, id);
      if (giftCoin == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_img_frame;
      ConstraintLayout giftImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (giftImgFrame == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_num;
      TextView giftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.send_gift_tips;
      FrameLayout sendGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftTips == null) {
        break missingId;
      }

      id = R.id.tips;
      // Group is an ordinary child view with its own id, so it is found and null-checked like the
      // others.
      Group tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // seven children were found.
      return new FamilyGameResultGiftBinding((ConstraintLayout) rootView, giftCoin, giftImg,
          giftImgFrame, giftName, giftNum, sendGiftTips, tips);
    }
    // For example, if gift_name is missing, gift_coin through gift_img_frame pass and the message
    // names package:id/gift_name; gift_num and the later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
