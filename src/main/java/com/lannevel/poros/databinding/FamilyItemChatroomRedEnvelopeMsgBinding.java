/*
 * Wraps the family_item_chatroom_red_envelope_msg layout and exposes its cover image and three
 * text views as typed fields. inflate builds the layout and passes its root to bind. bind looks up
 * the four children in a fixed order, then either constructs the holder or throws, naming the
 * first id that had no view. The holder keeps no other state, and its fields are final.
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

public final class FamilyItemChatroomRedEnvelopeMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReCover;

  @NonNull
  public final TextView tvRedEnvelopeMessage;

  @NonNull
  public final TextView tvStatus;

  /**
   * Bound from R.id.tv_red_envelope_message_init, a separate view from tvRedEnvelopeMessage; both
   * must be present in the layout.
   */
  @NonNull
  public final TextView tvRedEnvelopeMessageInit;

  /**
   * Three of the parameters are TextViews, so swapping their order in the call from bind would
   * still compile but would put views in the wrong fields.
   */
  private FamilyItemChatroomRedEnvelopeMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReCover, @NonNull TextView tvRedEnvelopeMessage,
      @NonNull TextView tvStatus, @NonNull TextView tvRedEnvelopeMessageInit) {
    this.rootView = rootView;
    this.ivReCover = ivReCover;
    this.tvRedEnvelopeMessage = tvRedEnvelopeMessage;
    this.tvStatus = tvStatus;
    this.tvRedEnvelopeMessageInit = tvRedEnvelopeMessageInit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemChatroomRedEnvelopeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemChatroomRedEnvelopeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only contributes layout params; attaching is done once
    // below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.family_item_chatroom_red_envelope_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemChatroomRedEnvelopeMsgBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup, so after a break it names the missing view.
    int id;
    missingId: {
      // Order is iv_re_cover, tv_red_envelope_message, tv_status, tv_red_envelope_message_init;
      // with tv_status and the last one both absent, only tv_status is reported.
      id = R.id.iv_re_cover;
      ImageView ivReCover = ViewBindings.findChildViewById(rootView, id);
      if (ivReCover == null) {
        break missingId;
      }

      id = R.id.tv_red_envelope_message;
      TextView tvRedEnvelopeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRedEnvelopeMessage == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_red_envelope_message_init;
      TextView tvRedEnvelopeMessageInit = ViewBindings.findChildViewById(rootView, id);
      if (tvRedEnvelopeMessageInit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; argument order
      // matches the constructor's parameter list.
      return new FamilyItemChatroomRedEnvelopeMsgBinding((LinearLayout) rootView, ivReCover,
          tvRedEnvelopeMessage, tvStatus, tvRedEnvelopeMessageInit);
    }
    // getResourceName gives the full package:id/name form of the failing id for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
