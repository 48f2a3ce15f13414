/*
 * Binds a search result row for a room: a ConstraintLayout root with a head image, title,
 * description, a go-to-room label, a Lottie voice animation and a plain background view. inflate
 * builds the row from item_search_room and calls bind. bind takes the root itself as the container
 * field and looks up six children by id. The first missing child stops the lookups and is reported
 * by name.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;

public final class ItemSearchRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot, because bind fills it by casting the root
   * instead of searching for a child id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LottieAnimationView laVoiceAnim;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGotoRoom;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any widget type with id v_voice_bg satisfies the lookup.
   */
  @NonNull
  public final View vVoiceBg;

  private ItemSearchRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivHead,
      @NonNull LottieAnimationView laVoiceAnim, @NonNull TextView tvDesc,
      @NonNull TextView tvGotoRoom, @NonNull TextView tvTitle, @NonNull View vVoiceBg) {
    this.rootView = rootView;
    this.container = container;
    this.ivHead = ivHead;
    this.laVoiceAnim = laVoiceAnim;
    this.tvDesc = tvDesc;
    this.tvGotoRoom = tvGotoRoom;
    this.tvTitle = tvTitle;
    this.vVoiceBg = vVoiceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, then attached only when attachToParent is true, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.item_search_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRoomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The root is taken by a direct cast, not by a lookup, so it can never be reported as
      // missing. A root that is not a ConstraintLayout throws ClassCastException here, before any
      // child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The child lookups run in order: iv_head, la_voice_anim, tv_desc, tv_goto_room, tv_title,
      // v_voice_bg.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.la_voice_anim;
      // The generic result is cast to LottieAnimationView, so a view with this id but of another
      // type throws ClassCastException instead of the missing-view error.
      LottieAnimationView laVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (laVoiceAnim == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_goto_room;
      TextView tvGotoRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoRoom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_voice_bg;
      View vVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (vVoiceBg == null) {
        break missingId;
      }

      // rootView is cast again here, and the same object is passed as both the root and the
      // container.
      return new ItemSearchRoomBinding((ConstraintLayout) rootView, container, ivHead, laVoiceAnim,
          tvDesc, tvGotoRoom, tvTitle, vVoiceBg);
    }
    // Reached only through a break, so id names the first of the six child ids whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
