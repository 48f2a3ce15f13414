/*
 * Wraps the views of the live_game_result_gift layout in one object, with a typed field for each
 * child view. Either inflate method builds the view tree and hands its root to bind. bind looks up
 * each child by id in a fixed order, then returns a complete binding or throws an exception naming
 * the first id it could not find. Callers then reach the views through the public final fields and
 * the root through getRoot, and no field changes after construction.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LiveGameResultGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freeTag;

  @NonNull
  public final TextView giftCoin;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final ConstraintLayout giftImgFrame;

  @NonNull
  public final LinearLayout giftInfo;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNum;

  /**
   * Looked up under the id send_gift_tips, not sendGiftTips, so a search of the layout for the
   * field's name finds nothing.
   */
  @NonNull
  public final FrameLayout sendGiftTips;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references in the layout.
   */
  @NonNull
  public final Group tips;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private LiveGameResultGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView freeTag,
      @NonNull TextView giftCoin, @NonNull ImageView giftImg,
      @NonNull ConstraintLayout giftImgFrame, @NonNull LinearLayout giftInfo,
      @NonNull TextView giftName, @NonNull TextView giftNum, @NonNull FrameLayout sendGiftTips,
      @NonNull Group tips) {
    this.rootView = rootView;
    this.freeTag = freeTag;
    this.giftCoin = giftCoin;
    this.giftImg = giftImg;
    this.giftImgFrame = giftImgFrame;
    this.giftInfo = giftInfo;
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
  public static LiveGameResultGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGameResultGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params; attaching
    // happens separately below, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.live_game_result_gift, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent reaches this call
      // unchecked and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGameResultGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id holding the first missing view's id, and the code after the block reports exactly
    // that one.
    missingId: {
      id = R.id.freeTag;
      TextView freeTag = ViewBindings.findChildViewById(rootView, id);
      if (freeTag == null) {
        break missingId;
      }

      id = R.id.giftCoin;
      TextView giftCoin = ViewBindings.findChildViewById(rootView, id);
      if (giftCoin == null) {
        break missingId;
      }

      id = R.id.giftImg;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.giftImgFrame;
      ConstraintLayout giftImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (giftImgFrame == null) {
        break missingId;
      }

      id = R.id.giftInfo;
      LinearLayout giftInfo = ViewBindings.findChildViewById(rootView, id);
      if (giftInfo == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.giftNum;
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
      Group tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new LiveGameResultGiftBinding((ConstraintLayout) rootView, freeTag, giftCoin, giftImg,
          giftImgFrame, giftInfo, giftName, giftNum, sendGiftTips, tips);
    }
    // Turns the numeric id into its full resource name for the message; a missing giftNum, for
    // example, yields a name of the form com.lannevel.poros:id/giftNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
