/*
 * Wraps one inflated room layout and holds its child views as typed fields, so callers can reach
 * them without looking them up again. Both inflate overloads inflate the layout resource and then
 * pass its root to bind. Callers can also hand an already inflated view straight to bind. bind
 * resolves the children in a fixed order and either builds the instance or throws, so callers
 * never see a partially filled binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.cp.memoria.view.CpCaltetraRoomView;
import com.lannevel.porostwo.business.cp.memoria.view.CpCaltetraSeatView;
import com.lannevel.porostwo.business.cp.memoria.view.CpMemMusicPlayView;

/**
 * Binding for the caltetra room layout. It holds nine required views under a ConstraintLayout
 * root, among them the custom room, seat and music play views. All fields are final and non-null
 * after bind.
 */
public final class ActivityCaltetraRoomLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed as the ConstraintLayout that bind casts the
   * given root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout commonMemoryContent;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView letterBackIv;

  @NonNull
  public final FrameLayout letterContent;

  @NonNull
  public final CpMemMusicPlayView playView;

  @NonNull
  public final RelativeLayout readLetterRl;

  @NonNull
  public final CpCaltetraRoomView roomView;

  @NonNull
  public final CpCaltetraSeatView seatView;

  @NonNull
  public final TextView sendGiftBut;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * views are stored exactly as passed.
   */
  private ActivityCaltetraRoomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout commonMemoryContent, @NonNull RelativeLayout emptyView,
      @NonNull ImageView letterBackIv, @NonNull FrameLayout letterContent,
      @NonNull CpMemMusicPlayView playView, @NonNull RelativeLayout readLetterRl,
      @NonNull CpCaltetraRoomView roomView, @NonNull CpCaltetraSeatView seatView,
      @NonNull TextView sendGiftBut) {
    this.rootView = rootView;
    this.commonMemoryContent = commonMemoryContent;
    this.emptyView = emptyView;
    this.letterBackIv = letterBackIv;
    this.letterContent = letterContent;
    this.playView = playView;
    this.readLetterRl = readLetterRl;
    this.roomView = roomView;
    this.seatView = seatView;
    this.sendGiftBut = sendGiftBut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaltetraRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere, so the
    // caller must place getRoot() into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaltetraRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater stays false even when attachToParent is true. The
    // parent is used here only to build layout params. Attaching is done explicitly below, so bind
    // receives the layout's own root rather than the parent that the inflater would otherwise
    // return.
    View root = inflater.inflate(R.layout.activity_caltetra_room_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaltetraRoomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block at the first missing view, so later lookups are
    // skipped and id still holds the identifier that failed. The statements after the block run
    // only on that path.
    missingId: {
      id = 2131362623;
      FrameLayout commonMemoryContent = ViewBindings.findChildViewById(rootView, id);
      if (commonMemoryContent == null) {
        break missingId;
      }

      id = 2131362940;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.letterBackIv;
      ImageView letterBackIv = ViewBindings.findChildViewById(rootView, id);
      if (letterBackIv == null) {
        break missingId;
      }

      id = R.id.letterContent;
      FrameLayout letterContent = ViewBindings.findChildViewById(rootView, id);
      if (letterContent == null) {
        break missingId;
      }

      id = 2131365744;
      CpMemMusicPlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = 2131365877;
      RelativeLayout readLetterRl = ViewBindings.findChildViewById(rootView, id);
      if (readLetterRl == null) {
        break missingId;
      }

      id = 2131366116;
      CpCaltetraRoomView roomView = ViewBindings.findChildViewById(rootView, id);
      if (roomView == null) {
        break missingId;
      }

      id = R.id.seatView;
      CpCaltetraSeatView seatView = ViewBindings.findChildViewById(rootView, id);
      if (seatView == null) {
        break missingId;
      }

      id = R.id.sendGiftBut;
      TextView sendGiftBut = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftBut == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast still throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActivityCaltetraRoomLayoutBinding((ConstraintLayout) rootView,
          commonMemoryContent, emptyView, letterBackIv, letterContent, playView, readLetterRl,
          roomView, seatView, sendGiftBut);
    }
    // getResourceName turns the failed identifier into its package:type/entry name for the
    // message. It throws Resources.NotFoundException instead if the identifier is not defined in
    // the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
