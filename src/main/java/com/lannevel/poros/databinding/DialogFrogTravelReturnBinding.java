/*
 * Binds the dialog_frog_travel_return layout's FrameLayout root and four descendants, one of them
 * a PAGView, to final fields. inflate creates the view tree and passes it to bind. bind resolves
 * the ids in order and builds the binding only when all four are found; otherwise it throws with
 * the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import org.libpag.PAGView;

public final class DialogFrogTravelReturnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnClaimReward;

  @NonNull
  public final ImageView ivFrogIcon;

  @NonNull
  public final PAGView pagBgAnim;

  @NonNull
  public final TextView tvSpeechBubble;

  private DialogFrogTravelReturnBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnClaimReward, @NonNull ImageView ivFrogIcon, @NonNull PAGView pagBgAnim,
      @NonNull TextView tvSpeechBubble) {
    this.rootView = rootView;
    this.btnClaimReward = btnClaimReward;
    this.ivFrogIcon = ivFrogIcon;
    this.pagBgAnim = pagBgAnim;
    this.tvSpeechBubble = tvSpeechBubble;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrogTravelReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrogTravelReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here. Attaching is done by addView so that the
    // root, not the parent, is bound, and a true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.dialog_frog_travel_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrogTravelReturnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_claim_reward;
      TextView btnClaimReward = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimReward == null) {
        break missingId;
      }

      id = R.id.iv_frog_icon;
      ImageView ivFrogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFrogIcon == null) {
        break missingId;
      }

      id = R.id.pag_bg_anim;
      // The lookup result is cast to PAGView at this assignment. A view of another class under
      // this id throws ClassCastException instead of the missing-id error.
      PAGView pagBgAnim = ViewBindings.findChildViewById(rootView, id);
      if (pagBgAnim == null) {
        break missingId;
      }

      id = R.id.tv_speech_bubble;
      TextView tvSpeechBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechBubble == null) {
        break missingId;
      }

      return new DialogFrogTravelReturnBinding((FrameLayout) rootView, btnClaimReward, ivFrogIcon,
          pagBgAnim, tvSpeechBubble);
    }
    // Only reached by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
