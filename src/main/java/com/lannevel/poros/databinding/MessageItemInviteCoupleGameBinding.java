/*
 * Wraps one inflated invite item layout in an object whose fields give typed access to its views.
 * Both inflate overloads load the layout and pass the root to bind, which looks up each required
 * child in turn and throws, naming the first one absent. The root doubles as
 * nimMessageItemGameContainer, so that field and getRoot return the same LinearLayout.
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

public final class MessageItemInviteCoupleGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAgreeInvite;

  @NonNull
  public final ImageView ivInviteCpUserHead;

  @NonNull
  public final LinearLayout nimMessageItemGameContainer;

  @NonNull
  public final TextView tvCoupleGameDesc;

  @NonNull
  public final TextView tvCoupleGameNickname;

  private MessageItemInviteCoupleGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAgreeInvite, @NonNull ImageView ivInviteCpUserHead,
      @NonNull LinearLayout nimMessageItemGameContainer, @NonNull TextView tvCoupleGameDesc,
      @NonNull TextView tvCoupleGameNickname) {
    this.rootView = rootView;
    this.btnAgreeInvite = btnAgreeInvite;
    this.ivInviteCpUserHead = ivInviteCpUserHead;
    this.nimMessageItemGameContainer = nimMessageItemGameContainer;
    this.tvCoupleGameDesc = tvCoupleGameDesc;
    this.tvCoupleGameNickname = tvCoupleGameNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemInviteCoupleGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemInviteCoupleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root;
    // attaching is left to the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.message_item_invite_couple_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemInviteCoupleGameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnAgreeInvite;
      TextView btnAgreeInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeInvite == null) {
        break missingId;
      }

      id = R.id.ivInviteCpUserHead;
      ImageView ivInviteCpUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteCpUserHead == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup; a root that is not a LinearLayout throws
      // ClassCastException here, before the last two lookups run.
      LinearLayout nimMessageItemGameContainer = (LinearLayout) rootView;

      id = R.id.tvCoupleGameDesc;
      TextView tvCoupleGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupleGameDesc == null) {
        break missingId;
      }

      id = R.id.tvCoupleGameNickname;
      TextView tvCoupleGameNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupleGameNickname == null) {
        break missingId;
      }

      return new MessageItemInviteCoupleGameBinding((LinearLayout) rootView, btnAgreeInvite,
          ivInviteCpUserHead, nimMessageItemGameContainer, tvCoupleGameDesc, tvCoupleGameNickname);
    }
    // id still holds the last ID tried: if tvCoupleGameDesc is absent, id equals
    // R.id.tvCoupleGameDesc and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
